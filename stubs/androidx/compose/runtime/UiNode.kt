// Part of the Compose stand-in: what a composition pass records instead of drawing. Each node is
// a text, an icon, a control (click, long click, text field, toggle, slider) or a container; the
// launcher and the tests read the screen from these nodes and press controls by their text.
package androidx.compose.runtime

class UiNode(var kind: String) {
    val children = ArrayList<UiNode>()
    var text: String? = null
    var modifier: Any? = null
    var onClick: (() -> Unit)? = null
    var onLongClick: (() -> Unit)? = null
    var value: String? = null
    var onValueChange: ((String) -> Unit)? = null
    /** A field's keyboard action key (Done). */
    var onDone: (() -> Unit)? = null
    var checked: Boolean? = null
    var onCheckedChange: ((Boolean) -> Unit)? = null
    var progress: Float? = null
    var onProgressChange: ((Float) -> Unit)? = null
    var enabled: Boolean = true
    /** A swipe gesture the node answers (a closed drawer's edge), not a control. */
    var onSwipe: (() -> Unit)? = null

    val isControl: Boolean
        get() = onClick != null || onLongClick != null || onValueChange != null || onCheckedChange != null ||
            onProgressChange != null

    /** The texts of this node and of the nodes inside it. */
    fun label(): String {
        val parts = ArrayList<String>()
        collectTexts(parts)
        return parts.joinToString(" ")
    }

    private fun collectTexts(into: MutableList<String>) {
        text?.takeIf { it.isNotBlank() }?.let { into.add(it) }
        children.forEach { it.collectTexts(into) }
    }

    /** The screen as lines: texts, [buttons], <fields: value>, [x] toggles, {sliders: value}. */
    fun lines(): List<String> {
        val out = ArrayList<String>()
        dump(out, "")
        return out
    }

    private fun dump(out: MutableList<String>, indent: String) {
        val off = if (enabled) "" else " (disabled)"
        val line = when {
            onValueChange != null -> "<${label()}: ${value ?: ""}>$off"
            onCheckedChange != null -> "[${if (checked == true) "x" else " "}] ${label()}$off"
            onProgressChange != null -> "{${label()}: ${progress ?: 0f}}$off"
            onClick != null || onLongClick != null -> "[${label()}]$off"
            !text.isNullOrBlank() -> if (kind == "icon") "($text)" else text
            else -> null
        }
        if (line != null) {
            out.add(indent + line)
            if (!isControl) children.forEach { it.dump(out, "$indent  ") }
            else children.forEach { it.dumpControlsOnly(out, "$indent  ") }
        } else {
            children.forEach { it.dump(out, indent) }
        }
    }

    /** Inside a control only other controls are listed; its texts make its label. */
    private fun dumpControlsOnly(out: MutableList<String>, indent: String) {
        if (isControl) dump(out, indent) else children.forEach { it.dumpControlsOnly(out, indent) }
    }

    fun controls(): List<UiNode> {
        val out = ArrayList<UiNode>()
        fun walk(n: UiNode) {
            if (n.isControl) out.add(n)
            n.children.forEach { walk(it) }
        }
        walk(this)
        return out
    }

    /** The control whose label is [text], else the first whose label holds it. */
    fun findControl(text: String): UiNode? {
        val all = controls()
        return all.firstOrNull { it.label() == text } ?: all.firstOrNull { it.label().contains(text) }
    }

    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(n: UiNode) {
            n.text?.let { out.add(it) }
            n.children.forEach { walk(it) }
        }
        walk(this)
        return out
    }

    override fun toString() = lines().joinToString("\n")
}

/** A modifier element that marks the node it is set on (clickable, toggleable...). */
interface UiNodeModifier {
    fun applyTo(node: UiNode)
}
