// Holders under the short name "j7", a package the shrinker shared: c_2 is AndroidX core's
// SoftwareKeyboardControllerCompat over a view; a_2 is Firebase's LibraryVersion (a library's name
// and version, as the platform's user agent lists them).
package j7

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The keyboard controller of [view]. */
class c_2(@JvmField val view: View) {
    fun show() {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(view, 0)
    }

    fun hide() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** A library's name and version. */
data class a_2(@JvmField val a: String, @JvmField val b: String)
