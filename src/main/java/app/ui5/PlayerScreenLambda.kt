// PlayerActivity's composable lambdas (app.ui5.PlayerScreenLambda), missing from the tree (new
// file, not of the first commit), by kind:
// 0: the player screen, inside PlayerContent's locals. The premium state is that of the signed-in
//    account's plan (the provided AuthViewModel reads it again when the screen opens: an active
//    plan, status 1, is premium); a movie's or episode's position is saved as VOD progress under
//    the item's playlist, and the item starts where it was left (its resume point, which
//    MovieLoader or SeriesLoader posts to the view model's resume).
// 1, 2: the activity's content (after a forced rotation, and in onCreate): PlayerContent.
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import app.player.PlayerScreen
import app.model.ContentKind
import app.playlist.AuthViewModel
import app.playlist.MovieLoader
import app.playlist.QueueViewModel
import app.playlist.SeriesLoader
import app.playlist.VodProgressViewModel
import com.rallerel.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.AppLocals

class PlayerScreenLambda(@JvmField val activity: PlayerActivity, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                val auth = AppLocals.LocalAuthViewModel.current as AuthViewModel?
                LaunchedEffect(auth) { auth?.refresh() }
                val provider = ViewModelProvider(activity)
                val playlistId = provider[QueueViewModel::class.java].playlistIdFlow.get()
                val watched = provider[VodProgressViewModel::class.java]
                PlayerScreen(activity, isPremium = { auth?.plan?.value?.status == 1 }, resumePoint = { item ->
                    withContext(Dispatchers.IO) {
                        if (item.type == ContentKind.SERIE) SeriesLoader(watched, playlistId, item.id).load()
                        else MovieLoader(watched, playlistId, item.id).load()
                    }
                    watched.resume.value?.takeIf { it.vodId == item.id && it.type == item.type.name }?.time
                }) { item, seconds ->
                    watched.saveProgress(playlistId, item.id, seconds, item.type.name)
                }
            }
            1, 2 -> PlayerActivity.PlayerContent(activity, composer, 0)
            else -> throw IllegalArgumentException("no player lambda of kind $kind")
        }
        return Unit
    }
}
