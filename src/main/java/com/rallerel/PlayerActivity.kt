/*
 * Plays a MediaItem passed in the launching intent inside a Compose player screen. It manages its
 * own lazily built activity component and a QueueViewModel. onCreate reads the media, the playlist
 * id and a landscape flag into the view model. It may request landscape and defer the content
 * until a configuration change, and it sets the content at most once per instance through
 * contentShown. Lifecycle callbacks share the global epg and adv players: resume and entering
 * picture-in-picture restart playback, pause stops playWhenReady, and stop ends playback for both
 * screen modes, while the keep-screen-on flag is added in onResume and cleared in onStop.
 */
package com.rallerel

import activity.ComponentActivityBase
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import bundle.ListHelper
import app.compose.ContentLambda
import compose.ActivityHelper
import app.device.DeviceType
import app.device.DeviceTypes
import exoplayer.ExoPlayerImpl
import helpers.ItemFetcher
import hilt.ComponentManager
import hiltfactories.ViewModelComponentsHelper
import hiltholder.ViewModelComponentHolder
import hiltmanagers.ActivityComponentManager
import insets.WindowInsetsApi23
import insets.WindowInsetsApi26
import insets.WindowInsetsApi30
import keyboard.SoftwareKeyboardControllerCompat
import lambdas.ComposableLambdaImpl
import lambdas.ComposableLambdaKt
import app.model.MediaItem
import app.model.Stream
import playback.ScreenMode
import player.PlayerSettings
import runtime.Composer
import runtime.ComposerUtils
import app.ui5.ActivityContentLambda
import ui.AppLocals
import app.ui5.PlayerScreenLambda
import app.ui5.ViewModelSupplier
import app.playlist.AuthViewModel
import app.playlist.QueueViewModel

class PlayerActivity : ComponentActivityBase(), ComponentManager {
    @Volatile @JvmField var component: ActivityComponentManager? = null
    @JvmField val lock = Any()
    @JvmField var componentInitialized = false
    @JvmField var viewModelComponent: ViewModelComponentHolder? = null

    override fun generatedComponent(): Any = getComponent().generatedComponent()

    /**
     * Double-checked locking: the second read inside synchronized ensures only one
     * ActivityComponentManager is created, even if two threads race past the first null check.
     */
    fun getComponent(): ActivityComponentManager {
        var local = component
        if (local == null) {
            synchronized(lock) {
                local = component
                if (local == null) {
                    local = ActivityComponentManager(this as Activity)
                    component = local
                }
            }
        }
        return local!!
    }

    /**
     * Called from onCreate in place of super.onCreate. When the application is a ComponentManager,
     * it keeps the holder and fills its extras with the default creation extras if none are set
     * yet.
     */
    fun attachComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentManager) {
            val holder = getComponent().getSavedStateHandleHolder()
            this.viewModelComponent = holder
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }
    /**
     * Wraps the platform factory, so view models obtained through this activity go through the
     * component helper.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelComponentsHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Called from onDestroy in place of super.onDestroy; clears the holder's extras afterwards.
     */
    fun releaseComponent() {
        super.onDestroy()
        viewModelComponent?.let { holder -> holder.extras = null }
    }

    companion object {
        @JvmField val initialValue = 0

        @JvmStatic
        fun PlayerContent(activity: PlayerActivity, composer: Composer, changed: Int) {
            composer.startRestartGroup(-202569413)
            // Each run of this composable provides a newly constructed AuthViewModel to the player
            // screen.
            val authViewModel = AuthViewModel()
            ComposerUtils.CompositionLocalProvider(
                AppLocals.LocalAuthViewModel.provides(authViewModel),
                ComposableLambdaKt.rememberComposableLambda(211979387, composer, PlayerScreenLambda(activity, 0)),
                composer,
                56
            )
            composer.endRestartGroup()?.block = ContentLambda(changed, 12, activity)
        }
    }

    @JvmField var media: MediaItem? = null
    @JvmField var playlistId: Int? = null
    /**
     * Guards against installing the Compose content twice, once from onCreate and again from
     * onConfigurationChanged.
     */
    @JvmField var contentShown = false
    /**
     * The three suppliers supply the store, the factory and the creation extras for the lazily
     * created QueueViewModel.
     */
    private val viewModel: QueueViewModel by ViewModelLazy(
        QueueViewModel::class,
        ViewModelSupplier(this, 1),
        ViewModelSupplier(this, 0),
        ViewModelSupplier(this, 2)
    )

    init {
        addOnContextAvailableListener(ActivityContentLambda(this, 1))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        attachComponent(savedInstanceState)

        var isLandscape = false
        try {
            // Without extras, media stays null and the activity shows no content.
            if (intent.extras != null) {
                media = if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 and above use the typed parcelable lookup; older versions use the
                    // untyped getter.
                    ListHelper.getParcelable(intent.extras!!, "media", MediaItem::class.java) as MediaItem?
                } else {
                    @Suppress("DEPRECATION") intent.extras!!.getParcelable("media")
                }

                viewModel.setMedia(media)
                // getInt and getBoolean return 0 and false for missing keys, so an absent
                // playlistId becomes 0 and an absent landscape flag keeps portrait allowed.
                playlistId = intent.extras!!.getInt("playlistId")
                isLandscape = intent.extras!!.getBoolean("landscape")

                viewModel.playlistIdFlow.set(playlistId ?: 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If the media could not be read, the method stops here, and the window bars and content
        // are never set up.
        if (media == null) return

        val currentOrientation = resources.configuration.orientation
        val isTV = DeviceTypes.detectDeviceType(this) == DeviceType.TV

        // Worked cases on a phone held in portrait: a Stream without the landscape flag plays in
        // portrait, while any other media, or a Stream with the flag, first requests landscape.
        // Content is then set by onConfigurationChanged when the rotation arrives, or by a new
        // onCreate if the activity is recreated.
        if (!isTV && (media !is Stream || isLandscape) && currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            return
        }
        updateSystemBars()
        contentShown = true

        ActivityHelper.setContent(this, ComposableLambdaImpl(PlayerScreenLambda(this, 2), true, 275388621))
    }

/**
 * Paired with onStop, which clears the keep-screen-on flag and stops playback.
 */
public override fun onResume() {
    super.onResume()
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    PlayerSettings.resumePlayback()
}

/**
 * Both shared players are paused only when they are ExoPlayerImpl instances; a null player is
 * skipped.
 */
public override fun onPause() {
    ScreenMode.BOTH.toString()
    Looper.myLooper() == Looper.getMainLooper()
    (PlayerSettings.epgPlayer.player as ExoPlayerImpl?)?.setPlayWhenReady(false)
    (PlayerSettings.advPlayer.player as ExoPlayerImpl?)?.setPlayWhenReady(false)
    super.onPause()
}
override fun onPictureInPictureModeChanged(
    isInPipMode: Boolean,
    newConfig: Configuration
) {
    super.onPictureInPictureModeChanged(isInPipMode, newConfig)

    // Because onPause pauses both players, playback is resumed when the activity enters
    // picture-in-picture.
    if (isInPipMode) {
        // Entrando en Picture-in-Picture
        PlayerSettings.resumePlayback()
    }
}

override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    updateSystemBars()
    // Installs the content deferred by the landscape request in onCreate, provided media was read
    // and the content has not already been shown.
    if (!contentShown && media != null) {
        contentShown = true
        ActivityHelper.setContent(this, ComposableLambdaImpl(PlayerScreenLambda(this, 1), true, -1651180710))
        }

}

fun updateSystemBars() {
    // Uses the requested orientation, not the current one. Landscape hides the system bars through
    // an SDK-specific controller and lets them reappear transiently; otherwise only the status bar
    // is painted black.
    val isLandscape = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    @Suppress("DEPRECATION")
    if (isLandscape) {
        val controller = SoftwareKeyboardControllerCompat(window.decorView)
        val headerController: ItemFetcher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsApi30(window, controller, 1)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowInsetsApi26(window, controller, 0)
        } else if (Build.VERSION.SDK_INT >= 23) {
            WindowInsetsApi23(window, controller, 0)
        } else {
            WindowInsetsApi30(window, controller, 0)
        }
        headerController.hideSystemBars()
        headerController.setTransientBarsBehavior()
    } else {
        window.statusBarColor = Color.BLACK
    }
}

public override fun onDestroy() {
    // Clears the view model's current item before releaseComponent runs super.onDestroy.
    viewModel.setCurrent(null)
    releaseComponent()
}

public override fun onStop() {
    // Stops playback for both screen modes before the activity stops.
    PlayerSettings.stopPlayback(ScreenMode.BOTH, "PLAYER")
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    super.onStop()
}
}
