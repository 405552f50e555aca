// Stand-in for Compose UI's platform composition locals: the context, view, configuration,
// density, window and keyboard that composables read. A ComposeView provides them from its view;
// read where none is provided, they fail as in Compose.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.invokeComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

private fun noLocalProvidedFor(name: String): Nothing = error("CompositionLocal $name not present")

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { noLocalProvidedFor("LocalContext") }
val LocalView: ProvidableCompositionLocal<View> = staticCompositionLocalOf { noLocalProvidedFor("LocalView") }
val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    compositionLocalOf { noLocalProvidedFor("LocalConfiguration") }

/** The lifecycle owner of the content (a NavBackStackEntry, an activity...). */
val LocalLifecycleOwner: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { noLocalProvidedFor("LocalLifecycleOwner") }
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { noLocalProvidedFor("LocalDensity") }
val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }
val LocalWindowInfo: ProvidableCompositionLocal<WindowInfo> = staticCompositionLocalOf { WindowInfo() }
val LocalSoftwareKeyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> =
    staticCompositionLocalOf { KeyboardController() }
val LocalViewConfiguration: ProvidableCompositionLocal<ViewConfiguration> = staticCompositionLocalOf { ViewConfiguration() }

/** The window the content is in: there is one, and it has focus. */
open class WindowInfo {
    open val isWindowFocused: Boolean get() = true
}

interface SoftwareKeyboardController {
    fun show()
    fun hide()
}

/** The on-screen keyboard: there is none on the JVM; it only remembers whether it was asked to show. */
open class KeyboardController : SoftwareKeyboardController {
    var isShown = false
        private set

    override fun show() { isShown = true }
    override fun hide() { isShown = false }

    /** The compiled names of [hide] and [show]. */
    fun a() = hide()
    fun b() = show()
}

/** Touch timings and distances, Android's defaults. */
open class ViewConfiguration {
    open val longPressTimeoutMillis: Long get() = 400L
    open val doubleTapTimeoutMillis: Long get() = 300L
    open val doubleTapMinTimeMillis: Long get() = 40L
    open val touchSlop: Float get() = 8f
}

/** The locals a ComposeView gives its content, taken from [view]. */
fun androidCompositionLocals(view: View, lifecycleOwner: Any? = null): Array<ProvidedValue<*>> {
    val context = view.context
    val metrics = context.resources.displayMetrics
    val values = arrayListOf<ProvidedValue<*>>(
        LocalContext provides context,
        LocalView provides view,
        LocalConfiguration provides Configuration(context.resources.configuration),
        LocalDensity provides Density(metrics.density, context.resources.configuration.fontScale),
    )
    values.add(LocalLifecycleOwner provides (lifecycleOwner ?: context))
    return values.toTypedArray()
}

fun ProvideAndroidCompositionLocals(owner: View, content: () -> Unit) =
    CompositionLocalProvider(*androidCompositionLocals(owner), content = content)

/** The compiled form: [content] is a (Composer, Int) function. */
fun ProvideAndroidCompositionLocals(owner: View, content: Any?, composer: Composer, changed: Int) {
    composer.startProviders(androidCompositionLocals(owner))
    try {
        invokeComposable(content, composer)
    } finally {
        composer.endProviders()
    }
}
