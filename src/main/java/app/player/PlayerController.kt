/*
 * Builds one media player and drives stream playback, request headers and progress reporting
 * through it. setUpPlayer creates the player with fixed buffer limits and track parameters,
 * attaches a listener and starts a background startup task. loadStream then picks a DASH, HLS or
 * progressive source from a given type or the URL extension and hands it to the player;
 * restartPlayback either resumes or calls loadStream again with isRefresh set. The player,
 * currentStream and runLoop fields each hold one of two kinds of value depending on which setup
 * path ran, so the casts below rely on that order. loadStream does nothing until setUpPlayer has
 * run, and setSessionPersistenceKey throws once frozen is true.
 */
package app.player

import A.P0
import A.V

import E2.L_2

import E5.K_2
import E5.e0_2
import E5.j0_2

import H2.p_2

import Ia.F_2
import Ia.O_2

import La.g0_2

import O0.G0_2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Pair

import androidx.media3.exoplayer.dash.DashMediaSource.Factory as DashMediaSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource.Factory as HlsMediaSourceFactory

import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.database.DatabaseException
import com.rallerel.util.Native

import app.dispatch4.A_2

import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.Objects
import java.util.UUID

import l2.C_2
import l2.Q_2
import l2.T
import l2.U
import l2.s_2
import l2.t
import l2.w_2
import l2.x_2
import l2.z_2

import model.Playable
import model.Stream

import o2.v_2

import q6.u_2

import s2.B_2
import s2.G_2
import s2.c0_2
import s2.m_2

import y2.n_2

class PlayerController {

    /* ----------------------------  FIELDS  ---------------------------- */

    @JvmField var frozen = false                     // configuration in use; also the isAds flag of setUpPlayer
    /**
     * Holds either the player or the logger, depending on which of setUpPlayer or initDefaults ran
     * first. setUpPlayer returns early once it holds the player and otherwise replaces the logger,
     * and initDefaults only creates the logger while it is null.
     */
    @JvmField var player: Any? = null                // player instance, or the logger created by initDefaults
    /**
     * loadStream reads this as a Playable for the same-stream check and the media URL, and
     * userAgent and addHeaders read its headers; initDefaults fills it only while it is null.
     */
    @JvmField var currentStream: Any? = null         // stream being played, or the event target
    @JvmField var authTokenProvider: Any? = null     // Auth-Token provider
    @JvmField var appCheckTokenProvider: Any? = null // App-Check Token provider
    /**
     * initDefaults stores an m6.c_2 here, which getExecutorService needs, while updateProgress
     * invokes the same field as an (Int) -> Unit callback.
     */
    @JvmField var runLoop: Any? = null               // RunLoop, or the progress callback
    /**
     * Written by the no-arg constructor (""), setUpPlayer (the device's ANDROID_ID), initDefaults
     * ("default" when null) and setSessionPersistenceKey; addHeaders sends it as X-Did and needs
     * it non-null.
     */
    @JvmField var sessionId: String? = null
    @JvmField var logLevel: Int = 0                  // level handed to the logger
    /**
     * The no-arg constructor puts an empty list here, so initDefaults finds it non-null and does
     * not build its User-Agent string; only the Int constructor leaves it null.
     */
    @JvmField var baseUserAgent: Serializable? = null // Base User-Agent
    /**
     * setConfig replaces this, and getPlatform casts it to L5.g_2 when it builds the platform, so
     * it has to be set before that first call.
     */
    @JvmField var firebaseApp: Any? = null
    @JvmField var platform: Any? = null

    /**
     * Gives the fields their defaults: an empty session id, log level 3, two empty lists and a
     * platform taken from g0_2.c(false).
     */
    constructor() {
        sessionId = ""
        logLevel = 3
        baseUserAgent = ArrayList<Any>()
        firebaseApp = ArrayList<Any>()
        platform = g0_2.c(false)
    }

    /**
     * Leaves every field at its declared value (frozen false, logLevel 0, everything else null),
     * so a later initDefaults fills in all the defaults.
     */
    constructor(unused: Int)

    @Synchronized
    fun freeze() {
        if (!frozen) {
            frozen = true
            initDefaults()
        }
    }

    /**
     * Returns the a field of the default run loop. The check below throws for any other kind of
     * runLoop value.
     */
    fun getExecutorService(): t6.b_2 {

        // Only the default RunLoop is supported.
        val pollRunLoop = runLoop as m6.c_2?
        if (pollRunLoop !is m6.c_2) {
            throw RuntimeException("Custom run loops are not supported!")
        }
        return pollRunLoop.a
    }

    /* ----------------------------  SETUP HELPERS  ---------------------------- */

    /** Creates a logger for the given component */
    fun createContext(contextName: String): ra.f_2 {
        // Passes the player field as the V argument, so initDefaults must store its logger there
        // before it calls this for the run loop.
        return ra.f_2(player as V?, contextName, null)
    }

    /** Returns the platform, creating it on first use */
    fun getPlatform(): l4.b_2 {
        // Lazily builds the platform from firebaseApp. The null check is made outside the lock,
        // and only the assignment is synchronized.
        if (platform == null) {
            synchronized(this) {
                platform = l4.b_2(firebaseApp as L5.g_2?)
            }
        }
        return platform as l4.b_2
    }

    val userAgent: String
        get() {
            // Returns the value of the first header whose key equals "user-agent" ignoring case.
            // For example, a header "User-Agent: Foo" yields "Foo", and later matching keys are
            // ignored.
            if ((currentStream as Playable?)?.headers() != null) {
                val headers = (currentStream as Playable).headers()!!
                for ((key, value) in headers) {
                    if (key.equals(
                            "user-agent",
                            ignoreCase = true
                        )
                    ) return value
                }
            }
            // Used when there is no current Playable, it has no headers, or no header matches.
            // Each data-source factory in loadStream is built with this value.
            return "Sample Viewer/8"
        }

    /* ----------------------------  INITIALISATION  ---------------------------- */

    fun setUpPlayer(context: Context, isAds: Boolean) {
        // Once the field holds the player, repeat calls do nothing. A logger left by initDefaults
        // is not a B_2, so setup continues and replaces it.
        if (player is B_2) return          // already initialised

        // Because frozen doubles as the ads flag, passing true here also makes
        // setSessionPersistenceKey throw and turns off the 1280/720 limit in loadStream.
        frozen = isAds
        //read the device id and compute the native hash
        try {
            // Any exception from this block, including one from the native hash or from launching
            // StartupTask, is printed and skipped. Player setup below still runs.
            val sessionId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            this.sessionId = sessionId
            U9.a_2.n(context.applicationContext)
            val appToken = Native()
            appToken.getHash(context.applicationContext)

            // continue setup in the background
            F_2.z(F_2.b(O_2.b), null, 0, StartupTask(context, null), 3)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /* LoadControl ------------------------------------------------- */

        s2.i_2.a(2000, 0, "bufferForPlaybackMs", "0")
        // This call and the four around it pass the same numbers later given to s2.i_2, each
        // paired with names. For example, 90000 is paired with 6000 as maxBufferMs against
        // minBufferMs.
        s2.i_2.a(6000, 0, "bufferForPlaybackAfterRebufferMs", "0")
        s2.i_2.a(6000, 2000, "minBufferMs", "bufferForPlaybackMs")
        s2.i_2.a(6000, 6000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        s2.i_2.a(90000, 6000, "maxBufferMs", "minBufferMs")
        val allocator = I2.f_2()
        // Buffer durations
        val MIN_BUFFER_MS = 6000
        val MAX_BUFFER_MS = 90_000               //~ 90 sec buffer
        val PLAYBACK_BUFFER_MS = 2_000           // 2 s to start playback
        val REBUFFER_MS = 6_000                  // 6 s after a rebuffer
        val TARGET_BYTES = -1                    // dynamic
        val PRIORITIZE_TIME = true

        // The constructor takes the allocator, min 6000, max 90000, 2000 before first playback,
        // 6000 after a rebuffer, a byte target of -1 and the prioritize-time flag, in that order.
        val loadControl = s2.i_2(
            allocator,
            MIN_BUFFER_MS,
            MAX_BUFFER_MS,
            PLAYBACK_BUFFER_MS,
            REBUFFER_MS,
            TARGET_BYTES,
            PRIORITIZE_TIME
        )

        val trackSelector = p_2(context)
        val available = trackSelector.d()
        // Build TrackSelectionParameters
        val trackParameters = H2.i_2(available)
        // Starts from the selector's current parameters (d()) and sets three flags, then installs
        // them on the selector through an H2.j_2 wrapper.
        trackParameters.P = true
        trackParameters.D = true
        trackParameters.H = true

        trackSelector.i(H2.j_2(trackParameters))

        val factory = m_2(context)
        val dataSourceFactory = l4.q_2(context)
        M2.l_2()
        val mediaSourceFactory = E2.h_2(dataSourceFactory)
        // Each of the three assignments is preceded by o2.a_2.i(!factory.u), and u is set to true
        // only after the last one. All three are therefore made while u is still false.
        o2.a_2.i(!factory.u)
        factory.d = A_2(mediaSourceFactory, 19)
        o2.a_2.i(!factory.u)
        factory.f = A_2(loadControl, 17)
        o2.a_2.i(!factory.u)
        factory.e = A_2(trackSelector, 18)
        o2.a_2.i(!factory.u)
        factory.u = true

        // The player is built from the factory only after all three A_2 wrappers (media source 19,
        // load control 17, track selector 18) are in place.
        val player = B_2(factory)

        player.d0(true)
        player.e0(PRIORITY_JOB)

        // Stored before the next lines because they cast this.player back to B_2 when they apply
        // the limit parameters.
        this.player = player

        // Starts from the player's current parameters (R()), calls h() on the builder and applies
        // the result with f0.
        val limitParameters = H2.i_2(player.R())
        limitParameters.h()
        (this.player as B_2).f0(limitParameters.e())

        // The listener gets this controller and the context, and it is registered on the player's
        // l member as the last step of setup.
        val listener = PlayerListener(this, context)
        val exo = this.player as B_2

        exo.l.a(listener)
    }

    companion object {
        private const val PRIORITY_JOB = 1
        /**
         * Both accessors read PlayerHolder on every call and keep no state in this companion.
         */
        @JvmStatic val holder: PlayerController get() = PlayerHolder.primary
        @JvmStatic val enabled: Boolean get() = PlayerHolder.flag
        /**
         * play and loadStream$default are identical: both forward all five arguments, including
         * mask, to loadWithDefaults.
         */
        @JvmStatic fun play(c: PlayerController, s: Playable?, t: StreamType?, r: Boolean, mask: Int) = loadWithDefaults(c, s, t, r, mask)
        @JvmStatic fun `loadStream$default`(c: PlayerController, s: Playable?, t: StreamType?, r: Boolean, mask: Int) = loadWithDefaults(c, s, t, r, mask)

        @JvmStatic
        fun detectStreamType(url: String): StreamType {
            var extension = ""
            try {
                val path =
                    URL(url).path //  "/path/to/movie.m3u"  (no query string)

                val lastSlash =
                    path.lastIndexOf('/')
                val fileName =
                    path.substring(lastSlash + 1) // "movie.m3u"

                //find the last dot in the file name and extract the actual extension
                val dot = fileName.lastIndexOf('.')
                // A trailing dot or no dot leaves the extension empty. For example, "file." has
                // its dot at index 4, which equals length - 1, so the result falls back to HLS.
                if (dot >= 0 && dot < fileName.length - 1) {
                    extension =
                        fileName.substring(dot + 1)
                }
            } catch (e: MalformedURLException) {
                // A malformed URL leaves extension empty, so such URLs are also typed HLS.
                e.printStackTrace()
            }
            //detect extension type
            val s = when {
                extension.isEmpty() -> StreamType.HLS          // default fallback
                // The prefix test is case-sensitive, so "M3U8" or "MPD" fall through to
                // PROGRESSIVE.
                extension.startsWith("m3u") -> StreamType.HLS  // covers m3u and m3u8
                extension.startsWith("mpd") -> StreamType.DASH
                else -> StreamType.PROGRESSIVE
            }
            s.toString()
            return s
        }
    }

    /* ------------------------------------------------------------------ */
    /* Initialise everything                                              */
    /* ------------------------------------------------------------------ */
    fun initDefaults() {
        /* a) Logger */

        if (player == null) {
            // Builds the logger at logLevel only when setUpPlayer has not already stored the
            // player. This must happen before createContext("RunLoop") below, which passes this
            // field as its V.
            getPlatform()
            player = V(logLevel)
        }

        getPlatform()

        // Only the Int constructor leaves this null, and then it receives a string built from the
        // device's SDK level.
        if (baseUserAgent == null) {
            getPlatform()
            val firebaseUA = "Firebase/5/20.3.1/" + Build.VERSION.SDK_INT + "/Android"
            baseUserAgent = firebaseUA
        }

        if (currentStream == null) {
            getPlatform()
            currentStream = d4.c_2(1)
        }

        /* b) Default RunLoop */
        if (runLoop == null) {
            // The run loop takes the platform built by the getPlatform calls above and a logger
            // named "RunLoop".
            val firebaseCache = platform as l4.b_2
            val context = createContext("RunLoop")
            runLoop = m6.c_2(firebaseCache, context)
        }

        /* c) Default session-id */
        if (sessionId == null) {
            sessionId = "default"
        }

        // Runs last, after every default is filled in. Both providers must be assigned beforehand,
        // or checkNotNull throws with the given message.
        Preconditions.checkNotNull(
            authTokenProvider as u_2?,
            "You must register an authTokenProvider before initializing Context."
        )
        Preconditions.checkNotNull(
            appCheckTokenProvider as u_2?,
            "You must register an appCheckTokenProvider before initializing Context."
        )
    }

    /**
     * Returns early when the stream is null or no player exists. An unchanged stream without
     * isRefresh only restarts playback. Otherwise progress is reported, the queue is cleared, a
     * source is built for the stream type and handed to the player.
     */
    fun loadStream(
        triggeredStream: Playable?,
        detectedType: StreamType? = null,
        isRefresh: Boolean = false,
    ) {
        Objects.toString(detectedType)
        // Read before currentStream is replaced below, so the equality test compares against the
        // previous stream.
        val sameLink = currentStream as? Playable
        //ignore if stream is null
        if (triggeredStream == null) return
        //ignore if player is not initialized
        if (player == null) return
        //if the entire media source is the same, just restart if possible
        if (sameLink != null) {
            // restartPlayback may call back here with isRefresh = true, which skips this branch
            // and so cannot loop back into restartPlayback.
            if (sameLink == triggeredStream && !isRefresh) {
                restartPlayback()
                return
            }
        }

        //report current progress and clear the playlist
        updateProgress()
        // limit the video size
        if (!frozen &&
            triggeredStream is Stream
        ) {
            // Applied only when frozen (the ads flag) is false and the stream is a Stream. It
            // copies the current parameters, sets a = 1280 and b = 720, and writes them back with
            // f0.
            val p = player as B_2
            val params = H2.i_2(p.R())
            params.a = 1280
            params.b = 720
            (player as B_2).f0(H2.j_2(params))
        }
        // Set before the sources are built, because each branch reads the URL from currentStream
        // and not from triggeredStream.
        currentStream = triggeredStream

        (player as B_2).d0(true)
        //create factory
        val type = detectedType ?: detectStreamType(triggeredStream.url()!!)

        val playerState: P0 = player as B_2
        // h0() is called on the player only when o() reports true.
        if (playerState.o()) {
            (player as B_2).h0()
        }
        // Every branch builds its data-source factory with the current userAgent and this
        // controller. The mode argument is 2 for DASH, 1 for HLS and 0 for progressive.
        val mediaSource = when (type) {
            StreamType.DASH -> {

                val dash = StreamDataSourceFactory(userAgent, this, 2)

                val mediaSourceFactory = DashMediaSourceFactory(dash)
                mediaSourceFactory.h = StreamManifestParser()

                // Starts from l2.g_2.c and maps its name: "playready" and "widevine" select other
                // l2.g_2 constants, "clearkey" keeps the start value, and any other text is parsed
                // as a UUID.
                var keyScheme: UUID? = l2.g_2.c
                val dashKeyId = keyScheme.toString()
                v_2.a_4
                when (F0.c_2.R(dashKeyId)) {
                    "playready" -> keyScheme = l2.g_2.e
                    "widevine" -> keyScheme = l2.g_2.d
                    "clearkey" -> {}
                    else -> {
                        // A string that is not a valid UUID makes fromString throw; the exception
                        // is caught, so keyScheme stays null.
                        keyScheme = null
                        try {
                            keyScheme = UUID.fromString(dashKeyId)
                        } catch (e: RuntimeException) {
                            // not a UUID
                        }
                    }
                }
                ////////////////////////////////////////////////////////////
                val drmConfig = G0_2().apply {
                    // The DRM builder takes the scheme, the stream headers (only when there is at
                    // least one) and, for a Stream, a license URI taken from its link.
                    d = keyScheme!!
                    val fin = triggeredStream

                    //pass the stream headers on to the license request
                    if (fin.headers() != null) {
                        if (fin.headers()!!.isNotEmpty()) {

                            f = j0_2.a(fin.headers())

                        }
                    }

                    if (fin is Stream) {
                        val keyVal = fin.link
                        if (keyVal != null) {
                            // Any link not starting with "http" (which also admits "https") is
                            // replaced by "", so e becomes Uri.parse(""). For example, "abc" turns
                            // into an empty URI.
                            if (!keyVal.startsWith("http")) fin.link = ""
                            val license = fin.link
                            e = if (license == null) null else Uri.parse(license)
                        }
                    }

                }
                ////////////////////////////////////////////////////////////

                //finally create MediaSource itself
                val factory = j.u_2(false)
                K_2.b
                val subtitlesList = Collections.emptyList<Nothing>()
                val images = e0_2.e
                val adsConfig = l2.u_2()
                val dev = x_2.a

                // copy the DRM configuration into a fresh builder
                val drm = t(drmConfig)
                // Copies the fields of the built t back into a new G0_2, mapping a→d, b→e, c→f,
                // d→a, e_3→b, f→c, g→g and h→h.
                val streamConfig = G0_2(0)
                val keyId = drm.a
                streamConfig.d = keyId
                streamConfig.e = drm.b
                streamConfig.f = drm.c
                streamConfig.a = drm.d
                streamConfig.b = drm.e_3
                streamConfig.c = drm.f
                streamConfig.g = drm.g
                streamConfig.h = drm.h

                val link = (currentStream as Playable).url()
                val uri = if (link == null) null else Uri.parse(link)
                // Checked before the media item is built: field e may be set only when keyId is
                // set. The DRM configuration is attached only when keyId is non-null.
                o2.a_2.i(streamConfig.e == null || keyId != null)
                var mediaItem: w_2? = null
                // A null URL leaves mediaItem null, and mediaItem!! below then throws. Each branch
                // therefore requires the current Playable to have a URL.
                if (uri != null) {
                    val drmConfiguration = if (keyId != null) t(streamConfig) else null
                    mediaItem = w_2(
                        uri,
                        drmConfiguration,
                        subtitlesList,
                        images,
                        -9223372036854775807L
                    )
                }

                val loadingPool = s_2(factory)

                val mediaSourceType = l2.v_2(adsConfig)

                val mediaSourcev2 = z_2(

                    "",
                    loadingPool,
                    mediaItem,
                    mediaSourceType,
                    C_2.H,
                    dev
                )

                mediaItem!!
                var manifestParser: I2.q_2? =
                    mediaSourceFactory.h
                // Uses the StreamManifestParser set above, falling back to w2.e_2() only when h is
                // null.
                if (manifestParser == null) {
                    manifestParser = w2.e_2()
                }

                // When the item carries stream keys, the parser is wrapped together with them via
                // Q.v_2; otherwise it is used as-is.
                val streamKeys = mediaItem.d
                val parser: I2.q_2 =
                    if (!streamKeys.isEmpty()) Q.v_2(2, manifestParser, streamKeys) else manifestParser

                // The factory's c member produces this value from the finished media item, before
                // the source is constructed.
                val dataSourceSelector =
                    mediaSourceFactory.c.f(mediaSourcev2)

                v2.g_2(
                    mediaSourcev2,
                    mediaSourceFactory.b,
                    parser,
                    mediaSourceFactory.a,
                    mediaSourceFactory.d,
                    dataSourceSelector,
                    mediaSourceFactory.e,
                    mediaSourceFactory.f,
                    mediaSourceFactory.g
                )
            }

            StreamType.HLS -> {
                // Uses the same item-building steps as DASH but with an empty G0_2, so the check
                // below compares fields of a fresh builder.
                val hls = StreamDataSourceFactory(userAgent, this, 1)
                val factory = HlsMediaSourceFactory(
                    hls as y2.j_2
                )
                // Sets g on the HLS factory before any factory fields are read below; g is passed
                // to n_2 as its second-to-last argument.
                factory.g = true

                //finally create MediaSource itself
                val adsConfig = j.u_2(false)
                val streamConfig = G0_2()
                val subtitlesList =
                    Collections.emptyList<Nothing>()
                val images =
                    e0_2.e
                val subPool =
                    l2.u_2()
                val dev = x_2.a

                val link = (currentStream as Playable).url()
                val uri = if (link == null) null else Uri.parse(link)
                o2.a_2.i(streamConfig.e == null || streamConfig.d != null)
                var mediaItem: w_2? = null
                if (uri != null) {
                    val drmConfiguration = if (streamConfig.d != null) t(streamConfig) else null
                    mediaItem =
                        w_2(
                            uri,
                            drmConfiguration,
                            subtitlesList,
                            images,
                            -9223372036854775807L
                        )
                }

                val loadingPool = s_2(adsConfig)
                val mediaSourceType = l2.v_2(subPool)
                val mediaSourceV2 =
                    z_2(
                        "",
                        loadingPool,
                        mediaItem,
                        mediaSourceType,
                        C_2.H,
                        dev
                    )

                mediaItem!!
                val playlistParser = factory.b
                val streamKeys = mediaItem.d

                // Non-empty stream keys wrap the factory's playlist parser in l4.b_2(28, …);
                // otherwise the parser is used unchanged and also passed to the z2.c_2 tracker.
                val sourceVal: z2.o_2 =
                    if (!streamKeys.isEmpty()) {
                        l4.b_2(
                            28,
                            playlistParser,
                            streamKeys
                        )
                    } else {
                        playlistParser
                    }
                val extractorFactory = factory.a
                val drmManager = factory.e.f(mediaSourceV2)
                val loadErrorPolicy = factory.f
                val tracker = z2.c_2(hls, loadErrorPolicy, sourceVal)
                n_2(
                    mediaSourceV2,
                    hls,
                    extractorFactory,
                    factory.d,
                    drmManager,
                    loadErrorPolicy,
                    tracker,
                    factory.i,
                    factory.g,
                    factory.h
                )
            }

            StreamType.PROGRESSIVE -> {
                // Built from a new M2.l_2 and a B2.z_2(factory, 1) extractor. DRM comes from the
                // media item's tag rather than a factory.
                val progressive = StreamDataSourceFactory(userAgent, this, 0)
                //construct source
                val factory =
                    M2.l_2()

                val extractor = B2.z_2(factory, 1)
                val period = Any()

                val adsConfig = J6.f_2(false)
                val clippingConfig = j.u_2(false)
                val streamConfig = G0_2()
                val subtitles = Collections.emptyList<Nothing>()
                val images = e0_2.e
                val subPool = l2.u_2()
                val dev = x_2.a
                val link = (currentStream as Playable).url()
                val uri: Uri? =
                    if (link == null) null else Uri.parse(link)
                o2.a_2.i(streamConfig.e == null || streamConfig.d != null)
                val mediaItem = if (uri != null) {
                    val drmConfiguration = if (streamConfig.d != null) t(streamConfig) else null
                    w_2(
                        uri,
                        drmConfiguration,
                        subtitles,
                        images,
                        -9223372036854775807L
                    )
                } else {
                    null
                }
                val vConfig = s_2(clippingConfig)
                val mediaSourceType = l2.v_2(subPool)
                val mediaSourceV2 = z_2("", vConfig, mediaItem, mediaSourceType, C_2.H, dev)
                mediaItem!!
                // Both the item and its b member must be non-null here, because their c field is
                // read next.
                mediaSourceV2.b!!
                //if provided, create the DRM session manager for the given configuration
                var metadata: x2.m_2
                val tag = mediaSourceV2.b.c
                // With no tag, the constant x2.m_2.O0 is used. Otherwise ra.f_2.c(tag) supplies
                // the value, and drmManager!! requires that call to return non-null.
                if (tag == null) {
                    metadata = x2.m_2.O0
                } else {
                    synchronized(period) {
                        var drmManager: x2.f_2? = null
                        if (!tag.equals(null)) {
                            drmManager = ra.f_2.c(tag)
                        }
                        metadata = drmManager!!
                    }
                }
                L_2(mediaSourceV2, progressive, extractor, metadata, adsConfig)
            }
        }

        // Applies the new source to the player by calling d0(true), b0(mediaSource) and W() in
        // that order.
        kotlin.run {
            (player as B_2?)?.d0(true)
            (player as B_2?)?.b0(mediaSource)
            (player as B_2?)?.W()
        }
    }

    /**
     * Resumes without reloading when the player exists, O() is false, and either o() is true or
     * the current timeline window has an item. Otherwise it reloads currentStream through
     * loadStream with isRefresh set.
     */
    fun restartPlayback() {
        val state: P0? = player as B_2?
        state?.o()

        val exo = player as B_2?
        var currentItem: z_2? = null
        if (exo != null) {
            val timeline = exo.K()
            if (!timeline.q()) {
                // Reads the window at the player's current index G() into the shared a window; its
                // c field is the item checked below.
                currentItem = timeline.n(exo.G(), exo.a as Q_2, 0L).c
            }
        }
        Objects.toString(currentItem)

        val active = player as B_2?
        if (active != null && !active.O()) {
            val playing: P0? = player as B_2?
            var resume = playing != null && playing.o()
            if (!resume) {
                val endedPlayer = player as B_2?
                var item: z_2? = null
                if (endedPlayer != null) {
                    val timeline = endedPlayer.K()
                    if (!timeline.q()) {
                        item = timeline.n(endedPlayer.G(), endedPlayer.a as Q_2, 0L).c
                    }
                }
                resume = item != null
            }
            // A resume only calls d0(true). Every other case falls through to the reload below,
            // which is skipped when currentStream is null.
            if (resume) {
                val resumed = player as B_2? ?: return
                resumed.d0(true)
                return
            }
        }
        //finally, reload stream using previous properties
        val stream = currentStream as Playable?
        if (stream != null) loadStream(stream, isRefresh = true)
    }

    //for manually selecting a different track
    fun selectTrack(track: T, trackIndex: Int) {
        // Builds on the player's current parameters (R()), calls g with a U made from the track
        // and index, and applies the result with f0.
        val player = (this.player as B_2?) ?: return
        val trackSelectionParameters = H2.i_2(player.R())
        trackSelectionParameters.g(
            U(
                track,
                trackIndex
            )
        )
        player.f0(trackSelectionParameters.e())
    }

    /* ------------------------------------------------------------------ */
    /* Configuration                                                      */
    /* ------------------------------------------------------------------ */
    @Synchronized
    fun setConfig(config: L5.g_2) {
        // Synchronized but unguarded by frozen, so it can still run after freeze; only getPlatform
        // reads the value, and only while platform is null.
        firebaseApp = config
    }

    /**
     * The stream headers are added first, then the device values. X-Hash, X-Did and X-Hash2 are
     * skipped when empty, while X-Version is always added.
     */
    fun addHeaders(properties: q2.l_2) {
        if ((currentStream as Playable?)?.headers() != null) {
            if ((currentStream as Playable).headers()!!.isNotEmpty()) {
                for ((key, value) in (currentStream as Playable).headers()!!) {
                    properties.u(key, value)
                }
            }
        }
        //append device data
        if (Native.hash.isNotEmpty()) properties.u("X-Hash", Native.hash)
        // Needs sessionId to be non-null, which each constructor path plus initDefaults or
        // setUpPlayer provide. An empty id is simply left out.
        if (sessionId!!.isNotEmpty()) properties.u("X-Did", sessionId)
        if (Native.hash2.isNotEmpty()) properties.u("X-Hash2", Native.hash2)
        properties.u("X-Version", "8/1.0.7")
    }

    @Synchronized
    fun setSessionPersistenceKey(key: String?) {
        // Throws once frozen is true, which happens after freeze() or after setUpPlayer(context,
        // true).
        if (frozen) {
            throw DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use")
        }
        // Both null and "" are rejected. Any non-empty key is stored as is and later sent as
        // X-Did.
        if (key == null || key.isEmpty()) {
            throw IllegalArgumentException("Session identifier is not allowed to be empty or null!")
        }
        sessionId = key
    }

    /**
     * Returns when there is no player or when v_2.i(value, 0, 1) equals the stored Y. Otherwise it
     * stores the result in Y, passes it scaled by z.g to a0, and sends event 22 to the player's l
     * member.
     */
    fun setVolume(value: Float) {
        val exo =
            player as B_2? ?: return
        exo.o0()
        val clamped = v_2.i(value, 0.0f, 1.0f)

        // This early return keeps repeated calls with the same value from reaching a0 or sending
        // event 22.
        if (exo.Y == clamped) return

        exo.Y = clamped

        exo.a0(1, 2, exo.z.g * clamped)
        val s = s2.q_2(clamped)
        exo.l.g(22, s)
    }

    /**
     * Calls h0, hands the current position to the runLoop callback, then removes every item in the
     * player's o list and applies the resulting timeline state.
     */
    fun updateProgress() {
        val vplr = player as B_2? ?: return
        vplr.h0()
        //get current timer (in seconds)
        val currentTime = (vplr.I() / 1000).toInt()
        // The position is I() divided by 1000 and truncated, so 65900 gives 65. Nothing is
        // reported when runLoop is null.
        val l = runLoop as ((Int) -> Unit)?
        l?.invoke(currentTime)

        // remove every queued media item
        val exo = player as B_2?
        if (exo != null) {
            exo.o0()
            val holders = exo.o
            val size = holders.size
            // Because size is an Int, min(Int.MAX_VALUE, size) always equals size, so every holder
            // is removed.
            val removeCount = Math.min(Int.MAX_VALUE, size)
            if (size > 0 && removeCount != 0) {
                val playbackInfo = exo.g0
                val currentIndex = exo.M(playbackInfo)
                val contentPosition = exo.D(playbackInfo)
                val oldSize = holders.size
                // The F counter is incremented before Y(removeCount) changes the list, and the new
                // timeline is then built from what remains.
                exo.F++
                exo.Y(removeCount)
                val newTimeline = c0_2(holders, exo.J)
                val oldTimeline = playbackInfo.a
                var pair: Pair<Any, Long>
                // When both timelines have content, the old period's uid is looked up in the new
                // one. If it is missing, G_2.G picks a new index, and -1 yields an empty position.
                if (!oldTimeline.q() && !newTimeline.q()) {
                    val positionUs = v_2.N(contentPosition)
                    pair = oldTimeline.j(exo.a as Q_2, exo.n, currentIndex, positionUs)
                    val uid = pair.first
                    // A uid still present in the new timeline keeps the pair from the old timeline
                    // unchanged.
                    if (newTimeline.b(uid) == -1) {
                        val repeatMode = exo.D
                        val shuffle = exo.E
                        val newIndex = G_2.G(exo.a as Q_2, exo.n, repeatMode, shuffle, uid, oldTimeline, newTimeline)
                        if (newIndex != -1) {
                            val window = exo.a as Q_2
                            newTimeline.n(newIndex, window, 0L)
                            pair = exo.U(newTimeline, newIndex, v_2.a0(window.l))
                        } else {
                            pair = exo.U(newTimeline, -1, -9223372036854775807L)
                        }
                    }
                } else {
                    // If the old timeline had content and the new one is empty, index -1 is used
                    // with the fixed Long.MIN_VALUE + 1 position. Otherwise the old index and
                    // content position are kept.
                    val becameEmpty = !oldTimeline.q() && newTimeline.q()
                    pair = exo.U(
                        newTimeline,
                        if (!becameEmpty) currentIndex else -1,
                        if (becameEmpty) -9223372036854775807L else contentPosition
                    )
                }
                val newInfo = exo.T(playbackInfo, newTimeline, pair)
                val state = newInfo.e
                // When state e is neither 1 nor 4, every item was removed and currentIndex is at
                // or past the new item count, the state is switched to 4 via f(4).
                val finalInfo =
                    if (state != 1 && state != 4 && removeCount > 0 && removeCount == oldSize && currentIndex >= newInfo.a.p()) newInfo.f(4) else newInfo
                val shuffleOrder = exo.J
                val handler = exo.k.h
                val message = o2.s_2.b()
                // Message 20 carries removeCount as its second int and the shuffle order as its
                // object, and it is sent before l0 publishes the final info.
                message.a = handler.a.obtainMessage(20, 0, removeCount, shuffleOrder)
                message.b()
                // The third argument is true only when the b.a value of the new info differs from
                // the player's current g0.
                exo.l0(finalInfo, 0, !finalInfo.b.a.equals(exo.g0.b.a), 4, exo.J(finalInfo), -1, false)
            }
        }
    }
}
