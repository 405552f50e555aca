// Stand-in for the Realtime Database's CustomClassMapper under the renamed "mapping" name: converts
// a value read from the database (maps, lists, primitives) into a type, through Gson as the
// database stand-in does for beans; mappers caches per-class mappers (none are needed here).
package mapping

import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

object ClassMapper {
    @JvmField
    val mappers = ConcurrentHashMap<Class<*>, Any>()

    private val gson = Gson()

    @JvmStatic
    fun convert(value: Any?, type: Type): Any? = if (value == null) null else gson.fromJson(gson.toJsonTree(value), type)
}
