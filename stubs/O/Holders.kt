// Holders for Compose foundation's text internals under the short name "O": U.e is the text
// field's cursor handle (TextFieldCursorHandle); handles are drawn and nothing is drawn here. Y_2
// is a text field's state.
package O

import S.J_2
import androidx.compose.runtime.Composer

object U {
    /** TextFieldCursorHandle(manager): a drawn handle, so it records nothing. */
    @JvmStatic
    fun e(manager: J_2, composer: Composer, changed: Int) {}
}

/** The state of a text field (LegacyTextFieldState): b() tells whether the field has focus. */
open class Y_2 {
    var hasFocus: Boolean = false

    fun b(): Boolean = hasFocus
}
