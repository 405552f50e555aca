// Holder for material3's modal bottom sheet window under the short name "Y.f1_2": the view whose
// a(changed, composer) composes the sheet's content. Sheets here compose in place, so no window
// view is created.
package Y

import androidx.compose.runtime.Composer

interface f1_2 {
    fun a(changed: Int, composer: Composer)
}
