// Opens the player (missing from the tree; a link's or channel's play action calls it): starts
// PlayerActivity with the item ("media"), the playlist it belongs to ("playlistId") and whether
// the player asks for landscape ("landscape"). The activity is named by its manifest name.
package app.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.model.MediaItem

object PlaybackLauncher {
    const val PLAYER_ACTIVITY = "com.rallerel.PlayerActivity"

    @JvmStatic
    fun play(context: Context, media: MediaItem, playlistId: Int, landscape: Boolean) {
        val intent = Intent().setClassName(context.packageName, PLAYER_ACTIVITY)
            .putExtra("media", media)
            .putExtra("playlistId", playlistId)
            .putExtra("landscape", landscape)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
