/*
 * Defers one of three list or detail composables until it is invoked with a Composer. Kind 0 draws
 * RowComposables.ItemRow and kind 1 draws GridComposables.ItemGrid, both from the list in value,
 * and any other kind draws DetailComposables.Details from a DetailItem. Every branch passes index
 * through and sends changedFlags with bit 1 set through RecomposeFlags.update.
 */
package app.gridcontent

import base.Unit
import detailmodel.DetailItem
import details.DetailComposables
import functions.ComposableFunction2
import grids.GridComposables
import kotlin.jvm.internal.Lambda
import rows.RowComposables
import runtime.Composer
import runtime.RecomposeFlags

class ComposableWrapper(
    val value: Any?,
    val index: Int,
    val changedFlags: Int,
    val kind: Int
) : Lambda<Any?>(2), ComposableFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val home = p1 as Composer
        (p2 as Number).toInt()
        when (kind) {
            0 -> {
                val h = RecomposeFlags.update(changedFlags or 1)
                RowComposables.ItemRow(value as List<*>, index, home, h)
            }

            1 -> {
                val h2 = RecomposeFlags.update(changedFlags or 1)
                GridComposables.ItemGrid(value as List<*>, index, home, h2)
            }

            else -> {
                val h3 = RecomposeFlags.update(changedFlags or 1)
                DetailComposables.Details(value as DetailItem, index, home, h3)
            }
        }
        return Unit.INSTANCE
    }
}
