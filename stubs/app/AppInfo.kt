// Stand-in for the ad SDK's application info helper, under the renamed package "app".
package app

import android.content.Context

object AppInfo {
    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName
}
