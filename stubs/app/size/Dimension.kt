// Stand-ins for Coil's size model under the renamed "app.size" names: a dimension of an image
// request (a number of pixels or undefined) and the size resolver (SizeProvider: its suspend size()
// in compiled form, the continuation as sizing.SizingStrategy).
package app.size

import sizing.SizingStrategy

interface Dimension

data class PixelDimension(@JvmField val px: Int) : Dimension {
    init {
        require(px > 0) { "px must be > 0." }
    }
}

object UndefinedDimension : Dimension {
    @JvmField
    val UNSPECIFIED: UndefinedDimension = this

    override fun toString(): String = "Dimension.Undefined"
}

interface SizeProvider {
    fun provide(sizingStrategy: SizingStrategy): Any?
}
