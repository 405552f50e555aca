/*
 * Chooses and shows interstitial ads for each CastMode across two ad networks, each manager
 * keeping loaded ads in an `ads` map keyed by placement ID. showInterstitial is the entry point: a
 * cached ad goes straight to showCachedAd, otherwise loadAd runs first and showCachedAd follows on
 * success. loadAd and showCachedAd share one shape, a Zenvovel result closure that falls through
 * to Unity when it receives false. init must run before any other call, because zenvovel and unity
 * are lateinit. Callers learn the outcome only through the Boolean callback.
 */
package app.ads

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ads2.UnityAdsLoadListener as UnityLoadListener
import app.ads2.UnityAdsManager as UnityManager
import app.ads2.UnityAdsShowListener as UnityShowListener
import app.ads2.ZenvovelInterstitialLoadListener as ZenvovelLoadListener
import app.ads2.ZenvovelAdsManager as ZenvovelManager
import app.ads2.ZenvovelInterstitialShowListener as ZenvovelShowListener
import app.playlist.AuthViewModel
import com.rallerel.App
import com.unity3d.ads.UnityAdsShowOptions
import com.zenvovel.ads.interstitial.InterstitialAd

/**
 * Singleton that picks the Zenvovel or Unity interstitial for each cast mode, trying Zenvovel first
 * and then Unity.
 */
object AdManager {
    /**
     * Read when the object is first touched, so App.instance must already be set by then.
     */
    private val app = App.instance
    val prefs = app.getSharedPreferences("magma", Context.MODE_PRIVATE)

    /**
     * Reading either manager before init throws UninitializedPropertyAccessException.
     */
    lateinit var zenvovel: ZenvovelManager
    lateinit var unity: UnityManager

    var retryDelaySeconds = 30

    /**
     * Must be called before isAdReady, loadAd, showInterstitial or showCachedAd, since all of them
     * read the lateinit managers.
     */
    fun init(context: Context) {
        context.getSharedPreferences("magma", Context.MODE_PRIVATE)
        zenvovel = ZenvovelManager(context)
        unity = UnityManager(context)
    }

    /**
     * Devuelve true si hay un anuncio cacheado listo para mostrar (sin hacer fetch).
     */
    fun isAdReady(mode: CastMode): Boolean {
        // The same mode-to-placement pairs are repeated in loadAd and showCachedAd, so a change
        // here must be made in all three places; the exhaustive when forces an update for any new
        // CastMode.
        return when (mode) {
            CastMode.VOD  -> zenvovel.ads.containsKey("a791c400-a6bc-489f-90a7-85039d8dfc8a") || unity.ads.containsKey("Interstitial_Vod")
            CastMode.CAST -> zenvovel.ads.containsKey("61599007-d088-4542-8925-ebe1e7bb3e4f") || unity.ads.containsKey("Interstitial_Cast")
            CastMode.M3U  -> zenvovel.ads.containsKey("be1d9657-7a98-48b2-aba0-a06c2c9241a5") || unity.ads.containsKey("Interstitial_Android")
        }
    }

    /**
     * Tries Zenvovel first and falls back to Unity only when Zenvovel reports failure or refuses to
     * load. The callback receives the final outcome.
     */
    fun loadAd(
        activity: Activity,
        mode: CastMode,
        callback: (Boolean) -> Unit
    ) {
            // Both IDs start empty and the exhaustive when below assigns both for every mode.
            var unityId = ""
            var zenvovelId = ""
            when (mode) {
           CastMode.M3U -> {
                    unityId = "Interstitial_Android"
                    zenvovelId = "be1d9657-7a98-48b2-aba0-a06c2c9241a5"
                }
           CastMode.VOD -> {
                    unityId = "Interstitial_Vod"
                    zenvovelId = "a791c400-a6bc-489f-90a7-85039d8dfc8a"
                }
           CastMode.CAST -> {
                    unityId = "Interstitial_Cast"
                    zenvovelId = "61599007-d088-4542-8925-ebe1e7bb3e4f"
                }
        }

        // No hay Zenvovel ID definido para este modo
        if (zenvovelId.isEmpty()) {
            callback(false)
            return
        }

        val zenvovelManager = zenvovel
        // Runs once per Zenvovel outcome: true ends the chain with callback(true), false hands
        // over to Unity.
        val onZenvovelResult: (Boolean) -> Unit = { zenvovelSuccess ->
            if (zenvovelSuccess) {
                callback(true)
            } else {
                // fallback a Unity
                if (unityId.isNotEmpty()) {
                    val unityManager = unity
                    val onUnityResult: (Boolean) -> Unit = { unitySuccess ->
                        callback(unitySuccess)
                    }
                    // A false from shouldLoad counts as a failed load and reports false without
                    // calling UnityAds.load.
                    if (!unityManager.shouldLoad(unityId)) {
                        onUnityResult(false)
                    } else {
                        // The Unity load result reaches callback through UnityLoadListener
                        // wrapping onUnityResult.
                        com.unity3d.ads.UnityAds.load(unityId, UnityLoadListener(onUnityResult, unityManager))
                    }
                } else {
                    callback(false)
                }
            }
        }
        // Example: mode VOD, Zenvovel shouldLoad false, Unity shouldLoad true and the load
        // succeeds, so callback(true) is called from the Unity listener.
        if (!zenvovelManager.shouldLoad(zenvovelId)) {
            onZenvovelResult(false)
        } else {
            // apply attaches the listener before loadAd() starts, so the load result goes through
            // ZenvovelLoadListener to onZenvovelResult.
            InterstitialAd(activity, zenvovelId).apply { setListener(ZenvovelLoadListener(onZenvovelResult, zenvovelManager, zenvovelId)) }.loadAd()
        }
    }

    fun showInterstitial(
        activity: Activity,
        mode: CastMode,
        callback: (Boolean) -> Unit
    ) {
        // When isFirstRun is false no ad is loaded or shown and the caller is told to proceed.
        if (!AuthViewModel.isFirstRun)

        {callback(true)
            return}

        // A cached ad is shown directly, without loading.
        if (isAdReady(mode))
        {showCachedAd(activity, mode) { callback(it) }
        return}

        // No hay anuncio cacheado: intentar cargar primero.
        loadAd(activity, mode) { loaded ->
            if (loaded) {
                // showCachedAd only finds an ad that is present in a manager's ads map, so this
                // step works only if the successful load left one there.
                showCachedAd(activity, mode) { callback(it) }
            } else {
                // Load failed: without POST_NOTIFICATIONS a dialog is shown and false is reported;
                // with it granted, true is reported and the caller continues without an ad.
                if (ContextCompat.checkSelfPermission(App.instance, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    val builder = AlertDialog.Builder(activity)
                    // Captured by both button lambdas; only the negative button clears it.
                    var dont = true
                    builder.setTitle("Notificaciones desactivadas")
                    builder.setMessage("Para recibir avisos importantes, activa las notificaciones.")
                    builder.setPositiveButton(
                        "Activar"
                    ) { _, _ ->
                        if (dont) Toast.makeText(
                            activity,
                            "La siguiente vez solo cerraras la aplicación",
                            Toast.LENGTH_SHORT
                        ).show()
                        if (dont) activity.onBackPressed()

                        // Opens the system app-details settings screen so notifications can be
                        // enabled there.
                        val intent =
                            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri = Uri.fromParts(
                            "package",
                            "com.rallerel",
                            activity.packageName
                        )
                        intent.setData(uri)
                        activity.startActivity(intent)
                        if (!dont) activity.onBackPressed()
                    }
                    builder.setNegativeButton(
                        "Ahora no"
                    ) { _, _ ->
                        dont = false
                        activity.onBackPressed()
                    }
                    builder.show()
                    // show() does not block, so false is reported right away, before any button is
                    // pressed.
                    callback(false)
                }else
              callback(true)
            }
        }
    }

    /**
     * Shows only what is already cached and never loads; the ID pairs must match isAdReady and
     * loadAd.
     */
    fun showCachedAd(activity: Activity, mode: CastMode, callback: (Boolean) -> Unit) {
        var unityId = ""
        var zenvovelId = ""
        when (mode) {
           CastMode.M3U -> {
                unityId = "Interstitial_Android"
                zenvovelId = "be1d9657-7a98-48b2-aba0-a06c2c9241a5"
            }
           CastMode.VOD -> {
                unityId = "Interstitial_Vod"
                zenvovelId = "a791c400-a6bc-489f-90a7-85039d8dfc8a"
            }
           CastMode.CAST -> {
                unityId = "Interstitial_Cast"
                zenvovelId = "61599007-d088-4542-8925-ebe1e7bb3e4f"
            }
        }

        if (zenvovelId.isEmpty()) {
            callback(false)
            return
        }

        val zenvovelManager = zenvovel
        val onZenvovelResult: (Boolean) -> Unit = { zenvovelSuccess ->
            if (zenvovelSuccess) {
                callback(true)
            } else {
                if (unityId.isNotEmpty()) {
                    val unityManager = unity
                    val onUnityResult: (Boolean) -> Unit = { unitySuccess ->
                        callback(unitySuccess)
                    }
                    // Unity counts as ready only when its ads map holds the placement; the real
                    // show result arrives through UnityShowListener.
                    if (!unityManager.ads.containsKey(unityId)) {
                        onUnityResult(false)
                    } else {
                        UnityAdsShowOptions()
                        com.unity3d.ads.UnityAds.show(activity, unityId, UnityAdsShowOptions(), UnityShowListener(onUnityResult, unityManager))
                    }
                } else {
                    callback(false)
                }
            }
        }
        val ads = zenvovelManager.ads
        // Example: the map has the Zenvovel ID but the ad is null or not isAvailable, so Unity is
        // tried and that entry stays in the map.
        if (!ads.containsKey(zenvovelId)) {
            onZenvovelResult(false)
        } else {
            val ad = ads[zenvovelId]
            if (ad != null && ad.isAvailable) {
                // Removed before showing, so a later isAdReady no longer reports this ad and the
                // same object is not shown twice.
                ads.remove(zenvovelId)
                ad.apply { setListener(ZenvovelShowListener(onZenvovelResult, zenvovelManager, zenvovelId)) }.show()
            } else onZenvovelResult(false)
        }
    }
}
