// Stand-in for Compose UI's draw scopes: where a draw block would draw, with its density, layout
// direction, canvas and size. Nothing is drawn on the JVM: the draw calls do nothing.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Where a draw scope draws. */
class DrawParams(
    @JvmField var a: Density = Density(1f),
    @JvmField var b: LayoutDirection = LayoutDirection.Ltr,
    @JvmField var c: Canvas = EmptyCanvas,
    @JvmField var d: Long = 0L,
)

interface DrawContext {
    val canvas: Canvas

    /** The compiled name of [canvas]. */
    fun b(): Canvas = canvas
}

interface DrawScope : Density {
    val drawContext: DrawContext
    val layoutDirection: LayoutDirection

    /** The compiled name of [drawContext]. */
    fun X(): DrawContext = drawContext
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}

/** A draw scope over the canvas, size, density and direction held in its params [a]. */
open class CanvasDrawScope : DrawScope {
    @JvmField val a = DrawParams()

    override val density: Float get() = a.a.density
    override val fontScale: Float get() = a.a.fontScale
    override val layoutDirection: LayoutDirection get() = a.b
    override val drawContext: DrawContext = object : DrawContext {
        override val canvas: Canvas get() = a.c
    }

    /** The packed size being drawn. */
    fun h(): Long = a.d
}

sealed class DrawStyle
object Fill : DrawStyle()
class Stroke(val width: Float = 0f) : DrawStyle()

private object EmptyCanvas : Canvas
