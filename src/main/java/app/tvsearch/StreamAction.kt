package app.tvsearch

import android.content.Context
import android.content.Intent
import app.model.Stream

/**
 * Plays a stream: the player activity, given the stream as its "media" and the playlist it belongs
 * to as its "playlistId" (a merged lambda class; [kind] names the list it was pressed in, which
 * does not change what it plays). The live sections' ListItemContent hands on the playlist's id
 * (the id its favourite action uses, named spanCount there); other lists know none and give 0.
 */
class StreamAction(private val context: Context, private val stream: Stream, private val playlistId: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent().setClassName(context, "com.rallerel.PlayerActivity").putExtra("media", stream).putExtra("playlistId", playlistId)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
