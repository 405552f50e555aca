/*
 * Runs one of three outcomes when a track row is tapped: it queues a download and shows a toast,
 * loads the track onto the connected cast session, or plays it on the device. It implements
 * Function0<Unit>, so callers can pass it straight in as a click handler. Every branch calls
 * onDone. The download branch calls it after the download is queued, and the other two call it
 * before casting or playback starts.
 */
package app.tracks

import android.content.Context
import android.widget.Toast
import app.ads.AdManager
import app.ads.CastMode
import app.ads.CastSettings
import app.cast.CastManager
import app.model.Link
import app.player.PlaybackLauncher
import app.util.Strings
import com.rallerel.R

// Downloads the track, sends it to the connected cast device, or opens it in the player.
class CastOrPlayAction(
    val downloadMode: Boolean,
    val context: Context,
    val track: Link,
    val fileName: String,
    val onDone: () -> Unit,
    val castManager: CastManager,
    val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (downloadMode) {
            // The headers are passed along with the download request, and the name given for the
            // file is built from fileName and the .mp4 suffix.
            enqueueDownload(context, track.url, Strings.concat(fileName, ".mp4"), track.headers)
            Toast.makeText(
                context,
                context.getString(R.string.download_added),
                Toast.LENGTH_SHORT
            ).show()
            onDone()
        } else {
            if (castManager.isConnected()) {
                // The interstitial needs an activity, so when findActivity returns null the ad is
                // skipped but casting still goes ahead.
                val activity = findActivity(context)
                if (activity != null) {
                    AdManager.showInterstitial(
                        activity,
                        CastMode.CAST,
                        NoOpBooleanConsumer
                    )
                }
                onDone()
                // Both the shared CastSettings headers and the track title are set before load is
                // called, so load sees them; this changes the track object the row holds.
                CastSettings.headers = track.headers
                track.title = fileName
                castManager.load(track)
                Toast.makeText(
                    context,
                    context.getString(R.string.sending_to_tv),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                onDone()
                PlaybackLauncher.play(context, track, index, true)
            }
        }
    }
}
