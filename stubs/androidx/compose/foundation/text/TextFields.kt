// Stand-in for Compose foundation's text input pieces: keyboard options and actions (kept for
// whoever reads them), BasicTextField (it records a field node with its value and change
// handler, so the screen can be typed into), and the field and cursor states of its internals.
package androidx.compose.foundation.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode

/**
 * What keyboard a field asks for. The capitalization, keyboard type and IME action are the ui
 * text input values (KeyboardCapitalization, KeyboardType, ImeAction), kept as given.
 */
class KeyboardOptions(
    val capitalization: Any? = null,
    val autoCorrect: Boolean? = null,
    val keyboardType: Any? = null,
    val imeAction: Any? = null,
    val platformImeOptions: Any? = null,
    val showKeyboardOnFocus: Boolean? = null,
    val hintLocales: Any? = null,
) {
    fun copy(
        capitalization: Any? = this.capitalization,
        autoCorrect: Boolean? = this.autoCorrect,
        keyboardType: Any? = this.keyboardType,
        imeAction: Any? = this.imeAction,
    ) = KeyboardOptions(capitalization, autoCorrect, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales)

    override fun equals(other: Any?) = other is KeyboardOptions && other.capitalization == capitalization &&
        other.autoCorrect == autoCorrect && other.keyboardType == keyboardType && other.imeAction == imeAction

    override fun hashCode() = listOf(capitalization, autoCorrect, keyboardType, imeAction).hashCode()
    override fun toString() = "KeyboardOptions(keyboardType=$keyboardType, imeAction=$imeAction)"

    companion object {
        val Default = KeyboardOptions()
    }
}

interface KeyboardActionScope {
    /** Runs what the field would do for [imeAction] by default (nothing here). */
    fun defaultKeyboardAction(imeAction: Any?) {}
}

/** What a field runs when the keyboard's action key is pressed, by action. */
class KeyboardActions(
    val onDone: (KeyboardActionScope.() -> Unit)? = null,
    val onGo: (KeyboardActionScope.() -> Unit)? = null,
    val onNext: (KeyboardActionScope.() -> Unit)? = null,
    val onPrevious: (KeyboardActionScope.() -> Unit)? = null,
    val onSearch: (KeyboardActionScope.() -> Unit)? = null,
    val onSend: (KeyboardActionScope.() -> Unit)? = null,
) {
    /** Runs the handler for the action named [action] (Done, Go, Next, Previous, Search, Send). */
    fun run(action: String): Boolean {
        val handler = when (action) {
            "Done" -> onDone
            "Go" -> onGo
            "Next" -> onNext
            "Previous" -> onPrevious
            "Search" -> onSearch
            "Send" -> onSend
            else -> null
        } ?: return false
        handler(object : KeyboardActionScope {})
        return true
    }

    companion object {
        val Default = KeyboardActions()
    }
}

fun KeyboardActions(onAny: KeyboardActionScope.() -> Unit): KeyboardActions =
    KeyboardActions(onAny, onAny, onAny, onAny, onAny, onAny)

/** Records a text field showing [value]; typing into it calls [onValueChange]. */
fun recordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    label: String?,
    composer: Composer,
    decoration: ((inner: () -> Unit) -> Unit)? = null,
) {
    emitNode("textField", modifier, composer, configure = {
        this.value = value
        this.enabled = this.enabled && enabled
        if (!readOnly) this.onValueChange = onValueChange
        if (label != null && text == null) text = label
    }) {
        if (decoration != null) decoration {} else Unit
    }
}

fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: Any? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: Any? = null,
    onTextLayout: (Any?) -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    cursorBrush: Any? = null,
    decorationBox: (innerTextField: () -> Unit) -> Unit = { it() },
) = recordTextField(value, onValueChange, modifier, enabled, readOnly, null, currentComposer, decorationBox)

/** The state a legacy text field keeps while it is shown: here only whether it has focus. */
class LegacyTextFieldState {
    var hasFocus: Boolean by mutableStateOf(false)
}

/** The blinking cursor's state: with no frames, it stays visible. */
class CursorAnimationState {
    private val alpha = mutableFloatStateOf(0f)
    val cursorAlpha: Float get() = alpha.floatValue

    suspend fun snapToVisibleAndAnimate() {
        alpha.floatValue = 1f
    }

    fun cancelAndHide() {
        alpha.floatValue = 0f
    }
}
