package app.tvsearch

import android.content.Context
import android.content.Intent
import app.model.Stream

/**
 * Plays a stream: the player activity, given the stream as its "media" (a merged lambda class;
 * [kind] and [spanCount] name the list it was pressed in, which does not change what it plays).
 */
class StreamAction(private val context: Context, private val stream: Stream, private val spanCount: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent().setClassName(context, "com.rallerel.PlayerActivity").putExtra("media", stream)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
