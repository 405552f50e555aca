// kotlinx.serialization's generated class descriptor (PluginGeneratedSerialDescriptor) under the
// short name "Wa.x_2", with the one member its callers read: e, the names of its elements in order.
package Wa

open class x_2(@JvmField val serialName: String, @JvmField val e: Array<String>)
