// Holder for Compose UI's Android composition locals under the compiled code's names:
// a LocalConfiguration, b LocalContext, e LocalLifecycleOwner, f LocalView.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal

object AndroidCompositionLocals_androidKt {
    @JvmField val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext
    @JvmField val e: ProvidableCompositionLocal<Any?> = LocalLifecycleOwner
    @JvmField val f: ProvidableCompositionLocal<View> = LocalView

    @JvmStatic
    fun ProvideAndroidCompositionLocals(owner: View, content: Any?, composer: Composer, changed: Int) =
        androidx.compose.ui.platform.ProvideAndroidCompositionLocals(owner, content, composer, changed)
}
