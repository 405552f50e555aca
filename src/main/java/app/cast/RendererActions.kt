// DlnaRenderer keeps ActionDispatcher(this, 3): kind 3 of a merged class, bound to the renderer. The
// repository of that name (app.dispatch2) has another shape, and the shrunk renderer never reads
// the field, so here it is a plain holder of the renderer and the kind.
package app.cast

class RendererActions(val renderer: DlnaRenderer, val kind: Int)

fun ActionDispatcher(renderer: DlnaRenderer, kind: Int): RendererActions = RendererActions(renderer, kind)
