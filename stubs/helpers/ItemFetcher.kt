// Merged class under the renamed name "helpers.ItemFetcher": here the base of AndroidX core's
// WindowInsetsControllerCompat implementations (insets.WindowInsetsApi23/26/30), as PlayerActivity
// hides the system bars with it.
package helpers

abstract class ItemFetcher {
    /** Hides the status and navigation bars. */
    abstract fun hideSystemBars()

    /** Hidden bars show again for a moment on a swipe from the edge. */
    abstract fun setTransientBarsBehavior()
}
