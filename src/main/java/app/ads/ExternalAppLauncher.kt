package app.ads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a stream in another player app (the drawer's external player choices): VLC, MX Player, or
 * whatever app the system offers; a player that is not installed falls back to the system's choice.
 */
object ExternalAppLauncher {
    private const val VLC = "org.videolan.vlc"
    private const val MX_PLAYER = "com.mxtech.videoplayer.ad"

    @JvmStatic
    fun launch(context: Context, url: String) = open(context, url, VLC)

    @JvmStatic
    fun launchAlternate(context: Context, url: String) = open(context, url, MX_PLAYER)

    @JvmStatic
    fun launchDefault(context: Context, url: String) = open(context, url, null)

    private fun open(context: Context, url: String, packageName: String?) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(if (packageName != null) Intent(intent).setPackage(packageName) else Intent.createChooser(intent, null).addFlags(intent.flags))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent.createChooser(intent, null).addFlags(intent.flags))
        }
    }
}
