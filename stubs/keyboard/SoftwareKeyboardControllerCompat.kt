// AndroidX core's SoftwareKeyboardControllerCompat, as the window insets controllers are made
// with it: it shows and hides the soft keyboard of [view]'s window.
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SoftwareKeyboardControllerCompat(@JvmField val view: View) {
    fun show() {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(view, 0)
    }

    fun hide() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
