// Holder for Gson's ReflectionHelper under the renamed "reflectutil" name: the accessor used to
// make members accessible (plain reflection here) and a constructor's description.
package reflectutil

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor

object ReflectionHelper {
    @JvmField
    val accessor: (AccessibleObject) -> Unit = { it.isAccessible = true }

    @JvmStatic
    fun describe(constructor: Constructor<*>): String =
        constructor.declaringClass.name + "#" + constructor.declaringClass.simpleName +
            constructor.parameterTypes.joinToString(",", "(", ")") { it.simpleName }
}
