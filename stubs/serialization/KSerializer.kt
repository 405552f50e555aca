// kotlinx.serialization's KSerializer under the renamed package "serialization" (the library is
// not served): the serializer a serializer cache hands out.
package serialization

interface KSerializer<T>
