// Stand-in for AndroidX core's SoftwareKeyboardControllerCompat under the renamed root
// "keyboard": shows or hides the input method for a view.
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

open class SoftwareKeyboardControllerCompat(private val view: View) {
    private val inputMethodManager: InputMethodManager?
        get() = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    open fun show() {
        view.requestFocus()
        inputMethodManager?.showSoftInput(view, 0)
    }

    open fun hide() {
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
