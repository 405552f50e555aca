// Stand-in for Compose UI's ComposeView: an Android view that hosts a composition. Its content
// runs with the platform locals of the view (context, configuration, density...); what it shows is
// the composition's screen record.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.ComposableFunction
import androidx.compose.runtime.Composition
import androidx.compose.runtime.invokeComposable

open class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** The composition of the content set last, if any. */
    var composition: Composition? = null
        private set

    /** The owner provided as LocalLifecycleOwner (the activity when none is set). */
    var lifecycleOwner: Any? = null

    /** Composes [content] (a () -> Unit or a compiled (Composer, Int) function) in place of the old one. */
    fun setContent(content: Any?) {
        disposeComposition()
        val view = this
        val created = Composition(ComposableFunction { composer ->
            composer.startProviders(androidCompositionLocals(view, lifecycleOwner))
            try {
                invokeComposable(content, composer)
            } finally {
                composer.endProviders()
            }
        })
        composition = created
        created.compose()
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }
}
