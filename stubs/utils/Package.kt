// Stand-in for the ad SDK's package helper, under the renamed package "utils": its one caller
// stores the answer as the request's package name.
package utils

import android.content.Context

object Package {
    @JvmStatic
    fun version(context: Context): String = context.packageName
}
