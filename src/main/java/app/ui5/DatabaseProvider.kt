/*
 * Serves dependency-injection requests by an integer id: 0 yields the history DAO, 1 builds a Room
 * database named "magma", 2 a FavoriteRepository and 3 a PlaylistRepository. Ids 0, 2 and 3 get
 * the database through the component's appDatabaseProvider and wrap or return the DAO it hands
 * out, while id 1 builds the database from the component's context module. Each DAO or context is
 * checked for null before it is used.
 */
package app.ui5

import android.content.Context
import androidx.room.Room
import com.rallerel.di.AppDatabase
import dagger.internal.Preconditions
import javax.inject.Provider
import repository.FavoriteRepository
import repository.PlaylistRepository

// Provides the database, its DAOs and repositories, chosen by id.
class SwitchingProvider(val component: AppComponent, val id: Int) : Provider<Any> {
    override fun get(): Any {
        val component = this.component
        val id = this.id
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        // Any id outside 0 to 3 fails here, with the id as the message.
                        throw AssertionError(id)
                    }
                    val database = component.appDatabaseProvider.get()
                    val playlistDao = database.playlistDao()
                    Preconditions.checkNotNullFromProvides(playlistDao)
                    return PlaylistRepository(playlistDao)
                }
                val database = component.appDatabaseProvider.get()
                val favoriteDao = database.favoriteDao()
                Preconditions.checkNotNullFromProvides(favoriteDao)
                return FavoriteRepository(favoriteDao)
            }
            val context: Context = component.contextModule.context
            Preconditions.checkNotNullFromProvides(context)
            return Room.databaseBuilder(context, AppDatabase::class.java, "magma").build()
        }
        val database = component.appDatabaseProvider.get()
        val historyDao = database.historyDao()
        Preconditions.checkNotNullFromProvides(historyDao)
        return historyDao
    }
}
