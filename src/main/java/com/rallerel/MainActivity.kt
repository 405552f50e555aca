/*
 * Hosts the main Compose screen on phones and tablets and sends TV devices to TVActivity instead.
 * onCreate sets up edge-to-edge system bars and installs the Compose content. It then counts
 * launches in the "magma" preferences and starts ads, favorites, the two shared players and the
 * update manager, each group in its own try block that records exceptions with crashlytics.
 * MainContent waits for the settings theme flow, retries a stored premium login, and wraps the
 * authenticated content in AppTheme. The companion loads the native library and holds two
 * composables: a remembered-state alert dialog, and a home screen that turns a VIEW or SEND intent
 * into an initial Playlist.
 */
package com.rallerel

import AndroidPeruano.ModLoader
import AndroidPeruano.toastpe
import activity.EdgeToEdge
import activity.EdgeToEdgeApi23
import activity.EdgeToEdgeApi26
import activity.EdgeToEdgeApi28
import activity.EdgeToEdgeApi29
import activity.EdgeToEdgeApi30
import activity.EdgeToEdgeBase
import activity.SystemBarStyle
import activity.SystemBarStyleDefaults
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.AppContextHolder
import app.text.layout.CallbackDispatcher
import app.cast.CastManager
import com.rallerel.model.Playlist
import com.rallerel.util.Native
import app.compose.ContentLambda
import compose.ActivityHelper
import content.CallbackAction
import app.device.DeviceType
import app.device.DeviceTypes
import extras.EmptyCreationExtras
import helpers.ItemFetcher
import app.io.MediaComposeUtils
import lambdas.ComposableLambdaImpl
import lambdas.ComposableLambdaKt
import lifecyclecompose.ViewModelKt
import material.ScaffoldHost
import navigation.Navigator
import player.PlayerSettings
import runtime.Composer
import runtime.ComposerSlots
import runtime.ComposerUtils
import runtime.EmptyMarker
import runtime.MutableState
import app.panel.ScreenComposable
import app.panel.StateSetter
import app.ads.AdManager
import app.ads.FavoriteRegistry
import support.ResultKt
import systemui.SystemUiSupport
import theme.ThemeKt
import ui.AppLocals
import ui.AuthContentLambda
import ui.BaseComposeActivity
import ui.DialogConfirmButton
import app.ui5.HomeScreenLambda
import app.ui5.IntentExtrasCoroutine
import ui.MainContentLambda
import app.dispatch4.AppUpdateManager
import app.playlist.AuthViewModel
import app.playlist.SettingsViewModel
import viewmodelowner.LocalViewModelStoreOwner
import java.net.URL

class MainActivity : BaseComposeActivity(0) {

    // Contenido principal: tema según ajustes y auto-login premium
    fun MainContent(viewModel: SettingsViewModel?, composer: Composer, changed: Int) {
        var settingsViewModel = viewModel
        composer.startRestartGroup(-1813280190)
        // Bit 2 is always set. When the caller has not already reported whether the activity
        // changed, the composer is asked, and 32 (changed) or 16 (unchanged) is ORed in.
        var dirty = changed or 2
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(this)) 32 else 16
        }
        // With bit 2 forced on, the mask test equals 18 only when the activity is reported
        // unchanged and bit 1 is clear. The whole body is then skipped if the composer allows it.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // Bit 1 of changed means defaults were already resolved, so the default view model is
            // not created again unless the composer reports its defaults invalid.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                // ViewModel por defecto desde el ViewModelStoreOwner actual
                composer.startReplaceableGroup(1890788296)
                val owner = checkNotNull(LocalViewModelStoreOwner.getCurrent(composer)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val factory = MediaComposeUtils.createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that supply their own default creation extras have them passed on; any
                // other owner gets the empty extras object.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras.INSTANCE
                }
                val created = ViewModelKt.viewModel(SettingsViewModel::class.java, owner, factory, extras, composer)
                composer.end(false)
                composer.end(false)
                settingsViewModel = created as SettingsViewModel
            }
            // The mask with bits 0xe cleared is what the content lambda receives.
            val contentChanged = dirty and 0xe.inv()
            composer.endDefaults()
            val themeState = ComposerUtils.collectAsState(settingsViewModel!!.themeFlow, null, null, composer, 56, 2)
            // Until the theme flow emits, nothing renders. A restart block is still registered, so
            // the function runs again when the collected state changes.
            if (themeState.value == null) {
                composer.endRestartGroup()?.block = MainContentLambda(this, settingsViewModel, changed, 0)
                return
            }
            // A new AuthViewModel is built each time this part of the body runs. The same instance
            // goes to checkPremium and to the content lambda.
            val authViewModel = AuthViewModel()

            // Auto-login premium
            val prefs = AppContextHolder.getContext().getSharedPreferences("magma", 0)
            // With "" as the default, an absent key gives an empty email, and the login attempt is
            // skipped.
            val savedEmail = prefs.getString("premium_email", "")
            val savedPass = prefs.getString("premium_pass", "")
            composer.startReplaceableGroup(979583568)
            if (savedEmail!!.isNotEmpty() && savedPass != null) {
                // The callback is remembered and rebuilt only when the activity or the saved email
                // changes. checkPremium itself is called on every run of this branch.
                val keysChanged = composer.changed(this) or composer.changed(savedEmail)
                var callback = composer.rememberedValue()
                if (keysChanged || callback == ComposerSlots.Empty) {
                    callback = CallbackDispatcher(7, this, savedEmail)
                    composer.updateRememberedValue(callback)
                }
                AuthViewModel.checkPremium(authViewModel, this, savedEmail, savedPass, callback as (Any?) -> Unit)
            }
            composer.end(false)

            // 0 = tema del sistema, 1 = claro, otro valor = oscuro
            val themeMode = themeState.value as Int?
            composer.startReplaceableGroup(979583764)
            val darkTheme = if (themeMode == null || themeMode != 0) {
                themeMode == null || themeMode != 1
            } else {
                SystemUiSupport.isSystemInDarkTheme(composer)
            }
            composer.end(false)
            ThemeKt.AppTheme(
                darkTheme,
                false,
                false,
                ComposableLambdaKt.rememberComposableLambda(-2095485772, composer, AuthContentLambda(this, authViewModel, contentChanged, 0)),
                composer,
                3072,
                6
            )
        }
        // Registers how the composer re-runs MainContent with the same view model and change flags
        // when its state is invalidated.
        composer.endRestartGroup()?.block = MainContentLambda(this, settingsViewModel, changed, 1)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Mostrar toast personalizado
        toastpe.mShowCustomToast(this)

        // Both the toast and the mod loader run before super.onCreate.
        ModLoader.Mod(this)

        super.onCreate(savedInstanceState)

        // Redirigir a TVActivity si es Android TV
        if (DeviceTypes.detectDeviceType(this) == DeviceType.TV) {
            startActivity(Intent(this, TVActivity::class.java))
            finish()
            return
        }

        // Barras del sistema de borde a borde
        val detectDarkMode = SystemBarStyleDefaults.detectDarkMode
        // The status bar uses zero scrims, while the navigation bar uses the default light and
        // dark scrims. Both take their dark-mode decision from the same detector and resources.
        val statusBarStyle = SystemBarStyle(0, 0, detectDarkMode)
        val navigationBarStyle = SystemBarStyle(EdgeToEdge.DefaultLightScrim, EdgeToEdge.DefaultDarkScrim, detectDarkMode)
        val view = window.decorView
        val statusBarIsDark = detectDarkMode(view.resources)
        val navigationBarIsDark = detectDarkMode(view.resources)
        // Implementation is chosen by SDK level, from API 30 down to 23, with a base fallback
        // below that. Only the fallback is stored back into EdgeToEdge.impl.
        var impl: SystemUiSupport? = EdgeToEdge.impl
        if (impl == null) {
            val sdk = Build.VERSION.SDK_INT
            impl = if (sdk >= 30) {
                EdgeToEdgeApi30()
            } else if (sdk >= 29) {
                EdgeToEdgeApi29()
            } else if (sdk >= 28) {
                EdgeToEdgeApi28()
            } else if (sdk >= 26) {
                EdgeToEdgeApi26()
            } else if (sdk >= 23) {
                EdgeToEdgeApi23()
            } else {
                EdgeToEdgeBase().also { EdgeToEdge.impl = it }
            }
        }
        impl.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        impl.adjustLayoutInDisplayCutoutMode(window)

        // Contenido Compose
        val content = CallbackAction(this, 11)
        ActivityHelper.setContent(this, ComposableLambdaImpl(content, true, -670616227))

        // Contador de aperturas
        try {
            val prefs = getSharedPreferences("magma", MODE_PRIVATE)
            // Worked count: a first launch reads the default 0 and stores 1. The fifth launch
            // stores 5, and only that exact value shows the suggestion. apply writes
            // asynchronously.
            val openCount = prefs.getInt("openCount", 0) + 1
            prefs.edit().putInt("openCount", openCount).apply()

            // En la quinta apertura
            if (openCount == 5) ItemFetcher.showSuggestion(this)

            // These calls share the counter's try block, so an exception from the preferences or
            // from the suggestion skips them.
            AdManager.init(this)

            FavoriteRegistry.init(this)

        } catch (e: Exception) {
            ResultKt.crashlytics().recordException(e)
        }

        // Inicializar epgPlayer y advPlayer
        try {
            // The players receive the application context rather than the activity.
            val appContext = AppContextHolder.getContext().applicationContext
            PlayerSettings.epgPlayer.setUpPlayer(appContext, false)
            PlayerSettings.advPlayer.setUpPlayer(appContext, false)
        } catch (e: Exception) {
            ResultKt.crashlytics().recordException(e)
        }

        // Inicialización de Native() y AppUpdateManager()
        try {
            // Each remaining step has its own try block, so a failure in one still lets the next
            // run.
            val native = Native()
            native.getHash(this)
        } catch (e: Exception) {
            ResultKt.crashlytics().recordException(e)
        }

        try {
            AppUpdateManager(this)
        } catch (e: Exception) {
            ResultKt.crashlytics().recordException(e)
        }
    }

    companion object {
        /** The companion itself, as the compiled lambdas that reach it name it. */
        val launcher: Companion get() = this

        /**
         * Runs when MainActivity is first initialized, before any instance reaches onCreate.
         */
        init {
            try {
                System.loadLibrary("magma")
            } catch (e: Exception) {
                ResultKt.crashlytics().recordException(e)
            }
        }

        // Diálogo con título y mensaje
        @JvmStatic
        fun LoginContent(activity: MainActivity, composer: Composer, changed: Int) {
            composer.startRestartGroup(-723855059)
            // Adds 4 when the composer reports the activity changed and 2 when it is unchanged,
            // unless the caller already filled those bits.
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(activity)) 4 else 2) or changed
            } else {
                changed
            }
            // Skips the body only when the activity is unchanged, bit 1 is clear and the composer
            // is skipping.
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerSlots.Empty
                val policy = EmptyMarker.StructuralPolicy
                // Five states are remembered in a fixed order: a show flag starting at false, a
                // title and a message starting empty, and dialog data and action starting null.
                // The slots are read back by position, so reordering these blocks would swap the
                // states between recompositions.
                var showDialogValue = composer.rememberedValue()
                if (showDialogValue == empty) {
                    showDialogValue = ComposerUtils.mutableStateOf(false, policy)
                    composer.updateRememberedValue(showDialogValue)
                }
                val showDialog = showDialogValue as MutableState<Any?>
                var titleValue = composer.rememberedValue()
                if (titleValue == empty) {
                    titleValue = ComposerUtils.mutableStateOf("", policy)
                    composer.updateRememberedValue(titleValue)
                }
                val title = titleValue as MutableState<Any?>
                var messageValue = composer.rememberedValue()
                if (messageValue == empty) {
                    messageValue = ComposerUtils.mutableStateOf("", policy)
                    composer.updateRememberedValue(messageValue)
                }
                val message = messageValue as MutableState<Any?>
                var dialogDataValue = composer.rememberedValue()
                if (dialogDataValue == empty) {
                    dialogDataValue = ComposerUtils.mutableStateOf(null, policy)
                    composer.updateRememberedValue(dialogDataValue)
                }
                val dialogData = dialogDataValue as MutableState<Any?>
                var dialogActionValue = composer.rememberedValue()
                if (dialogActionValue == empty) {
                    dialogActionValue = ComposerUtils.mutableStateOf(null, policy)
                    composer.updateRememberedValue(dialogActionValue)
                }
                val dialogAction = dialogActionValue as MutableState<Any?>

                // The effect object is rebuilt when the activity or any of the five state holders
                // changes, and it is handed all of them.
                val keys = arrayOf<Any?>(activity, title, message, dialogData, dialogAction, showDialog)
                var keysChanged = false
                for (index in 0 until 6) {
                    keysChanged = keysChanged or composer.changed(keys[index])
                }
                var effect = composer.rememberedValue()
                if (keysChanged || effect == empty) {
                    effect = IntentExtrasCoroutine(activity, title, message, dialogData, dialogAction, showDialog, null)
                    composer.updateRememberedValue(effect)
                }
                // Keyed on Unit, the effect launch is tied to this call's place in the composition
                // rather than to the keys above.
                ComposerUtils.LaunchedEffect(composer, Unit, effect as (Any?, Any?) -> Any?)

                // The dialog exists only while the show flag is true. The dismiss handler is
                // remembered and rebuilt only when the show state object changes.
                if (showDialog.value as Boolean) {
                    val showChanged = composer.changed(showDialog)
                    var onDismiss = composer.rememberedValue()
                    if (showChanged || onDismiss == empty) {
                        onDismiss = StateSetter(12, showDialog)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ScaffoldHost.AlertDialog(
                        onDismiss as () -> Unit,
                        ComposableLambdaKt.rememberComposableLambda(-1714327872, composer, DialogConfirmButton(dialogAction, activity, showDialog, dirty, dialogData)),
                        null,
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(-1104312004, composer, ScreenComposable(4, title)),
                        ComposableLambdaKt.rememberComposableLambda(121933787, composer, ScreenComposable(5, message)),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        null,
                        composer,
                        1769520,
                        0,
                        16284
                    )
                }
            }
            composer.endRestartGroup()?.block = ContentLambda(changed, 11, activity)
        }

        // Pantalla de intents (URLs, texto compartido)
        @JvmStatic
        fun IntentContent(activity: MainActivity, authViewModel: AuthViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1423456723)
            // Created with no navigators; the same controller is provided to the home screen
            // below.
            val navController = ResultKt.rememberNavController(emptyArray<Navigator>(), composer)

            // Obtener URL desde la intent si es ACTION_VIEW
            val intent = activity.intent
            // Only a VIEW intent yields a URL here. A SEND intent is handled separately from its
            // text extra.
            val sharedUrl = when {
                Intent.ACTION_VIEW == intent.action -> intent.data
                else -> null
            }
            // Construir playlist automáticamente
            var autoInitialPlaylist: Playlist? = null
            run {
                if (sharedUrl != null) {
                    val url = sharedUrl.toString()
                    if (url.contains("/get.php?username")) {
                        var parsed: Triple<String, String, String>? = null
                        try {
                            val u = URL(url)
                            var portPart = ""
                            if (u.port > -1) portPart = ":${u.port}"
                            val server = "${u.protocol}://${u.host}$portPart"
                            val query = u.query
                            val username = query?.substringAfter("username=")?.substringBefore("&")
                            val password = query?.substringAfter("password=")?.substringBefore("&")
                            if (server.isNotEmpty() && username != null && password != null) {
                                parsed = Triple(server, username, password)
                            }
                        } catch (e: Exception) {}
                        if (parsed != null) {
                            autoInitialPlaylist = Playlist(
                                url = parsed.first,
                                username = parsed.second,
                                password = parsed.third
                            )
                        }
                    }
                    // Reached when the URL lacks the pattern or could not be parsed. The whole URL
                    // becomes the playlist address, with the title extra as its name or "" when
                    // absent.
                    if (autoInitialPlaylist == null) {
                        val title = if (intent.hasExtra(Intent.EXTRA_TITLE)) intent.getStringExtra(Intent.EXTRA_TITLE) else ""
                        autoInitialPlaylist = Playlist(url = url, name = title ?: "")
                    }
                } else if (Intent.ACTION_SEND == intent.action) {
                    // A SEND intent without text still produces a Playlist with an empty url.
                    val shared = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
                    val title = if (intent.hasExtra(Intent.EXTRA_TITLE)) intent.getStringExtra(Intent.EXTRA_TITLE) else ""
                    autoInitialPlaylist = Playlist(url = shared, name = title ?: "")
                }
            }
            val activityIntent = activity.intent
            val initialExtraScreen = try {
                // The "screen" extra selects an initial screen. Missing extras or a missing key
                // give "", and any exception is printed and also gives "".
                if (activityIntent.extras != null) activityIntent.extras!!.getString("screen") ?: "" else ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // The nav controller, the CastManager singleton and the given AuthViewModel are
            // provided as composition locals to the home screen lambda. The intent is re-read on
            // every run of this function, since nothing above is remembered.
            ComposerUtils.CompositionLocalProvider(
                arrayOf(
                    AppLocals.LocalNavController.provides(navController),
                    AppLocals.LocalCastManager.provides(CastManager.INSTANCE),
                    AppLocals.LocalAuthViewModel.provides(authViewModel)
                ),
                ComposableLambdaKt.rememberComposableLambda(
                    2060671725,
                    composer,
                    HomeScreenLambda(activity, navController, autoInitialPlaylist, initialExtraScreen, changed, 0)
                ),
                composer,
                56
            )
            composer.endRestartGroup()?.block = AuthContentLambda(activity, authViewModel, changed, 1)
        }
    }
}
