// The app's merged listener class "S6.ViewModelHost", missing from the tree, with the kind the TV's
// pairing builds (app/playlist/ui/ListSyncCoroutine): kind 11 listens to codes/<code>/lists and
// saves the playlists a phone sent there through the playlist repository (LoginViewModel's
// dispatcher), empties the lists so that they are saved once, and goes back from the code screen.
package S6

import androidx.lifecycle.viewModelScope
import app.playlist.LoginViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.rallerel.model.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelHost(
    @JvmField val code: l6.b_2,
    @JvmField val sessionStore: LoginViewModel,
    @JvmField val navController: x3.A_2,
    @JvmField val kind: Int,
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val lists = snapshot.getValue(object : GenericTypeIndicator<List<Playlist>>() {}).orEmpty()
        if (lists.isEmpty()) return
        code.b("lists").c(null)
        sessionStore.viewModelScope.launch(Dispatchers.IO) {
            for (playlist in lists) sessionStore.dispatcher.insert(playlist.copy(id = 0))
            withContext(Dispatchers.Main) { navController.popBackStack() }
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
