// Holder for Glide's Util.getSnapshot under the renamed "helpers" name: a copy of a collection.
package helpers

object CollectionUtil {
    @JvmStatic
    fun snapshot(collection: Collection<*>): ArrayList<Any?> = ArrayList(collection)
}
