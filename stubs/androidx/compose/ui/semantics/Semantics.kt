// Stand-in for Compose UI's semantics: the properties a semantics block sets are kept on the
// element; a content description or a test tag names the node in the screen record.
package androidx.compose.ui.semantics

import androidx.compose.runtime.UiNode
import androidx.compose.runtime.UiNodeModifier
import androidx.compose.ui.Modifier

@JvmInline
value class Role(val value: Int) {
    companion object {
        val Button = Role(0)
        val Checkbox = Role(1)
        val Switch = Role(2)
        val RadioButton = Role(3)
        val Tab = Role(4)
        val Image = Role(5)
        val DropdownList = Role(6)
    }
}

class ScrollAxisRange(val value: () -> Float, val maxValue: () -> Float, val reverseScrolling: Boolean = false)

class CollectionInfo(val rowCount: Int, val columnCount: Int)

/** What a semantics block can set. */
class SemanticsPropertyReceiver {
    val properties = LinkedHashMap<String, Any?>()

    var contentDescription: String?
        get() = properties["contentDescription"] as String?
        set(value) { properties["contentDescription"] = value }
    var testTag: String?
        get() = properties["testTag"] as String?
        set(value) { properties["testTag"] = value }
}

// As in Compose, these properties are extensions that a semantics block imports by name.
var SemanticsPropertyReceiver.role: Role?
    get() = properties["role"] as Role?
    set(value) { properties["role"] = value }
var SemanticsPropertyReceiver.collectionInfo: CollectionInfo?
    get() = properties["collectionInfo"] as CollectionInfo?
    set(value) { properties["collectionInfo"] = value }
var SemanticsPropertyReceiver.horizontalScrollAxisRange: ScrollAxisRange?
    get() = properties["horizontalScrollAxisRange"] as ScrollAxisRange?
    set(value) { properties["horizontalScrollAxisRange"] = value }
var SemanticsPropertyReceiver.verticalScrollAxisRange: ScrollAxisRange?
    get() = properties["verticalScrollAxisRange"] as ScrollAxisRange?
    set(value) { properties["verticalScrollAxisRange"] = value }

fun SemanticsPropertyReceiver.indexForKey(mapping: (Any) -> Int) { properties["indexForKey"] = mapping }
fun SemanticsPropertyReceiver.scrollBy(label: String? = null, action: ((Float, Float) -> Boolean)?) { properties["scrollBy"] = action }
fun SemanticsPropertyReceiver.scrollToIndex(label: String? = null, action: (Int) -> Boolean) { properties["scrollToIndex"] = action }

/** The semantics of a node; a description or test tag becomes the node's text when it has none. */
class SemanticsElement(val mergeDescendants: Boolean, val properties: SemanticsPropertyReceiver.() -> Unit) :
    Modifier.Element, UiNodeModifier {
    override fun applyTo(node: UiNode) {
        val receiver = SemanticsPropertyReceiver().apply(properties)
        val name = receiver.contentDescription ?: receiver.testTag
        if (name != null && node.text == null) node.text = name
    }
}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    this then SemanticsElement(mergeDescendants, properties)

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    this then SemanticsElement(true, properties)
