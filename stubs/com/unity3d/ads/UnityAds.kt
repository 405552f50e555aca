// Stand-in for Unity Ads (com.unity3d.ads), which cannot be had: no ad service is reached.
// Initialisation completes; every load answers "no fill" unless a test's own call of
// [UnityAds.setAvailable] has made an ad of that placement available; a loaded ad, when shown,
// calls the show listener's start and then its completion, and must be loaded again before the
// next show. Listeners are called at once, on the caller's thread.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

object UnityAds {
    enum class UnityAdsInitializationError { INVALID_ARGUMENT }

    enum class UnityAdsLoadError { INITIALIZE_FAILED, NO_FILL }

    enum class UnityAdsShowError { NOT_INITIALIZED, NOT_READY }

    enum class UnityAdsShowCompletionState { COMPLETED }

    private var initialized = false
    private val available = mutableSetOf<String>()
    private val loaded = mutableSetOf<String>()

    /** Initialises the SDK for a game id; only an empty id fails. */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context, gameId: String, testMode: Boolean, listener: IUnityAdsInitializationListener?) {
        if (gameId.isEmpty()) {
            listener?.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id is empty")
            return
        }
        initialized = true
        listener?.onInitializationComplete()
    }

    /** Makes an ad of [placementId] available to the following loads, or no longer available. */
    @JvmStatic
    @Synchronized
    fun setAvailable(placementId: String, isAvailable: Boolean) {
        if (isAvailable) available.add(placementId) else available.remove(placementId)
    }

    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener?) {
        val error = synchronized(this) {
            when {
                !initialized -> UnityAdsLoadError.INITIALIZE_FAILED
                placementId !in available -> UnityAdsLoadError.NO_FILL
                else -> {
                    loaded.add(placementId)
                    null
                }
            }
        }
        when (error) {
            null -> listener?.onUnityAdsAdLoaded(placementId)
            UnityAdsLoadError.INITIALIZE_FAILED ->
                listener?.onUnityAdsFailedToLoad(placementId, error, "Unity Ads is not initialized")
            UnityAdsLoadError.NO_FILL ->
                listener?.onUnityAdsFailedToLoad(placementId, error, "No fill for placement $placementId")
        }
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, showOptions: UnityAdsShowOptions?, listener: IUnityAdsShowListener?) {
        val error = synchronized(this) {
            when {
                !initialized -> UnityAdsShowError.NOT_INITIALIZED
                !loaded.remove(placementId) -> UnityAdsShowError.NOT_READY
                else -> null
            }
        }
        if (error != null) {
            listener?.onUnityAdsShowFailure(placementId, error, "Placement $placementId is not ready to show")
            return
        }
        listener?.onUnityAdsShowStart(placementId)
        listener?.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
    }
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()

    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String)
}

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String)

    fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String)

    fun onUnityAdsShowStart(placementId: String)

    fun onUnityAdsShowClick(placementId: String)

    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
}

/** Options of a show; none are read. */
class UnityAdsShowOptions
