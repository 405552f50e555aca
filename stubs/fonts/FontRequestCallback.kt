// Stand-in for AndroidX core's FontsContractCompat.FontRequestCallback under the renamed "fonts" name.
package fonts

import android.graphics.Typeface

abstract class FontRequestCallback {
    open fun onTypefaceRetrieved(typeface: Typeface) {}

    open fun onTypefaceRequestFailed(reason: Int) {}
}
