// Stand-ins for Play Core's in-app update client under the renamed "app.nav" names: UpdateHolder
// (the update manager: context, service, install-state listeners), UpdateService (the Play Store
// update service and its connection), UpdateTask (the request and the runnable that posts it),
// UpdateInfo (the answer; fields keep the compiled names) and UpdateOptions. The service on this
// machine has no newer version of the app: every request is answered "no update available", so
// no update flow can start and no install state ever changes.
package app.nav

import android.app.PendingIntent
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.logging.Logger
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * What the update service tells of the app: [a] availability (1 no update, 2 update available),
 * [b] install status, [c] days since the update came out (null when none), [f] and [g] the intents
 * that start an immediate or a flexible update (null when that kind is not allowed).
 */
class UpdateInfo(
    @JvmField val packageName: String,
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int?,
    @JvmField val f: PendingIntent?,
    @JvmField val g: PendingIntent?,
) {
    companion object {
        const val UPDATE_NOT_AVAILABLE = 1
        const val UPDATE_AVAILABLE = 2
        const val INSTALL_STATUS_UNKNOWN = 0
    }
}

/** The kind of update asked for (0 flexible, 1 immediate) and whether asset packs may go. */
class UpdateOptions(@JvmField val appUpdateType: Int, @JvmField val allowAssetPackDeletion: Boolean)

/** The Play Store's update service. */
class UpdateService(@JvmField val context: Context) {
    /** The connection requests are posted on; requests run on the main thread. */
    class Connection {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        fun handler(): Handler = handler
    }

    @JvmField
    val connection: Connection? = Connection()

    /** Answers a request for the update info of [packageName]: there is no newer version. */
    internal fun requestUpdateInfo(packageName: String): UpdateInfo =
        UpdateInfo(packageName, UpdateInfo.UPDATE_NOT_AVAILABLE, UpdateInfo.INSTALL_STATUS_UNKNOWN, null, null, null)

    companion object {
        @JvmField
        val LOGGER = Logger("AppUpdateService")
    }
}

/**
 * A request to the update service. The 4-argument form asks [service] for the info of a package and
 * completes the source with it; the 5-argument form (kind 2) runs such a request on the connection.
 */
class UpdateTask private constructor(
    private val service: UpdateService?,
    private val source: TaskCompletionSource<UpdateInfo>,
    private val packageName: String?,
    private val request: UpdateTask?,
) : Runnable {
    constructor(
        service: UpdateService,
        source: TaskCompletionSource<UpdateInfo>,
        packageName: String,
        @Suppress("UNUSED_PARAMETER") failure: TaskCompletionSource<UpdateInfo>,
    ) : this(service, source, packageName, null)

    constructor(
        @Suppress("UNUSED_PARAMETER") connection: UpdateService.Connection,
        source: TaskCompletionSource<UpdateInfo>,
        @Suppress("UNUSED_PARAMETER") failure: TaskCompletionSource<UpdateInfo>,
        request: UpdateTask,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(null, source, null, request)

    override fun run() {
        if (request != null) {
            request.run()
            return
        }
        try {
            source.trySetResult(service!!.requestUpdateInfo(packageName!!))
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}

/** The in-app update manager of an app. */
class UpdateHolder(@JvmField val context: Context) {
    /** Listeners of install states; with no update, no state ever comes. */
    class Listeners {
        private val listeners = ArrayList<Any?>()

        fun register(listener: Any?) {
            synchronized(listeners) { listeners.add(listener) }
        }
    }

    @JvmField
    val service = UpdateService(context)

    @JvmField
    val listener = Listeners()

    companion object {
        const val REQUEST_CODE = 0

        /**
         * Starts the update flow that [options] names through [launcher] when [info] carries its
         * intent; returns false when it does not (this service never offers one).
         */
        @JvmStatic
        fun startUpdateFlowForResult(info: UpdateInfo, launcher: IntentSenderForResultStarter, options: UpdateOptions): Boolean {
            val intent = (if (options.appUpdateType == 1) info.f else info.g) ?: return false
            launcher.startIntentSenderForResult(intent.intentSender, REQUEST_CODE, null, 0, 0, 0, null)
            return true
        }
    }
}
