package app.panel

import androidx.compose.runtime.Composer
import app.category.CategoryScreens
import app.playlist.CategoryViewModel3

/** The series category as the TV panel shows it: the category screen's series and search. */
object CategoryPanel {
    @JvmStatic
    fun render(viewModel: CategoryViewModel3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1700335915)
        CategoryScreens.categoryScreen(viewModel, composer, 0)
        composer.endRestartGroup()
    }
}
