// Stand-in for Compose UI's focus: a requester is bound to the modifier chain of the node it was
// set on; requesting focus makes it the focused one and tells the focus-changed callbacks of that
// chain (and of the chain that had focus before). There is no key navigation between nodes.
package androidx.compose.ui.focus

import androidx.compose.runtime.UiNode
import androidx.compose.runtime.UiNodeModifier
import androidx.compose.ui.Modifier

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean
}

/** The focus states; they also stand for the compiled code's t0.u_2 and the renamed focus.FocusInfo. */
enum class FocusStateImpl(
    override val isFocused: Boolean,
    override val hasFocus: Boolean,
    override val isCaptured: Boolean,
) : FocusState, t0.u_2, focus.FocusInfo {
    Active(true, true, false),
    ActiveParent(false, true, false),
    Captured(true, true, true),
    Inactive(false, false, false),
}

open class FocusRequester {
    /** The modifier chain of the node this requester was last set on. */
    internal var chain: Modifier? = null

    fun requestFocus() {
        val old = focused
        if (old === this) return
        focused = this
        old?.tell(FocusStateImpl.Inactive)
        tell(FocusStateImpl.Active)
    }

    fun freeFocus(): Boolean {
        if (focused !== this) return false
        focused = null
        tell(FocusStateImpl.Inactive)
        return true
    }

    fun captureFocus(): Boolean {
        if (focused !== this) return false
        tell(FocusStateImpl.Captured)
        return true
    }

    val isFocused: Boolean get() = focused === this

    internal fun tell(state: FocusState) {
        chain?.foldIn(Unit) { _, e -> if (e is FocusChangedElement) e.onFocusChanged(state) }
    }

    companion object {
        /** The requester that has focus now. */
        internal var focused: FocusRequester? = null

        val Default = FocusRequester()
        val Cancel = FocusRequester()
    }
}

/** Binds [requester] to the node it is set on. */
class FocusRequesterElement(val requester: FocusRequester) : Modifier.Element, UiNodeModifier {
    override fun applyTo(node: UiNode) {
        val chain = node.modifier as? Modifier ?: return
        val first = requester.chain == null
        requester.chain = chain
        if (first && requester.isFocused) requester.tell(FocusStateImpl.Active)
    }
}

/** Calls [onFocusChanged] when the focus of its node changes. */
class FocusChangedElement(val onFocusChanged: (FocusState) -> Unit) : Modifier.Element

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = this then FocusRequesterElement(focusRequester)

fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = this then FocusChangedElement(onFocusChanged)

fun Modifier.onFocusEvent(onFocusEvent: (FocusState) -> Unit): Modifier = this then FocusChangedElement(onFocusEvent)

fun Modifier.focusTarget(): Modifier = this

fun Modifier.focusProperties(scope: FocusProperties.() -> Unit): Modifier = this then FocusPropertiesElement(scope)

class FocusPropertiesElement(val scope: FocusProperties.() -> Unit) : Modifier.Element

interface FocusProperties {
    var canFocus: Boolean
    var next: FocusRequester
    var previous: FocusRequester
    var up: FocusRequester
    var down: FocusRequester
    var left: FocusRequester
    var right: FocusRequester
}

@JvmInline
value class FocusDirection(val value: Int) {
    companion object {
        val Next = FocusDirection(1)
        val Previous = FocusDirection(2)
        val Left = FocusDirection(3)
        val Right = FocusDirection(4)
        val Up = FocusDirection(5)
        val Down = FocusDirection(6)
        val Enter = FocusDirection(7)
        val Exit = FocusDirection(8)
    }
}

/** The focus properties a node was given. */
class FocusPropertiesImpl : FocusProperties {
    override var canFocus = true
    override var next = FocusRequester.Default
    override var previous = FocusRequester.Default
    override var up = FocusRequester.Default
    override var down = FocusRequester.Default
    override var left = FocusRequester.Default
    override var right = FocusRequester.Default
}

/** A node that can take focus; it keeps its own focus state (there is no focus tree here). */
class FocusTargetNode : Modifier.Node() {
    var focusState: FocusState = FocusStateImpl.Inactive
        private set

    private val properties = FocusPropertiesImpl()

    fun fetchFocusProperties(): FocusProperties = properties

    /** The compiled name of [fetchFocusProperties]. */
    fun z0(): FocusProperties = fetchFocusProperties()

    fun requestFocus(): Boolean {
        if (!properties.canFocus) return false
        focusState = FocusStateImpl.Active
        return true
    }
}

interface FocusEventModifierNode {
    fun onFocusEvent(focusState: FocusState)
}

/** The compiled forms: b is focusRequester, d onFocusChanged (a Function1 of the focus state). */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
}
