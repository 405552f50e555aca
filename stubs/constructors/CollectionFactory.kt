// Stand-in for Gson's default collection constructors under the renamed "constructors" name (chosen
// by kind): 20 a TreeSet, 21 an ArrayDeque, 22 a ConcurrentSkipListMap, 23 a TreeMap, 24 Gson's
// LinkedTreeMap.
package constructors

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

class CollectionFactory(@JvmField val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = when (kind) {
        20 -> java.util.TreeSet<Any?>()
        21 -> java.util.ArrayDeque<Any?>()
        22 -> java.util.concurrent.ConcurrentSkipListMap<Any?, Any?>()
        23 -> java.util.TreeMap<Any?, Any?>()
        24 -> LinkedTreeMap<Any?, Any?>()
        else -> throw IllegalArgumentException("factory kind $kind")
    }
}
