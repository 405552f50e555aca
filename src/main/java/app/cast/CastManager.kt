/*
 * Keeps app-wide casting state and drives two back ends: Google Cast receivers through MediaRouter
 * and DLNA renderers through DlnaRenderer. Discovery fills deviceList from RouteListener and from
 * the DLNA listener. connect records one device as current, load sends media to it, and disconnect
 * or reset tear playback down and restart discovery. Each of connect, disconnect, startSearch,
 * load and reset returns at once when castAvailable is false.
 */
package app.cast

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.F_2
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import app.ads.CastSettings
import app.device.DeviceType
import app.device.DeviceTypes
import app.model.Link
import app.model.MediaItem
import app.model.Stream
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.rallerel.App
import com.rallerel.services.CastService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CastManager : CastManagerMembers {

    val connectionState = F_2(DiscoveryState.IDLE)
    val connectionState2 = connectionState

    /**
     * Read on first access to this object, so App.instance must be set before then.
     */
    val appContext: Context = App.instance.applicationContext
    private var currentDevice: MutableState<UpnpDevice?> = mutableStateOf(null)
    /**
     * The DLNA listener and RouteListener's add and remove callbacks lock on this list before
     * changing it, and they check ids so that each id is listed once.
     */
    val deviceList: MutableList<UpnpDevice> = mutableStateListOf()
    val castStatus: MutableState<CastStatus> = mutableStateOf(CastStatus.IDLE)
    private val available: MutableState<Boolean> = mutableStateOf(true)
    val progress: MutableIntState = mutableIntStateOf(0)
    val duration: MutableIntState = mutableIntStateOf(0)
    private val volume: MutableFloatState = mutableFloatStateOf(0f)
    val remoteClient: MutableState<RemoteMediaClient?> = mutableStateOf(null)
    private val castListener = RouteListener()
    private val castStateListener = CastStateListener { state ->
        if (state == CastState.CONNECTED) connectionState.f(DiscoveryState.CONNECTED)
    }
    var dlnaManager: DlnaRenderer? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Gets DLNA devices once startSearch sets it as DlnaRenderer's controller; a device whose id
     * is already listed, even a Cast route's id, is dropped.
     */
    private val mediaRouterListener = object : DeviceListener {
        override fun addDevice(device: DlnaDevice) {
            synchronized(deviceList) {
                if (deviceList.none { it.id == device.id }) deviceList.add(device)
            }
        }
    }
    var castAvailable = false
    var autoConnect = false
    /**
     * False whenever castAvailable is false, whatever connectionState2 holds.
     */
    @get:JvmStatic @get:JvmName("getIsConnected") val isConnected: Boolean
        get() {
            if (!castAvailable) return false
            return connectionState2.d() == DiscoveryState.CONNECTED
        }

    init {
        // Any exception in this block is swallowed and setup moves on to the DLNA step.
        try {
            // Cast is enabled only outside TV mode, with Play services reporting SUCCESS and a
            // CastContext that can be created; the first getSharedInstance call is only a probe.
            val uiModeManager = appContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Google Cast is not used on TV devices
            var isCastSupported = uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS

            try {
                CastContext.getSharedInstance(appContext)
            } catch (e: Exception) {
                isCastSupported = false
            }
            if (isCastSupported) {
                castAvailable = true
                CastContext.getSharedInstance(appContext)
                    .addCastStateListener(castStateListener)
                CastSessionListener.register(appContext)
            } else {
                castAvailable = false
            }
        } catch (e: Exception) {
        }
        // Runs even when Cast setup failed, so a phone can still cast over DLNA; castAvailable
        // turns true only after DlnaRenderer is built.
        try {
            // DLNA rendering is only offered on phones
            if (DeviceTypes.detectDeviceType(appContext) ==
                        DeviceType.PHONE
            ) {
                dlnaManager = DlnaRenderer(appContext)
                castAvailable = true
            }
        } catch (e: Exception) {
        }
    }

    fun setCurrentDevice(device: UpnpDevice?) {
        currentDevice.value = device
    }

    fun getCurrentDevice(): UpnpDevice? = currentDevice.value

    fun getRemoteClient(): RemoteMediaClient? = remoteClient.value


    fun connect(device: UpnpDevice) {
        if (!castAvailable) return
        // The device is marked CONNECTING and made current before any back-end work, and that work
        // finishes asynchronously.
        device.connectionState = ConnectionState.CONNECTING
        setCurrentDevice(device)
        connectionState2.f(DiscoveryState.CONNECTING)
        when (device) {
            is ChromeCastDevice -> {
                MediaRouter.getInstance(appContext)
                    .selectRoute(device.route)
            }

            is DlnaDevice -> {
                dlnaManager?.let {
                    it.currentMedia = device
                    // Takes DlnaRenderer.currentTitle and currentArtist as they stand when connect
                    // is called.
                    val clientInfo = MediaItem(
                        113, "Nimbus", DlnaRenderer.currentTitle,
                        DlnaRenderer.currentArtist
                    )
                    it.nextUrlIndex = 0
                    // Reset, connect, play and status checks run in order in one coroutine.
                    it.viewModelScope.launch(Dispatchers.IO) {
                        it.resetState()
                        it.connect(device)
                        it.play(clientInfo)
                        it.checkStatus(device)
                    }
                    val applicationContext = it.context
                    // The service is started only once, so an already running service does not
                    // receive the new device name; from API 26 a foreground start is required for
                    // it.
                    if (!CastService.isRunning) {
                        val serverIntent = Intent(applicationContext, CastService::class.java)
                        device.deviceName?.let { name -> serverIntent.putExtra("device", name) }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            applicationContext.startForegroundService(serverIntent)
                        } else {
                            applicationContext.startService(serverIntent)
                        }
                    }
                }
            }
        }
    }

    fun disconnect() {
        if (!castAvailable) return
        connectionState2.f(DiscoveryState.SEARCHING)
        when (getCurrentDevice()) {
            is ChromeCastDevice -> {
                // Playback stops before the route is unselected, and the stored currentCastDevice
                // id is removed so RouteListener will not reconnect to this receiver.
                getRemoteClient()?.stop()
                MediaRouter.getInstance(appContext)
                    .unselect(2)
                val settings = appContext
                    .getSharedPreferences("magma", Context.MODE_PRIVATE)
                settings.edit { remove("currentCastDevice") }
            }

            is DlnaDevice -> {
                dlnaManager?.let {
                    // stopClient is launched but not awaited, so the service can stop before the
                    // renderer finishes.
                    it.viewModelScope.launch(Dispatchers.IO) { it.stopClient() }
                    CastService.instance?.stopSelf()
                }
            }
        }
        synchronized(deviceList) {
            deviceList.forEach { it.connectionState = ConnectionState.DISCONNECTED }
        }
        setCurrentDevice(null)
        startSearch()
    }

    /**
     * Does nothing more when connectionState.d() already equals SEARCHING, so repeat calls do not
     * register the router callback again.
     */
    fun startSearch() {
        if (!castAvailable || connectionState2.d() == null) return
        if (connectionState.d() != DiscoveryState.SEARCHING) {
            val selector = MediaRouteSelector.Builder()
                .addControlCategory("android.media.intent.category.LIVE_VIDEO")
                .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                .build()
            // MediaRouter must be used on the main thread; this launch is not awaited, so the
            // final connectionState.f call can run before the callback is registered.
            scope.launch(Dispatchers.Main) {
                MediaRouter.getInstance(appContext)
                    .addCallback(selector, castListener, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
            }
            // Once set as controller, mediaRouterListener receives DlnaRenderer's later finds;
            // replayed devices already in deviceList are ignored by addDevice.
            dlnaManager?.let {
                it.controller = mediaRouterListener
                // Report devices found before the listener was attached
                if (it.mediaList.isNotEmpty()) {
                    it.mediaList.forEach { device -> it.controller!!.addDevice(device) }
                }
            }
            connectionState.f(DiscoveryState.SEARCHING)
        }
    }

    /**
     * With no current device, or one of another UpnpDevice type, nothing is sent.
     */
    fun load(media: MediaItem) {
        if (!castAvailable) return
        when (getCurrentDevice()) {
            is ChromeCastDevice -> {
                val videoUrl = if (media is Stream) {
                    Regex("/hls/(\\d+)\\.m3u8").replace(media.url3) { HlsUrlRewriter(it) }
                } else {
                    media.url
                }
                val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                    .apply { putString(MediaMetadata.KEY_TITLE, media.name) }
                val mediaInfo = MediaInfo.Builder(videoUrl)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                // With no remote client yet, the load is skipped.
                getRemoteClient()?.load(
                    MediaLoadRequestData.Builder().setMediaInfo(mediaInfo.build())
                        .setAutoplay(true).build()
                )
            }

            is DlnaDevice -> {
                dlnaManager?.let {
                    // Unlike the Cast branch, this path reads url and writes the result back into
                    // the caller's MediaItem, so the change outlives the call.
                    val videoUrl = if (media is Stream) {
                        Regex("/hls/(\\d+)\\.m3u8").replace(media.url) { HlsUrlRewriter(it) }
                    } else media.url
                    media.url = videoUrl
                    if (media is Link) {
                        val proxyMode = media.proxy
                        // useProxy is true only for proxy 1, so other positive values still wrap
                        // the URL but with useProxy off; nothing is wrapped while CastService has
                        // no instance.
                        if (proxyMode > 0) {
                            CastService.instance?.let {
                                it.proxyServer?.useProxy = proxyMode == 1
                                val addr = it.proxyServer?.getBaseUrl() ?: ""
                                // Route the media through the local proxy server
                                if (!media.url.contains(addr)) {
                                    CastSettings.issued.add(media.url)
                                    if (media.url.endsWith(".m3u8") || media.url.endsWith(".ts")) {
                                        media.url = addr + java.net.URLEncoder
                                            .encode(media.url, "utf-8") + "_dlna_video.m3u8"
                                    } else {
                                        media.url = addr + java.net.URLEncoder
                                            .encode(media.url, "utf-8") + "_dlna_video.mp4"
                                    }
                                }
                            }
                        }
                    }
                    // retryCount and nextUrlIndex go back to 0 before each start, as connect also
                    // does for nextUrlIndex.
                    it.retryCount = 0
                    it.nextUrlIndex = 0
                    it.viewModelScope.launch(Dispatchers.IO) { it.start(media) }
                }
            }
        }
    }

    /**
     * Stops only the Google Cast side and zeroes the shared playback fields, whatever the current
     * device is; currentDevice and the DLNA renderer are left as they are.
     */
    fun reset() {
        if (!castAvailable) return
        getRemoteClient()?.stop()
        MediaRouter.getInstance(appContext)
            .unselect(2)
        remoteClient.value = null
        castStatus.value = CastStatus.IDLE
        connectionState2.f(DiscoveryState.IDLE)
        available.value = false
        progress.intValue = 0
        duration.intValue = 0
        volume.floatValue = 0f
        startSearch()
    }
}
