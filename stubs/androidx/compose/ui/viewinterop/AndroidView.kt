// Stand-in for Compose UI's AndroidView: the view is made once by its factory (with the context
// of the composition), updated on every pass and released when it leaves the composition. It is
// recorded as a "view" node; nothing is drawn.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.platform.LocalContext

/** The hosted view and what to do when it leaves. */
private class HostedView(val view: View, val onRelease: ((View) -> Unit)?) : RememberObserver {
    override fun onForgotten() { onRelease?.invoke(view) }
    override fun onAbandoned() = onForgotten()
}

@Suppress("UNCHECKED_CAST")
private fun <T : View> hostView(
    composer: Composer,
    factory: (Context) -> T,
    modifier: Modifier,
    onReset: ((T) -> Unit)?,
    onRelease: ((T) -> Unit)?,
    update: (T) -> Unit,
) {
    emitNode("view", modifier, composer) {
        var hosted = composer.rememberedValue()
        if (hosted !is HostedView) {
            hosted = HostedView(factory(composer.consume(LocalContext)), onRelease as ((View) -> Unit)?)
            composer.updateRememberedValue(hosted)
        }
        val view = hosted.view as T
        update(view)
    }
}

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) =
    hostView(currentComposer, factory, modifier, null, null, update)

fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) = hostView(currentComposer, factory, modifier, onReset, onRelease, update)

/** The compiled forms: the functions are Function1 objects, the composer is passed. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) =
        hostView(
            composer, factory as (Context) -> View, modifier ?: Modifier, null, null,
            (update ?: { _: View -> }) as (View) -> Unit,
        )

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        factory: Function1<*, *>,
        modifier: Modifier,
        onReset: Function1<*, *>?,
        onRelease: Function1<*, *>?,
        update: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) = hostView(
        composer, factory as (Context) -> View, modifier, onReset as ((View) -> Unit)?, onRelease as ((View) -> Unit)?,
        update as (View) -> Unit,
    )
}
