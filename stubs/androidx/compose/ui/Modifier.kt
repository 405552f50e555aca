// Stand-in for Compose UI's Modifier: a chain of elements. Layout and drawing elements are only
// kept; the elements that make a node a control (clickable, toggleable, semantics...) mark the
// node they are set on, so the screen record shows the control.
package androidx.compose.ui

import androidx.compose.runtime.UiNode
import androidx.compose.runtime.UiNodeModifier

interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean = foldIn(false) { acc, e -> acc || predicate(e) }
    fun all(predicate: (Element) -> Boolean): Boolean = foldIn(true) { acc, e -> acc && predicate(e) }
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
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
