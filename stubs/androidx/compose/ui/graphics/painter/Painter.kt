// Stand-in for Compose's painters: an image that is never drawn; it keeps what it shows.
package androidx.compose.ui.graphics.painter

abstract class Painter {
    /** What the image is, for the screen record (a resource name, a URL...). */
    open val description: String? get() = null
}

class ResourcePainter(val id: Int, val name: String? = null) : Painter() {
    override val description: String get() = name ?: "image $id"
}
