// Stand-in for media3's VideoSize: width "a" and height "b" of the video the player shows.
package androidx.media3.common

class VideoSize(@JvmField val a: Int, @JvmField val b: Int) {
    val width: Int get() = a
    val height: Int get() = b

    override fun equals(other: Any?): Boolean = other is VideoSize && a == other.a && b == other.b

    override fun hashCode(): Int = a * 31 + b

    override fun toString(): String = "VideoSize(${a}x$b)"

    companion object {
        @JvmField val UNKNOWN = VideoSize(0, 0)
    }
}
