// Merged holder under the short name "U9.a_2": kotlinx.serialization's serializers module type
// (as the app's serializer lookups name it) and n(context), which PlayerController.setUpPlayer
// calls with the application context. What n did is not known from its callers; here it keeps the
// context it is given.
package U9

import android.content.Context

abstract class a_2 {
    companion object {
        @JvmStatic
        var context: Context? = null
            private set

        @JvmStatic
        fun n(context: Context) {
            this.context = context
        }
    }
}
