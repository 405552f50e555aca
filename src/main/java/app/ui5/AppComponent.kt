// The app's dependency component (what Dagger would generate, missing from the tree): one database
// "magma" for the application, its DAOs and the repositories, made by DatabaseProvider's
// SwitchingProvider, and the view models built from them.
package app.ui5

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dao.VodProgressDaoImpl
import app.dispatch2.ActionDispatcher
import app.dispatch2.MediaHelper
import app.xtream.FavoritesRepository
import app.xtream.VodProgressRepository
import com.rallerel.di.AppDatabase
import javax.inject.Provider

class AppComponent(context: Context) {
    @JvmField
    val contextModule = ContextModule(context.applicationContext ?: context)

    /** The database, built once (SwitchingProvider 1). */
    @JvmField
    val appDatabaseProvider: Provider<AppDatabase> = single(1)

    private val historyDaoProvider: Provider<VodProgressDaoImpl> = single(0)
    private val favoriteRepositoryProvider: Provider<FavoritesRepository> = single(2)
    private val playlistRepositoryProvider: Provider<ActionDispatcher> = single(3)

    fun playlistRepository(): ActionDispatcher = playlistRepositoryProvider.get()

    fun favoriteRepository(): FavoritesRepository = favoriteRepositoryProvider.get()

    fun vodProgressRepository(): VodProgressRepository = VodProgressRepository(historyDaoProvider.get())

    /** The TMDB details reader. */
    fun mediaHelper(): MediaHelper = MediaHelper(contextModule.context)

    /**
     * A view model of that class, its constructor given what the component binds (repositories,
     * the application context) and the saved state handle.
     */
    fun <T : ViewModel> create(modelClass: Class<T>, handle: SavedStateHandle = SavedStateHandle()): T {
        val constructor = modelClass.constructors.single()
        val args = constructor.parameterTypes.map { type ->
            when (type) {
                SavedStateHandle::class.java -> handle
                ActionDispatcher::class.java -> playlistRepository()
                FavoritesRepository::class.java -> favoriteRepository()
                VodProgressRepository::class.java -> vodProgressRepository()
                MediaHelper::class.java -> mediaHelper()
                Context::class.java, Application::class.java -> contextModule.context
                else -> throw IllegalArgumentException("Nothing binds ${type.name} for ${modelClass.name}")
            }
        }
        return modelClass.cast(constructor.newInstance(*args.toTypedArray()))!!
    }

    private fun <T> single(id: Int): Provider<T> {
        val provider = SwitchingProvider(this, id)
        val value by lazy { provider.get() }
        @Suppress("UNCHECKED_CAST")
        return Provider { value as T }
    }
}

/** The application context the component hands out. */
class ContextModule(@JvmField val context: Context)
