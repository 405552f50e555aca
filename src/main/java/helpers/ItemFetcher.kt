package helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.rallerel.R

/**
 * A class the compiled code reaches under two roles: the base of the system-bar controllers
 * (insets.WindowInsetsApi23/26/30) that PlayerActivity hides the bars with, and the rate
 * suggestion MainActivity shows on the fifth opening.
 */
abstract class ItemFetcher {
    /** Hides the status and navigation bars. */
    abstract fun hideSystemBars()

    /** Hidden bars show again for a moment on a swipe from the edge. */
    abstract fun setTransientBarsBehavior()

    companion object {
        /** Asks the user to rate the app; "Rate" opens its page in the store. */
        @JvmStatic
        fun showSuggestion(activity: Activity) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now) { _, _ ->
                    val page = Uri.parse("market://details?id=" + activity.packageName)
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, page))
                    } catch (e: ActivityNotFoundException) {
                        try {
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)),
                            )
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
                .setNegativeButton(R.string.rate_later, null)
                .show()
        }
    }
}
