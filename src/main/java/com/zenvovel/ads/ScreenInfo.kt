/*
 * Holds screen metrics; density and dpi may be null, while height and width are always required.
 */
package com.zenvovel.ads

import u7.b_2

data class ScreenInfo(
    @b_2("density")
    val density: Float?,

    @b_2("dpi")
    val dpi: Int?,

    @b_2("height")
    val height: Int,

    @b_2("width")
    val width: Int,
) {
    override fun toString(): String =
        "Screen(density=$density, dpi=$dpi, height=$height, width=$width)"
}
