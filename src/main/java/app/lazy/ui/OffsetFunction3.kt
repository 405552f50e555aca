/*
 * Called with a width, a height and a placement block. It adds xOffset and yOffset, passes each
 * sum with packedSize through AppContextHolder.constrainWidth and constrainHeight, and lays out at
 * the resulting size with no alignment lines.
 */
package app.lazy.ui

import functions.Callback0
import functions.ComposableFunction4
import kotlin.jvm.internal.Lambda
import layout.MeasureScope
import app.AppContextHolder

class OffsetFunction3(
    @JvmField val layout: MeasureScope,
    @JvmField val packedSize: Long,
    @JvmField val xOffset: Int,
    @JvmField val yOffset: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Callback0 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val intValue = (p1 as Number).toInt()
        val intValue1 = (p2 as Number).toInt()
        val scope = p3 as ComposableFunction4
        val x = AppContextHolder.constrainWidth(intValue + xOffset, packedSize)
        val w = AppContextHolder.constrainHeight(intValue1 + yOffset, packedSize)
        return layout.measureScope.layout(x, w, emptyMap(), scope)
    }
}
