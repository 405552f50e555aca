// Stand-ins for Glide's encoding API under the renamed "encoding" names: the options of a load, and
// a resource encoder (how it encodes, and writing a resource to a file).
package encoding

import java.io.File

class Options {
    @JvmField val values = LinkedHashMap<String, Any?>()
}

interface ResourceEncoder {
    fun encodeStrategy(options: Options): Int

    fun encode(data: Any, file: File, options: Options): Boolean
}
