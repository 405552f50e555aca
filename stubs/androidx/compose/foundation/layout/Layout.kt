// Stand-in for Compose foundation's Box, Row, Column and Spacer with their scopes and measure
// policies. Each records a container node with its modifier and composes its content inside it;
// nothing is measured, so the policies and the scope modifiers only keep their arguments.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.inert

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = inert("align", alignment)
    fun Modifier.matchParentSize(): Modifier = inert("matchParentSize")

    /** The compiled code's name of align. */
    fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    companion object {
        /** The scope every Box hands its content, as the compiled code names it. */
        val a: BoxScope get() = BoxScopeInstance
    }
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier {
        require(weight > 0f) { "invalid weight $weight; must be greater than zero" }
        return inert("weight", weight, fill)
    }

    fun Modifier.align(alignment: Alignment.Vertical): Modifier = inert("align", alignment)
    fun Modifier.alignByBaseline(): Modifier = inert("alignByBaseline")

    companion object {
        /** The scope every Row hands its content, as the compiled code names it. */
        val a: RowScope get() = RowScopeInstance
    }
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier {
        require(weight > 0f) { "invalid weight $weight; must be greater than zero" }
        return inert("weight", weight, fill)
    }

    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = inert("align", alignment)

    companion object {
        /** The scope every Column hands its content, as the compiled code names it. */
        val a: ColumnScope get() = ColumnScopeInstance
    }
}

object BoxScopeInstance : BoxScope
object RowScopeInstance : RowScope
object ColumnScopeInstance : ColumnScope

/** What a layout would measure its children with; kept for the record, never run. */
interface LayoutMeasurePolicy

data class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) : LayoutMeasurePolicy

interface RowColumnMeasurePolicy : LayoutMeasurePolicy

data class RowMeasurePolicy(val horizontalArrangement: Arrangement.Horizontal, val verticalAlignment: Alignment.Vertical) :
    RowColumnMeasurePolicy

data class ColumnMeasurePolicy(val verticalArrangement: Arrangement.Vertical, val horizontalAlignment: Alignment.Horizontal) :
    RowColumnMeasurePolicy

private val defaultBoxPolicies = HashMap<Pair<Alignment, Boolean>, BoxMeasurePolicy>()

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
    synchronized(defaultBoxPolicies) {
        defaultBoxPolicies.getOrPut(alignment to propagateMinConstraints) { BoxMeasurePolicy(alignment, propagateMinConstraints) }
    }

fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
    maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical): RowMeasurePolicy =
    RowMeasurePolicy(horizontalArrangement, verticalAlignment)

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal): ColumnMeasurePolicy =
    ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)

// Source form.

fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit,
) {
    layoutNode("box", modifier, currentComposer, content) {
        BoxScopeInstance.content()
    }
}

fun Box(modifier: Modifier) {
    layoutNode("box", modifier, currentComposer, null) {}
}

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) {
    layoutNode("row", modifier, currentComposer, content) {
        RowScopeInstance.content()
    }
}

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) {
    layoutNode("column", modifier, currentComposer, content) {
        ColumnScopeInstance.content()
    }
}

fun Spacer(modifier: Modifier) = Spacer(currentComposer, modifier)

/** Spacer as compiled code calls it: the composer first. */
fun Spacer(composer: Composer, modifier: Modifier) {
    emitNode("spacer", modifier, composer) {}
}

/** Records a layout node of [kind], its group keyed by [content]'s class. */
internal fun layoutNode(kind: String, modifier: Modifier, composer: Composer, content: Any?, body: () -> Unit) {
    emitNode(kind, modifier, composer, groupKey = content?.javaClass ?: kind) { body() }
}

/**
 * Calls a content lambda with its scope in whichever form it comes: compiled (scope, composer,
 * changed), source (scope receiver), or a plain composable without the scope.
 */
@Suppress("UNCHECKED_CAST")
fun invokeScoped(content: Any?, scope: Any?, composer: Composer) {
    when (content) {
        null -> {}
        is androidx.compose.runtime.internal.ComposableLambda -> content.invoke(scope, composer, 0)
        is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
        is Function1<*, *> -> (content as Function1<Any?, Any?>).invoke(scope)
        else -> invokeComposable(content, composer)
    }
}
