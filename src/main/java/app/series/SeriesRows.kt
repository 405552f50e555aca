package app.series

import androidx.compose.runtime.Composer
import app.model.BadgeSpec
import app.movies.CategoryScreen
import app.playlist.CategoryViewModel2
import app.screens.GenreRow
import app.style.MovieType

/** The row of the series category at [index] of [genres], over [items]. */
fun SeriesRow(items: List<*>, genres: List<*>, index: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1539722563)
    GenreRow(MovieType.SERIE, items, genres, index)
    composer.endRestartGroup()
}

/** A category's items with their search, as the TV lists open it. */
fun ItemDetails(viewModel: CategoryViewModel2, category: BadgeSpec, composer: Composer, changed: Int) {
    composer.startRestartGroup(1899154725)
    CategoryScreen(viewModel, category)
    composer.endRestartGroup()
}
