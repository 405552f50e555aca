// Stand-in for AndroidX lifecycle-viewmodel's ViewModelProvider and its factories: a view model
// is taken from the owner's store by key, or created by the factory and put there.
package androidx.lifecycle

import android.app.Application
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

open class ViewModelProvider @JvmOverloads constructor(
    private val store: ViewModelStore,
    private val factory: Factory,
    private val defaultCreationExtras: CreationExtras = CreationExtras.Empty,
) {
    constructor(owner: ViewModelStoreOwner) : this(owner.viewModelStore, defaultFactory(owner), defaultCreationExtras(owner))

    constructor(owner: ViewModelStoreOwner, factory: Factory) :
        this(owner.viewModelStore, factory, defaultCreationExtras(owner))

    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T =
            throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")

        fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)

        fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = create(modelClass.java, extras)
    }

    /** Creates a view model with its no-argument constructor. */
    open class NewInstanceFactory : Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = newInstance(modelClass)

        companion object {
            @JvmField
            val VIEW_MODEL_KEY: CreationExtras.Key<String> = object : CreationExtras.Key<String> {}

            @JvmStatic
            val instance: NewInstanceFactory by lazy { NewInstanceFactory() }
        }
    }

    /** Creates an AndroidViewModel with the application, any other view model as NewInstanceFactory does. */
    open class AndroidViewModelFactory(private val application: Application?) : NewInstanceFactory() {
        constructor() : this(null)

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val app = application ?: extras[APPLICATION_KEY]
            if (app != null && AndroidViewModel::class.java.isAssignableFrom(modelClass)) return createWith(modelClass, app)
            // With no application and an AndroidViewModel class, this falls to the no-argument
            // constructor and fails with RuntimeException, unlike AndroidX, which throws
            // IllegalArgumentException asking for APPLICATION_KEY.
            return super.create(modelClass)
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val app = application ?: throw UnsupportedOperationException(
                "AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras)."
            )
            return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) createWith(modelClass, app)
            else super.create(modelClass)
        }

        private fun <T : ViewModel> createWith(modelClass: Class<T>, app: Application): T = try {
            modelClass.getConstructor(Application::class.java).newInstance(app)
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }

        companion object {
            @JvmField
            val APPLICATION_KEY: CreationExtras.Key<Application> = object : CreationExtras.Key<Application> {}

            private var sInstance: AndroidViewModelFactory? = null

            @JvmStatic
            fun getInstance(application: Application): AndroidViewModelFactory =
                sInstance ?: AndroidViewModelFactory(application).also { sInstance = it }
        }
    }

    operator fun <T : ViewModel> get(modelClass: Class<T>): T {
        val name = modelClass.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return get("$DEFAULT_KEY:$name", modelClass)
    }

    operator fun <T : ViewModel> get(modelClass: KClass<T>): T = get(modelClass.java)

    @Suppress("UNCHECKED_CAST")
    operator fun <T : ViewModel> get(key: String, modelClass: Class<T>): T {
        val existing = store[key]
        if (modelClass.isInstance(existing)) return existing as T
        val extras = MutableCreationExtras(defaultCreationExtras)
        extras[NewInstanceFactory.VIEW_MODEL_KEY] = key
        val created = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass)
        }
        store.put(key, created)
        return created
    }

    companion object {
        internal const val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"

        internal fun defaultFactory(owner: ViewModelStoreOwner): Factory =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else NewInstanceFactory.instance

        internal fun defaultCreationExtras(owner: ViewModelStoreOwner): CreationExtras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

        internal fun <T> newInstance(modelClass: Class<T>): T = try {
            val constructor = modelClass.getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}

/** A view model that knows the application. */
open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    open fun <T : Application> getApplication(): T = application as T
}

/**
 * The default factory of activities and back stack entries: a view model whose constructor takes
 * a SavedStateHandle (and the application, for an AndroidViewModel) gets one made from the
 * owner's default arguments; any other is made as AndroidViewModelFactory makes it.
 */
open class SavedStateViewModelFactory @JvmOverloads constructor(
    private val application: Application? = null,
    private val defaultArgs: android.os.Bundle? = null,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val app = application ?: extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
        val isAndroid = AndroidViewModel::class.java.isAssignableFrom(modelClass)
        val signature = if (isAndroid && app != null) arrayOf(Application::class.java, SavedStateHandle::class.java)
        else arrayOf<Class<*>>(SavedStateHandle::class.java)
        val constructor = modelClass.constructors.firstOrNull { it.parameterTypes.contentEquals(signature) }
            ?: return if (app != null) ViewModelProvider.AndroidViewModelFactory(app).create(modelClass, extras)
            else ViewModelProvider.NewInstanceFactory.instance.create(modelClass)
        // The handle holds only the arguments and is tied to no saved-state registry, so its
        // values are not saved with the owner's state as AndroidX saves them.
        val handle = if (extras[DEFAULT_ARGS_KEY] != null) extras.createSavedStateHandle()
        else SavedStateHandle.createHandle(null, defaultArgs)
        @Suppress("UNCHECKED_CAST")
        return try {
            if (signature.size == 2) constructor.newInstance(app, handle) as T else constructor.newInstance(handle) as T
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Failed to instantiate $modelClass", e)
        }
    }

    /**
     * Without extras this still builds the view model from its constructor, unlike AndroidX, where
     * a factory constructed with no arguments throws UnsupportedOperationException here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)
}

/** A view model taken lazily from a store, with the factory and extras given. */
class ViewModelLazy<VM : ViewModel> @JvmOverloads constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty },
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer(), extrasProducer())
            .get(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
