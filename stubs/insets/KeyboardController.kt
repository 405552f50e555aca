// Stand-in for AndroidX core's API-30 soft keyboard controller under the renamed "insets" name: the
// view it shows and hides the keyboard for.
package insets

import android.view.View

class KeyboardController(view: View) {
    @JvmField var view: View? = view
}
