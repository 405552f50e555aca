// The renamed "ui.TextFieldHelper": LabeledField, a text label in compiled form (text, then
// optional parts given null or false, the composer, the changed bits and the defaults mask), as the
// premium screen's content lambdas call it; it records the text.
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.emitText

object TextFieldHelper {
    @JvmStatic
    @Composable
    fun LabeledField(
        text: String, modifier: Any?, style: Any?, selected: Boolean, enabled: Boolean, icon: Any?, singleLine: Boolean,
        colors: Any?, composer: Composer, changed: Int, default: Int,
    ) = emitText(text, composer = composer)
}
