/*
 * Navigates a NavController to a category route built from index, item.id and item.title. Variant
 * 0 uses the NavRoute it was given and ignores PROGRESS items; variant 1 sends MOVIE content to
 * MoviesCategory and any other ContentType to SeriesCategory.
 */
package app.gridcontent

import androidx.navigation.NavController
import app.catalog.BannerPosition
import app.catalog.ContentType
import app.model.BadgeSpec
import model.NavRoute

/**
 * Both public constructors fix variant, so category is a NavRoute for variant 0 and a ContentType
 * for variant 1, matching the casts in invoke.
 */
class CategoryMessageAction private constructor(
    val variant: Int,
    val item: BadgeSpec,
    val snackbarHostState: NavController,
    val category: Enum<*>,
    val index: Int
) : () -> Unit {

    constructor(item: BadgeSpec, snackbarHostState: NavController, route: NavRoute, index: Int) :
        this(0, item, snackbarHostState, route, index)

    constructor(type: ContentType, snackbarHostState: NavController, index: Int, item: BadgeSpec) :
        this(1, item, snackbarHostState, type, index)

    override operator fun invoke() {
        when (variant) {
            0 -> {
                // Don't navigate for progress entries
                if (item.position == BannerPosition.PROGRESS) return
                snackbarHostState.navigate(
                    (category as NavRoute).createRoute(index, item.id, item.title)
                )
            }
            else -> {
                if ((category as ContentType) == ContentType.MOVIE) {
                    snackbarHostState.navigate(
                        NavRoute.MoviesCategory.createRoute(index, item.id, item.title)
                    )
                } else {
                    snackbarHostState.navigate(
                        NavRoute.SeriesCategory.createRoute(index, item.id, item.title)
                    )
                }
            }
        }
    }
}
