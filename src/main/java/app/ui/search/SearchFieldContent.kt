/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * composer. The private constructor is reached only through the two public ones, which set `$kind`
 * and place each argument in a shared field, so the casts in invoke match what was stored. Both
 * branches OR bit 0 into their changed value and pass it through b0.d_2.a0 before the call.
 */
package app.ui.search

import androidx.compose.material3.DrawerState
import b0.p_2
import callbacks.ItemCallback
import components.TopBars
import kotlin.jvm.internal.Lambda
import model.Item
import screens.ItemRows

// Restart lambda for two composables; [`$kind`] 0 recomposes the search top bar, 1 the item row.
class SearchFieldContent private constructor(
    @JvmField val `$kind`: Int,
    @JvmField val `$target`: Any,
    @JvmField val `$changedOrIndex`: Int,
    @JvmField val `$label`: String,
    @JvmField val `$firstFlag`: Boolean,
    @JvmField val `$secondFlag`: Boolean,
    @JvmField val `$thirdFlag`: Boolean,
    @JvmField val `$valueCallback`: ya.c_2,
    @JvmField val `$action`: Function0<*>,
    @JvmField val `$handler`: Function<*>,
    @JvmField val `$defaultsOrChanged`: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Item rows keep the index in `$changedOrIndex` and their changed mask in
     * `$defaultsOrChanged`, the reverse of the drawer constructor.
     */
    constructor(
        item: Item,
        index: Int,
        label: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        valueCallback: ya.c_2,
        action: Function0<*>,
        callback: ItemCallback,
        changed: Int,
    ) : this(1, item, index, label, firstFlag, secondFlag, thirdFlag, valueCallback, action, callback, changed)

    /**
     * Arguments are reordered here: action and thirdFlag swap places relative to the primary
     * constructor, and changed and defaults land in `$changedOrIndex` and `$defaultsOrChanged`.
     */
    constructor(
        label: String,
        drawerState: DrawerState,
        valueCallback: ya.c_2,
        firstFlag: Boolean,
        secondFlag: Boolean,
        action: Function0<*>,
        thirdFlag: Boolean,
        handler: ya.c_2,
        changed: Int,
        defaults: Int,
    ) : this(0, drawerState, changed, label, firstFlag, secondFlag, thirdFlag, valueCallback, action, handler, defaults)

    override fun invoke(p1: Any?, p2: Any?): Any {
        // Only kind 0 takes the search bar branch; any other value, including 1, replays ItemRow.
        when (`$kind`) {
            0 -> {
                val currentComposer = p1 as p_2
                (p2 as Number).toInt()
                // ORing with 1 sets bit 0 before the call, so a stored mask of 6 becomes 7.
                val updateChangedFlags = b0.d_2.a0(`$changedOrIndex` or 1)
                val thirdFlag = this.`$thirdFlag`
                val handler = this.`$handler` as ya.c_2
                TopBars.SearchTopBar(
                    `$label`,
                    `$target` as DrawerState,
                    `$valueCallback`,
                    `$firstFlag`,
                    `$secondFlag`,
                    this.`$action`,
                    thirdFlag,
                    handler,
                    currentComposer,
                    updateChangedFlags,
                    `$defaultsOrChanged`,
                )
                return Unit
            }
            else -> {
                val currentComposer = p1 as p_2
                (p2 as Number).toInt()
                val updateChangedFlags = b0.d_2.a0(`$defaultsOrChanged` or 1)
                val action = this.`$action`
                // The cast succeeds because the item constructor stores an ItemCallback in
                // `$handler`.
                val callback = this.`$handler` as ItemCallback
                ItemRows.ItemRow(
                    `$target` as Item,
                    `$changedOrIndex`,
                    `$label`,
                    `$firstFlag`,
                    `$secondFlag`,
                    this.`$thirdFlag`,
                    `$valueCallback`,
                    action,
                    callback,
                    currentComposer,
                    updateChangedFlags,
                )
                return Unit
            }
        }
    }
}
