// Stand-in for Gson's default container constructors under the renamed "creators" name (chosen by
// kind): 20 a LinkedHashSet, 21 an ArrayList, 22 a ConcurrentHashMap, 23 a LinkedHashMap.
package creators

import com.google.gson.internal.ObjectConstructor

class ContainerFactory(@JvmField val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = when (kind) {
        20 -> LinkedHashSet<Any?>()
        21 -> ArrayList<Any?>()
        22 -> java.util.concurrent.ConcurrentHashMap<Any?, Any?>()
        23 -> LinkedHashMap<Any?, Any?>()
        else -> throw IllegalArgumentException("factory kind $kind")
    }
}
