// Stand-in for Compose UI's LocalContext: the Android context of the content (the activity that
// set it). Alone in this file so that Compose UI's own stand-in can take its place.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }
