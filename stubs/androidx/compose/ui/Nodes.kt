// Part of the Compose stand-in: how composables record what they show (see UiNode).
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.UiNode
import androidx.compose.runtime.currentComposer

/** Records a node of [kind] with [modifier] and composes [content] inside it, in its own group. */
fun <R> emitNode(
    kind: String,
    modifier: Modifier = Modifier,
    composer: Composer = currentComposer,
    groupKey: Any = kind,
    configure: UiNode.() -> Unit = {},
    content: () -> R,
): R {
    val node = UiNode(kind)
    applyModifier(node, modifier)
    node.configure()
    composer.startSourceGroup(groupKey)
    try {
        return composer.recordNode(node, content)
    } finally {
        composer.endGroup()
    }
}

/** Records a text. */
fun emitText(text: String, modifier: Modifier = Modifier, composer: Composer = currentComposer, kind: String = "text") {
    val node = UiNode(kind)
    node.text = text
    applyModifier(node, modifier)
    composer.recordNode(node) {}
}
