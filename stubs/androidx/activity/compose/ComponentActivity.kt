// Stand-in for AndroidX activity-compose's setContent: the activity's content becomes a
// composition, composed at once, with the activity as LocalContext, LocalLifecycleOwner,
// LocalViewModelStoreOwner and LocalOnBackPressedDispatcherOwner. The activity keeps it
// (ComponentActivity.composition) and disposes of it when it is destroyed.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.ComposableFunction
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: () -> Unit) = setComposeContent(this, content)

/** Sets [content], a source-form () -> Unit or a compiled (Composer, Int) composable, as the activity's content. */
fun setComposeContent(activity: ComponentActivity, content: Any?) {
    activity.composition?.dispose()
    val locals: Array<ProvidedValue<*>> = arrayOf(
        LocalContext provides activity,
        LocalLifecycleOwner provides activity,
        LocalViewModelStoreOwner provides activity,
        LocalOnBackPressedDispatcherOwner provides activity,
    )
    val composition = Composition(ComposableFunction { composer ->
        composer.startProviders(locals)
        try {
            invokeComposable(content, composer)
        } finally {
            composer.endProviders()
        }
    })
    activity.composition = composition
    composition.compose()
}
