// The download pieces of the track list, missing from the first commit (written from
// CastOrPlayAction and TrackRowContent): enqueueDownload hands a link to the system's download
// manager (with the link's HTTP headers, into the public Downloads folder), findActivity finds the
// activity behind a context, DownloadAction is the download icon's click, and PlaybackCallbacks the
// track list's callbacks, which the rows pass on.
package app.tracks

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.model.Link
import app.util.Strings
import com.rallerel.R

/** Enqueues [url] as [fileName] in the Downloads folder; answers the download's id. */
fun enqueueDownload(context: Context, url: String, fileName: String, headers: Map<String, String>?): Long {
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(fileName)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    headers?.forEach { (name, value) -> request.addRequestHeader(name, value) }
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    return manager.enqueue(request)
}

/** The activity [context] is or wraps, or null (CastOrPlayAction's name for ContextUtils'). */
fun findActivity(context: Context): Activity? = utils.ContextUtils.findActivity(context)

/** The track list's callbacks, passed on to its rows. */
interface PlaybackCallbacks

/**
 * The download icon of a track row: the link is downloaded as "<fileName>.mp4", a toast says so,
 * [downloadState] shows that a download was added, and the list is done.
 */
class DownloadAction(
    val context: Context,
    val track: Link,
    val fileName: String,
    val onDone: () -> Unit,
    val callbacks: PlaybackCallbacks,
    val downloadState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        enqueueDownload(context, track.url, Strings.concat(fileName, ".mp4"), track.headers)
        Toast.makeText(context, context.getString(R.string.download_added), Toast.LENGTH_SHORT).show()
        downloadState.value = true
        onDone()
    }
}
