// Firebase's LibraryVersionComponent.VersionExtractor under the short name "A.C_2" (the shrinker put
// it beside Compose animation's classes): reads a library's version from the context.
package A

import android.content.Context

fun interface C_2 {
    fun a(context: Context): String
}
