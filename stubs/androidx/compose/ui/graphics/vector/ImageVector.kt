// Stand-in for Compose's vector images: a named icon that is never drawn.
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String) {
    override fun toString() = name
}
