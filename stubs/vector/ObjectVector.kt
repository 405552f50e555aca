// Stand-in for Compose runtime's MutableVector under the renamed "vector" name: [content] holds the
// first [size] items.
package vector

class ObjectVector(content: Array<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var content: Array<Any?> = content as Array<Any?>

    @JvmField
    var size: Int = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
