// The app's two players: the primary one and the split view's second one, each a PlayerController.
// Kotlin code reaches them as PlayerHolder (and player.PlayerSettings: epgPlayer, advPlayer),
// Java code as static fields of PlayerHolder and of its Java name Players, and compiled code as
// PlayerController.holder.
package app.player

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayerImpl
import playback.ScreenMode

open class PlayerHolder {
    companion object {
        @JvmField
        val primary = PlayerController()

        @JvmField
        val secondary = PlayerController()

        /** True while the split view shows the second player. */
        @JvmField
        var flag = false

        /** True once both players are set up. */
        @JvmField
        var ready = false

        @JvmStatic
        val epgPlayer: PlayerController
            get() = primary

        @JvmStatic
        val advPlayer: PlayerController
            get() = secondary

        /** The player whose position is the one to save: the primary one. */
        @JvmStatic
        fun current(): ExoPlayerImpl? = primary.exoPlayer

        /** Sets up both players (once; later calls keep them). */
        @JvmStatic
        fun setUpPlayer(context: Context, isAds: Boolean) {
            primary.setUpPlayer(context, isAds)
            secondary.setUpPlayer(context, isAds)
            ready = primary.player != null && secondary.player != null
        }

        /**
         * Plays again what was playing: the primary player, and the second one while the split
         * view shows it. A stopped player is prepared again.
         */
        @JvmStatic
        fun resumePlayback() {
            resume(primary)
            if (flag) resume(secondary)
        }

        private fun resume(controller: PlayerController) {
            val player = controller.exoPlayer ?: return
            if (controller.stream == null) return
            if (player.P() == Player.STATE_IDLE) player.W()
            player.d0(true)
        }

        /**
         * Stops the players of [mode] ([tag] names the caller), each after handing its position to
         * its progress callback.
         */
        @JvmStatic
        fun stopPlayback(mode: ScreenMode, tag: String) {
            if (mode != ScreenMode.SECONDARY) stop(primary)
            if (mode != ScreenMode.PRIMARY) stop(secondary)
        }

        private fun stop(controller: PlayerController) {
            val player = controller.exoPlayer ?: return
            if (controller.stream != null) controller.reportProgress()
            player.h0()
        }
    }
}

/** The Java name of the players' holder. */
class Players : PlayerHolder()
