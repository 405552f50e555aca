package app.badge

import androidx.compose.runtime.Composer
import app.category.SeriesGrid
import app.model.BadgeSpec
import app.playlist.CategoryViewModel3

/** A series category's screen under the name its restart lambda calls. */
object CategoryBadges {
    /** The series of [category], titled with its name. */
    @JvmStatic
    fun categoryBadge(viewModel: CategoryViewModel3, category: BadgeSpec, composer: Composer, changed: Int) {
        composer.startRestartGroup(1045306171)
        SeriesGrid(viewModel, category.name.ifEmpty { viewModel.categoryName })
        composer.endRestartGroup()
    }
}
