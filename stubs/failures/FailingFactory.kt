// Stand-in for Gson's object constructor that can only fail, under the renamed "failures" name:
// constructing throws a JsonIOException with its message.
package failures

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

class FailingFactory(@JvmField val message: String, @JvmField val kind: Int, @JvmField val flag: Boolean) : ObjectConstructor<Any?> {
    override fun construct(): Any? = throw JsonIOException(message)
}
