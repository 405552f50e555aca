// Stand-in for Compose UI's layout contract: measure policies, measurables, placeables and the
// placement scope. Nothing is laid out on the JVM: a measurable measures to an empty placeable and
// placing one does nothing. Subcompose layouts run their policy once per pass so that the slots
// they compose are recorded.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

interface Measured {
    val measuredWidth: Int
    val measuredHeight: Int
}

interface IntrinsicMeasurable {
    val parentData: Any?
}

interface Measurable : IntrinsicMeasurable {
    fun measure(constraints: Constraints): Placeable
}

/** A measured child; its size is the smallest its constraints allow. */
abstract class Placeable : Measured {
    var width: Int = 0
        protected set
    var height: Int = 0
        protected set
    override val measuredWidth: Int get() = width
    override val measuredHeight: Int get() = height

    /** The compiled names of [width] and [height]. */
    val a: Int get() = width
    val b: Int get() = height

    abstract class PlacementScope {
        fun Placeable.place(x: Int, y: Int, zIndex: Float = 0f) {}
        fun Placeable.place(position: IntOffset, zIndex: Float = 0f) {}
        fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float = 0f) {}
        fun Placeable.placeRelative(position: IntOffset, zIndex: Float = 0f) {}
        fun Placeable.placeWithLayer(x: Int, y: Int, zIndex: Float = 0f, layerBlock: Any? = null) {}
        fun Placeable.placeRelativeWithLayer(x: Int, y: Int, zIndex: Float = 0f, layerBlock: Any? = null) {}

        /** The compiled code's static forms of the placement calls (positions as packed longs). */
        companion object {
            @JvmStatic fun d(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {}
            @JvmStatic fun f(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {}
            @JvmStatic fun g(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {}
            @JvmStatic fun h(scope: PlacementScope, placeable: Placeable, position: Long) {}
            @JvmStatic fun i(scope: PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) {}
            @JvmStatic fun j(scope: PlacementScope, placeable: Placeable, position: Long) {}
        }
    }
}

internal class EmptyPlaceable(constraints: Constraints) : Placeable() {
    init {
        width = constraints.minWidth
        height = constraints.minHeight
    }
}

internal object EmptyPlacementScope : Placeable.PlacementScope()

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<Any, Int> get() = emptyMap()
    fun placeChildren()
}

interface MeasureScope : Density {
    val layoutDirection: LayoutDirection
    val isLookingAhead: Boolean get() = false

    /** The compiled name of [isLookingAhead]. */
    fun R(): Boolean = isLookingAhead

    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<Any, Int> = emptyMap(),
        placementBlock: Placeable.PlacementScope.() -> Unit,
    ): MeasureResult = object : MeasureResult {
        override val width = width
        override val height = height
        override val alignmentLines = alignmentLines
        override fun placeChildren() = EmptyPlacementScope.placementBlock()
    }
}

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}

interface SubcomposeMeasureScope : MeasureScope {
    fun subcompose(slotId: Any?, content: () -> Unit): List<Measurable>
}

/** A slot of a subcompose layout: measures to an empty placeable. */
private class SlotMeasurable(override val parentData: Any?) : Measurable {
    override fun measure(constraints: Constraints): Placeable = EmptyPlaceable(constraints)
}

private class PassSubcomposeScope(private val composer: Composer) : SubcomposeMeasureScope {
    override val density: Float get() = 1f
    override val fontScale: Float get() = 1f
    override val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr

    override fun subcompose(slotId: Any?, content: () -> Unit): List<Measurable> {
        composer.startMovableGroup(0x5c0b1, slotId)
        try {
            invokeComposable(content, composer)
        } finally {
            composer.endMovableGroup()
        }
        return listOf(SlotMeasurable(slotId))
    }
}

/** Runs [measurePolicy] once in the composition, so the slots it subcomposes are recorded. */
fun SubcomposeLayout(
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult,
) {
    val composer = currentComposer
    emitNode("subcompose", modifier, composer) {
        val result = PassSubcomposeScope(composer).measurePolicy(Constraints())
        result.placeChildren()
    }
}

/** A layout whose [content] is recorded as is; its policy is kept, never run. */
fun Layout(content: () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    emitNode("layout", modifier) { content() }
}

fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    emitNode("layout", modifier) {}
}

/** How an image fills its bounds (kept, never applied). */
interface ContentScale {
    companion object {
        val Crop: ContentScale = NamedContentScale("Crop")
        val Fit: ContentScale = NamedContentScale("Fit")
        val FillHeight: ContentScale = NamedContentScale("FillHeight")
        val FillWidth: ContentScale = NamedContentScale("FillWidth")
        val Inside: ContentScale = NamedContentScale("Inside")
        val None: ContentScale = NamedContentScale("None")
        val FillBounds: ContentScale = NamedContentScale("FillBounds")
    }
}

private class NamedContentScale(val name: String) : ContentScale {
    override fun toString() = name
}
