// Stand-in for AndroidX activity's ActivityResultRegistry and launchers: a registered contract
// gets a request code; launching starts its intent for a result, and the result that comes back
// with that code goes to the callback (kept until a callback is there to take it).
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.random.Random

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I, options: Any?)

    fun launch(input: I) = launch(input, null)

    abstract fun unregister()

    abstract val contract: ActivityResultContract<I, *>
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

abstract class ActivityResultRegistry {
    /** A registered callback with the contract that parses its results. */
    class CallbackAndContract<O>(@JvmField val callback: ActivityResultCallback<O>, @JvmField val contract: ActivityResultContract<*, O>)

    private val keyToRequestCode = HashMap<String, Int>()
    @JvmField val requestCodeToKey = HashMap<Int, String>()
    @JvmField val keyToCallback = HashMap<String, CallbackAndContract<Any?>>()
    @JvmField val launchedKeys = ArrayList<String>()
    @JvmField val pendingResults = HashMap<String, ActivityResult>()
    /** Outputs known at launch that came while no callback was there, kept for the next one. */
    @JvmField val parsedPendingResults = HashMap<String, Any?>()

    /** Starts what [contract] makes of [input], for a result under [requestCode]. */
    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: Any?)

    /** A launcher whose results go to [callback] while [lifecycleOwner] is at least STARTED. */
    fun <I, O> register(
        key: String,
        lifecycleOwner: LifecycleOwner,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        val lifecycle = lifecycleOwner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "LifecycleOwner $lifecycleOwner is attempting to register while current state is ${lifecycle.currentState}. LifecycleOwners must call register before they are STARTED."
        }
        registerKey(key)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    keyToCallback[key] = callbackAndContract(callback, contract)
                    takeParsed(key, callback)
                    pendingResults.remove(key)?.let { callback.onActivityResult(contract.parseResult(it.resultCode, it.data)) }
                }
                Lifecycle.Event.ON_STOP -> keyToCallback.remove(key)
                Lifecycle.Event.ON_DESTROY -> unregister(key)
                else -> {}
            }
        })
        return launcher(key, contract)
    }

    /** A launcher whose results always go to [callback], until it is unregistered. */
    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        registerKey(key)
        keyToCallback[key] = callbackAndContract(callback, contract)
        takeParsed(key, callback)
        pendingResults.remove(key)?.let { callback.onActivityResult(contract.parseResult(it.resultCode, it.data)) }
        return launcher(key, contract)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <O> callbackAndContract(callback: ActivityResultCallback<O>, contract: ActivityResultContract<*, O>) =
        CallbackAndContract(callback, contract) as CallbackAndContract<Any?>

    @Suppress("UNCHECKED_CAST")
    private fun <O> takeParsed(key: String, callback: ActivityResultCallback<O>) {
        if (parsedPendingResults.containsKey(key)) callback.onActivityResult(parsedPendingResults.remove(key) as O)
    }

    private fun <I, O> launcher(key: String, contract: ActivityResultContract<I, O>) = object : ActivityResultLauncher<I>() {
        override fun launch(input: I, options: Any?) {
            val requestCode = checkNotNull(keyToRequestCode[key]) {
                "Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $input. You must ensure the ActivityResultLauncher is registered before calling launch()."
            }
            launchedKeys.add(key)
            try {
                onLaunch(requestCode, contract, input, options)
            } catch (e: Exception) {
                launchedKeys.remove(key)
                throw e
            }
        }

        override fun unregister() = this@ActivityResultRegistry.unregister(key)

        override val contract: ActivityResultContract<I, *> get() = contract
    }

    private fun registerKey(key: String) {
        if (keyToRequestCode.containsKey(key)) return
        var code = Random.nextInt(0x10000 - 0x10000 / 2) + 0x10000 / 2
        while (requestCodeToKey.containsKey(code)) code = Random.nextInt(0x10000 - 0x10000 / 2) + 0x10000 / 2
        keyToRequestCode[key] = code
        requestCodeToKey[code] = key
    }

    fun unregister(key: String) {
        if (!launchedKeys.contains(key)) keyToRequestCode.remove(key)?.let { requestCodeToKey.remove(it) }
        keyToCallback.remove(key)
        pendingResults.remove(key)
        parsedPendingResults.remove(key)
    }

    /** Hands a result to the callback of [requestCode]; false when the code is not this registry's. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = requestCodeToKey[requestCode] ?: return false
        val registered = keyToCallback[key]
        if (registered != null && launchedKeys.remove(key)) {
            deliver(registered, resultCode, data)
        } else {
            pendingResults[key] = ActivityResult(resultCode, data)
        }
        return true
    }

    /** Hands an output known at launch to the callback of [requestCode]. */
    fun <O> dispatchResult(requestCode: Int, result: O): Boolean {
        val key = requestCodeToKey[requestCode] ?: return false
        launchedKeys.remove(key)
        val callback = keyToCallback[key]?.callback
        if (callback == null) parsedPendingResults[key] = result else callback.onActivityResult(result)
        return true
    }

    private fun <O> deliver(registered: CallbackAndContract<O>, resultCode: Int, data: Intent?) =
        registered.callback.onActivityResult(registered.contract.parseResult(resultCode, data))
}
