// Stand-in for AndroidX activity's ComponentActivity: an Activity that is a lifecycle owner (its
// onCreate..onDestroy move its LifecycleRegistry), keeps a ViewModelStore (cleared when it is
// destroyed for good), creates view models with a SavedStateHandle of its intent's extras, has an
// OnBackPressedDispatcher, and holds the composition that setContent started.
package androidx.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import android.content.Intent
import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.runtime.Composition
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Unlike AndroidX's ComponentActivity, this one is no SavedStateRegistryOwner and has no
 * saved-state registry to save into or restore from the instance-state bundle, so state such as
 * pending activity-result keys is not kept when the system recreates it.
 */
open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory,
    OnBackPressedDispatcherOwner, ActivityResultRegistryOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val contextListeners = CopyOnWriteArraySet<OnContextAvailableListener>()
    private var availableContext: Context? = null
    private var store: ViewModelStore? = null
    private var defaultFactory: ViewModelProvider.Factory? = null

    /** The composition the last setContent started, while the activity lives. */
    var composition: Composition? = null
        internal set

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val onBackPressedDispatcher: OnBackPressedDispatcher by lazy {
        OnBackPressedDispatcher { finishAfterBackPress() }
    }

    init {
        // Lifecycle events follow the activity's callbacks: up after each of onCreate, onStart and
        // onResume has run, down before onPause, onStop and onDestroy run.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) =
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            override fun onActivityPostStarted(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            override fun onActivityPostResumed(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            override fun onActivityPrePaused(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            override fun onActivityPreStopped(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            override fun onActivityPreDestroyed(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        lifecycleRegistry.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                availableContext = null
                composition?.dispose()
                composition = null
                if (!isChangingConfigurations) store?.clear()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        availableContext = this
        contextListeners.forEach { it.onContextAvailable(this) }
        super.onCreate(savedInstanceState)
    }

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        availableContext?.let { listener.onContextAvailable(it) }
        contextListeners.add(listener)
    }

    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        contextListeners.remove(listener)
    }

    fun peekAvailableContext(): Context? = availableContext

    override val viewModelStore: ViewModelStore
        get() {
            checkNotNull(application) { "Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call." }
            return store ?: ((lastNonConfigurationInstance as? ViewModelStore) ?: ViewModelStore()).also { store = it }
        }

    override fun onRetainNonConfigurationInstance(): Any? = store

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        defaultFactory ?: SavedStateViewModelFactory(application, intent?.extras).also { defaultFactory = it }

    /**
     * Only the application and the intent's extras go in, whereas AndroidX also adds the activity
     * under SAVED_STATE_REGISTRY_OWNER_KEY and VIEW_MODEL_STORE_OWNER_KEY, which factories that
     * build a SavedStateHandle from extras need.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        val extras = MutableCreationExtras()
        application?.let { extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = it }
        intent?.extras?.let { extras[DEFAULT_ARGS_KEY] = it }
        return extras
    }

    private val nextLocalRequestCode = AtomicInteger()

    /** Starts each launched contract's intent for a result; an output known at once is handed back on the main thread. */
    override val activityResultRegistry: ActivityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: Any?) {
            val synchronous = contract.getSynchronousResult(this@ComponentActivity, input)
            if (synchronous != null) {
                android.os.Handler(android.os.Looper.getMainLooper()).post { dispatchResult(requestCode, synchronous.value) }
                return
            }
            // Every contract's intent is started for a result, including permission requests and
            // IntentSenderRequest intents, which AndroidX instead hands to requestPermissions and
            // startIntentSenderForResult.
            startActivityForResult(contract.createIntent(this@ComponentActivity, input), requestCode, options as Bundle?)
        }
    }

    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
        activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, callback)

    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> = registry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, callback)

    @Deprecated("Use registerForActivityResult")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    @Suppress("DEPRECATION")
    private fun finishAfterBackPress() = super.onBackPressed()

    /** Lets [dispatcher] answer the platform's back invoker once the activity is created. */
    fun addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher) {
        lifecycleRegistry.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
        })
    }
}
