// Stand-in for Compose UI's Modifier: a chain of elements. Layout and drawing elements are only
// kept; the elements that make a node a control (clickable, toggleable, semantics...) mark the
// node they are set on, so the screen record shows the control.
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.UiNode
import androidx.compose.runtime.UiNodeModifier

interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean = foldIn(false) { acc, e -> acc || predicate(e) }
    fun all(predicate: (Element) -> Boolean): Boolean = foldIn(true) { acc, e -> acc && predicate(e) }
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    /** The compiled code's name of [then]. */
    fun h(other: Modifier): Modifier = then(other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    /** The state behind a modifier element; never attached to a layout here. */
    abstract class Node {
        var isAttached: Boolean = false
            private set

        open fun onAttach() {}
        open fun onDetach() {}
    }

    /** The empty modifier. */
    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
}

/** An element that only keeps its name and arguments (size, padding, background...). */
data class InertElement(val name: String, val args: List<Any?>) : Modifier.Element

fun Modifier.inert(name: String, vararg args: Any?): Modifier = this then InertElement(name, args.toList())

/** Marks the node as a control that [onClick] (and [onLongClick]) press. */
class ClickableElement(
    val enabled: Boolean,
    val onClickLabel: String?,
    val onClick: (() -> Unit)?,
    val onLongClick: (() -> Unit)? = null,
) : Modifier.Element, UiNodeModifier {
    override fun applyTo(node: UiNode) {
        if (onClick != null) node.onClick = onClick
        if (onLongClick != null) node.onLongClick = onLongClick
        node.enabled = node.enabled && enabled
        if (onClickLabel != null && node.text == null) node.text = onClickLabel
    }
}

/** Marks the node as a toggle showing [value]. */
class ToggleableElement(val value: Boolean, val enabled: Boolean, val onValueChange: (Boolean) -> Unit) :
    Modifier.Element, UiNodeModifier {
    override fun applyTo(node: UiNode) {
        node.checked = value
        node.onCheckedChange = onValueChange
        node.enabled = node.enabled && enabled
    }
}

/** Gives the node a description (a content description or a test tag). */
class DescriptionElement(val description: String) : Modifier.Element, UiNodeModifier {
    override fun applyTo(node: UiNode) {
        if (node.text == null) node.text = description
    }
}

/** Applies the marking elements of [modifier] to [node]. */
fun applyModifier(node: UiNode, modifier: Modifier) {
    node.modifier = modifier
    modifier.foldIn(Unit) { _, e -> if (e is UiNodeModifier) e.applyTo(node) }
}

/**
 * A modifier that a composable factory makes when the node is set up: a source-form
 * `Modifier.() -> Modifier` or a compiled (Modifier, Composer, Int) -> Modifier.
 */
class ComposedModifier(val factory: Any) : Modifier.Element {
    @Suppress("UNCHECKED_CAST")
    fun materialize(composer: Composer): Modifier = when (factory) {
        is Function3<*, *, *, *> -> (factory as Function3<Any?, Any?, Any?, Any?>).invoke(Modifier, composer, 0) as Modifier
        is Function1<*, *> -> (factory as Function1<Any?, Any?>).invoke(Modifier) as Modifier
        else -> error("not a modifier factory: $factory")
    }
}

fun Modifier.composed(inspectorInfo: Any? = null, factory: Modifier.() -> Modifier): Modifier =
    this then ComposedModifier(factory)

/** Runs the factories of the composed elements of [modifier], each in its own group. */
fun Composer.materializeModifier(modifier: Modifier): Modifier {
    if (modifier.all { it !is ComposedModifier }) return modifier
    startReplaceableGroup(0x48ae8da7)
    try {
        return modifier.foldIn(Modifier as Modifier) { acc, e ->
            acc then (if (e is ComposedModifier) materializeModifier(e.materialize(this)) else e)
        }
    } finally {
        endReplaceableGroup()
    }
}
