// A resource lookup by name under the renamed package "res" (CategoryRequest kind 13 reads an
// optional string of the app's resources).
package res

import android.content.Context

object ResourceLookup {
    /** The id of the named resource of that type in the app's package, 0 when there is none. */
    @JvmStatic
    fun getResourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
