// Stand-in for Hilt's HiltViewModelFactory. The build has no Dagger-generated components, so it
// injects what Hilt itself binds for a view model (the application, as Application or as the
// application Context, and the view model's SavedStateHandle) through the view model's only
// constructor; a view model it cannot build so goes to the delegate factory.
package dagger.hilt.android.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

class HiltViewModelFactory(
    private val application: Application?,
    private val defaultArgs: Bundle?,
    private val delegateFactory: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val constructor = modelClass.constructors.singleOrNull()
        if (constructor == null || constructor.parameterCount == 0 || !constructor.parameterTypes.all(::isBound)) {
            return delegateFactory.create(modelClass, extras)
        }
        val withArgs = if (extras[DEFAULT_ARGS_KEY] == null && defaultArgs != null) {
            MutableCreationExtras(extras).also { it[DEFAULT_ARGS_KEY] = defaultArgs }
        } else {
            extras
        }
        val app = application ?: extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
        val args = constructor.parameterTypes.map { type ->
            if (type == SavedStateHandle::class.java) withArgs.createSavedStateHandle()
            else checkNotNull(app) { "No application to inject into $modelClass" }
        }
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*args.toTypedArray()) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)

    private fun isBound(type: Class<*>): Boolean =
        type == SavedStateHandle::class.java || type == Application::class.java || type == Context::class.java

    companion object {
        @JvmStatic
        fun createInternal(activity: Activity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
            HiltViewModelFactory(activity.application, activity.intent?.extras, delegateFactory)

        @JvmStatic
        fun createInternal(
            activity: Activity,
            owner: Any?,
            defaultArgs: Bundle?,
            delegateFactory: ViewModelProvider.Factory,
        ): ViewModelProvider.Factory = HiltViewModelFactory(activity.application, defaultArgs, delegateFactory)
    }
}
