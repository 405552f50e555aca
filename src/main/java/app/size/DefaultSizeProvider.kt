/*
 * Supplies Size.UNSPECIFIED for any sizing strategy. Since size never varies, any two instances
 * compare equal and share a hash code.
 */
package app.size

import sizing.SizingStrategy

class DefaultSizeProvider : SizeProvider {
    val size: Size = Size.UNSPECIFIED

    override fun provide(sizingStrategy: SizingStrategy): Any? {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DefaultSizeProvider && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
