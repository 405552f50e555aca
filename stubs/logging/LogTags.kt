// Holder for Firebase datatransport's Logging.getTag under the renamed "logging" name: a tag with
// the runtime's prefix.
package logging

object LogTags {
    @JvmStatic
    fun getTag(tag: String): String = "TRuntime.$tag"
}
