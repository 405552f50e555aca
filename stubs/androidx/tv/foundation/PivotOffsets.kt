// Stand-in for TV foundation's pivot offsets: where a focused item would settle; kept, never used
// for layout.
package androidx.tv.foundation

class PivotOffsets(val parentFraction: Float = 0.3f, val childFraction: Float = 0f) {
    init {
        require(parentFraction in 0f..1f) { "parentFraction should be between 0 and 1" }
        require(childFraction in 0f..1f) { "childFraction should be between 0 and 1" }
    }

    override fun equals(other: Any?) = other is PivotOffsets && other.parentFraction == parentFraction && other.childFraction == childFraction
    override fun hashCode() = parentFraction.hashCode() * 31 + childFraction.hashCode()
}
