// Stand-in for Gson's reflective object constructors under the renamed "reflective" name (chosen
// by kind): 5 calls a no-args constructor; 4 allocates an instance without one (JDK Unsafe).
package reflective

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class ReflectiveFactory(@JvmField val target: Any, @JvmField val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = when (kind) {
        5 -> {
            val constructor = target as Constructor<*>
            try {
                constructor.newInstance()
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Failed to invoke constructor '$constructor' with no args", e.cause)
            }
        }
        4 -> {
            // Only JDK Unsafe is tried, outside the try, so without it this throws unwrapped,
            // unlike Gson, which falls back to Android's allocators.
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val field = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }
            try {
                unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(field.get(null), target as Class<*>)
            } catch (e: Exception) {
                throw JsonIOException("Unable to create instance of $target", e)
            }
        }
        else -> throw IllegalArgumentException("factory kind $kind")
    }
}
