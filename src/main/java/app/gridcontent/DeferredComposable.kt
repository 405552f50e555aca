/*
 * Holds the arguments for one of seven composable calls and makes that call when invoked with a
 * Composer. Variant picks the target: 0 CategorySection, 1 IconActionButton, 2 LayoutItem, 3
 * c_2.g, 4 SectionRow, 5 a_2.a, and any other value LoginField. The constructors map their typed
 * parameters onto items, first and extra, and each branch casts them back before the call.
 */
package app.gridcontent

import B0.f_2
import F0.c_2
import J.A_2
import J.I_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.a_2
import app.buttons.IconButtons
import app.home.ItemFetcher
import app.model.BadgeSpec
import app.nav.RadioHelper
import app.playlist.FavoritesViewModel
import app.playlist.LoginViewModel
import model.NavRoute
import app.ui.playlist.PlaylistComposables

/**
 * Fields are untyped so one class can serve every target; pairing a variant with arguments of the
 * wrong types fails at a cast in invoke.
 */
class DeferredComposable private constructor(
    val variant: Int,
    val changedFlags: Int,
    val changedBits: Int,
    val items: Any,
    val first: Any,
    val extra: Any
) : Function2<Composer, Int, Unit> {

    /**
     * Takes first before items, but stores them in the same fields; variant is fixed at 4 to match
     * SectionRow.
     */
    constructor(first: BadgeSpec, items: List<*>, extra: FavoritesViewModel, changedBits: Int, changedFlags: Int) :
        this(4, changedFlags, changedBits, items, first, extra)

    /**
     * Fixes variant at 3 so invoke routes to c_2.g with an I_2 and a j0.a_2.
     */
    constructor(items: Any, changedBits: Int, first: I_2, extra: j0.a_2, changedFlags: Int) :
        this(3, changedFlags, changedBits, items, first, extra)

    /**
     * The caller chooses variant, so these arguments must fit that branch's casts.
     */
    constructor(items: Any, first: Any, changedBits: Int, extra: Any, changedFlags: Int, variant: Int) :
        this(variant, changedFlags, changedBits, items, first, extra)

    /**
     * Differs from the previous constructor only in extra being a Function and the order of its
     * parameters.
     */
    constructor(items: Any, first: Any, extra: Function<*>, changedBits: Int, changedFlags: Int, variant: Int) :
        this(variant, changedFlags, changedBits, items, first, extra)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // Setting the low bit first turns, for example, changedFlags 6 into 7 before the update.
        val updated = updateChangedFlags(changedFlags or 1)
        when (variant) {
            0 -> ItemFetcher.CategorySection(
                items as List<*>, first as BadgeSpec, changedBits,
                extra as NavRoute, composer, updated
            )
            // Here changedBits, not changedFlags, gets the low bit and the update, while
            // changedFlags is passed on as is; variant 5 does the same.
            1 -> IconButtons.IconActionButton(
                items as Modifier, first as f_2, extra as () -> Unit,
                composer, updateChangedFlags(changedBits or 1), changedFlags
            )
            // first and extra pass through without casts, so LayoutItem receives them as Any.
            2 -> RadioHelper.LayoutItem(items as A_2, first, changedBits, extra, composer, updated)
            3 -> c_2.g(
                items, changedBits, first as I_2, extra as j0.a_2,
                composer, updated
            )
            4 -> RadioHelper.SectionRow(
                first as BadgeSpec, items as List<*>, extra as FavoritesViewModel,
                changedBits, composer, updated
            )
            5 -> a_2.a(
                items as Function1<Any?, Any?>, first as Modifier, extra as Function1<Any?, Any?>,
                composer, updateChangedFlags(changedBits or 1), changedFlags
            )
            else -> PlaylistComposables.LoginField(
                items as LoginViewModel, first as String, changedBits, extra as Function1<Any?, Any?>,
                composer, updated
            )
        }
    }
}
