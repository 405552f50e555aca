/*
 * A width and height pair with value equality; UNSPECIFIED, exposed as a static field, leaves both
 * sides undefined.
 */
package app.size

import app.size.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val UNSPECIFIED = Size(UndefinedDimension.UNSPECIFIED, UndefinedDimension.UNSPECIFIED)
    }
}
