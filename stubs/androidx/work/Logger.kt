// Stand-in for WorkManager's Logger: its log tags, and the logger itself, which logs nothing here.
package androidx.work

class Logger private constructor() {
    companion object {
        private const val PREFIX = "WM-"
        private const val MAX_TAG_LENGTH = 23

        /** The tag with WorkManager's prefix, cut to the 23 characters Android's log allows. */
        @JvmStatic
        fun tagWithPrefix(tag: String): String = (PREFIX + tag).take(MAX_TAG_LENGTH)

        private val instance = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}
