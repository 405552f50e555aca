// Holders for Compose UI's text input values under the short package "c1" of the compiled code:
// B_2 a text field value, u_2 an offset mapping, I_2.a the identity visual transformation, m_2
// the IME options (d is the keyboard type), o_2.a the equality of two packed keyboard types or IME
// actions.
package c1

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

typealias B_2 = TextFieldValue
typealias u_2 = OffsetMapping

object I_2 {
    @JvmField val a: VisualTransformation = VisualTransformation.None
}

/** The options of an input session: single line, capitalization, autocorrect, keyboard type, IME action. */
class m_2(
    @JvmField val a: Boolean,
    @JvmField val b: Int,
    @JvmField val c: Boolean,
    @JvmField val d: Int,
    @JvmField val e: Int,
)

object o_2 {
    @JvmStatic fun a(first: Int, second: Int): Boolean = first == second
}
