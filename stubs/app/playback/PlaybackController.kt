// The scroll state that a lazy list's accessibility actions drive (app.playback.PlaybackController,
// missing from the tree under this name): scroll by a distance, scroll to an item. The helpers of
// app.playback launch these steps.
package app.playback

interface PlaybackController {
    /** Scrolls by [delta] pixels. */
    suspend fun stepFloat(delta: Float)

    /** Scrolls to the item at [index]. */
    suspend fun stepInt(index: Int)
}
