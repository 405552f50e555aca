// Stand-in for Hilt's HiltViewModelFactory. The build has no Dagger-generated code, so it injects
// a view model through its only constructor: what Hilt itself binds (the application, as
// Application or as the application Context, and the view model's SavedStateHandle), and any
// other type through the application's component (an application that is a ComponentManager):
// a provision method of the component that returns the type, or a Provider of it. A view model
// it cannot build so goes to the delegate factory.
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
import java.lang.reflect.ParameterizedType
import javax.inject.Provider

class HiltViewModelFactory(
    private val application: Application?,
    private val defaultArgs: Bundle?,
    private val delegateFactory: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val app = application ?: extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
        val component = (app as? hilt.ComponentManager)?.let { runCatching { it.generatedComponent() }.getOrNull() }
        val constructor = modelClass.constructors.singleOrNull()
        if (constructor == null || constructor.parameterCount == 0 ||
            !constructor.parameterTypes.all { isBound(it) || provisionOf(component, it) != null }
        ) {
            return delegateFactory.create(modelClass, extras)
        }
        val withArgs = if (extras[DEFAULT_ARGS_KEY] == null && defaultArgs != null) {
            MutableCreationExtras(extras).also { it[DEFAULT_ARGS_KEY] = defaultArgs }
        } else {
            extras
        }
        val args = constructor.parameterTypes.map { type ->
            when {
                type == SavedStateHandle::class.java -> withArgs.createSavedStateHandle()
                isBound(type) -> checkNotNull(app) { "No application to inject into $modelClass" }
                else -> provisionOf(component, type)!!.invoke()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*args.toTypedArray()) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)

    private fun isBound(type: Class<*>): Boolean =
        type == SavedStateHandle::class.java || type == Application::class.java || type == Context::class.java

    /** How [component] provides a [type]: a no-argument method returning it, or returning a Provider of it. */
    private fun provisionOf(component: Any?, type: Class<*>): (() -> Any?)? {
        if (component == null) return null
        val methods = component.javaClass.methods.filter { it.parameterCount == 0 && it.declaringClass != Any::class.java }
        methods.firstOrNull { type.isAssignableFrom(it.returnType) && it.returnType != Any::class.java }?.let { m ->
            return { m.invoke(component) }
        }
        for (m in methods) {
            if (!Provider::class.java.isAssignableFrom(m.returnType)) continue
            val provided = (m.genericReturnType as? ParameterizedType)?.actualTypeArguments?.singleOrNull() as? Class<*> ?: continue
            if (type.isAssignableFrom(provided)) return { (m.invoke(component) as Provider<*>).get() }
        }
        return null
    }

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
