// Stand-in for Compose material3's text fields: each records a field node showing its value;
// typing into the node calls onValueChange. The label comes from the label composable, and from
// the placeholder while the field is empty.
package androidx.compose.material3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.internal.invokeContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: Any? = null,
    keyboardOptions: Any? = null,
    keyboardActions: Any? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape? = null,
    colors: Any? = null,
) = showField(value, onValueChange, modifier, enabled && !readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText, currentComposer, keyboardActions)

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: Any? = null,
    keyboardOptions: Any? = null,
    keyboardActions: Any? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape? = null,
    colors: Any? = null,
) = showField(value, onValueChange, modifier, enabled && !readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText, currentComposer, keyboardActions)

/**
 * Records a field showing [value]; typing calls [onValueChange] (a (String) -> Unit, or a
 * function of Any? in compiled code). The label and, while the value is empty, the placeholder
 * make its label.
 */
@Suppress("UNCHECKED_CAST")
fun showField(
    value: String,
    onValueChange: Any?,
    modifier: Modifier?,
    enabled: Boolean,
    label: Any?,
    placeholder: Any?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    supportingText: Any?,
    composer: Composer,
    keyboardActions: Any? = null,
) {
    emitNode("field", modifier ?: Modifier, composer, configure = {
        this.value = value
        this.onValueChange = { text -> (onValueChange as Function1<Any?, Any?>).invoke(text) }
        if (keyboardActions is KeyboardActions) onDone = { keyboardActions.run("Done") }
        this.enabled = this.enabled && enabled
    }) {
        invokeContent(leadingIcon, composer)
        invokeContent(label, composer)
        if (value.isEmpty()) invokeContent(placeholder, composer)
        invokeContent(trailingIcon, composer)
        invokeContent(supportingText, composer)
    }
}

/** The colours of a text field; only kept. */
class TextFieldColors(
    val focusedTextColor: Color,
    val unfocusedTextColor: Color,
    val focusedContainerColor: Color,
    val unfocusedContainerColor: Color,
    val cursorColor: Color,
) {
    /** The compiled copy: every colour as a packed Long (null for the selection colours); only kept. */
    fun a(vararg colors: Any?): TextFieldColors = this
}

/**
 * The decoration around a basic text field: its label, the placeholder while the value is empty,
 * its icons, the field itself and its supporting text. The field node is the basic text field's.
 */
fun decorateTextField(
    value: String,
    innerTextField: Any?,
    label: Any?,
    placeholder: Any?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    prefix: Any?,
    suffix: Any?,
    supportingText: Any?,
    composer: Composer,
) {
    invokeContent(leadingIcon, composer)
    invokeContent(label, composer)
    if (value.isEmpty()) invokeContent(placeholder, composer)
    invokeContent(prefix, composer)
    invokeContent(innerTextField, composer)
    invokeContent(suffix, composer)
    invokeContent(trailingIcon, composer)
    invokeContent(supportingText, composer)
}

/**
 * The compiled form of OutlinedTextField and TextField: value, onValueChange, modifier, enabled,
 * readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
 * supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
 * maxLines, minLines, interactionSource, shape, colors, the composer, three changed words and the
 * defaults mask.
 */
fun OutlinedTextField(
    value: String, onValueChange: Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
    supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
    singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
) = showField(
    value, onValueChange, if (default and 4 != 0) null else modifier,
    (default and 8 != 0 || enabled) && (default and 16 != 0 || !readOnly),
    if (default and 64 != 0) null else label, if (default and 128 != 0) null else placeholder,
    if (default and 256 != 0) null else leadingIcon, if (default and 512 != 0) null else trailingIcon,
    if (default and 4096 != 0) null else supportingText, composer, keyboardActions,
)
