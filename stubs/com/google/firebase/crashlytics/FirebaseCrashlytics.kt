// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): keeps what it is given in
// memory (exceptions, log lines, custom keys) and sends nothing anywhere.
package com.google.firebase.crashlytics

/**
 * Holds exceptions, log lines and custom keys in memory and returns them as copies; Crashlytics
 * would upload them to Firebase instead.
 */
class FirebaseCrashlytics private constructor() {
    private val exceptionsKept = ArrayList<Throwable>()
    private val logKept = ArrayList<String>()
    private val keysKept = LinkedHashMap<String, Any?>()

    val recordedExceptions: List<Throwable> get() = synchronized(this) { ArrayList(exceptionsKept) }
    val logLines: List<String> get() = synchronized(this) { ArrayList(logKept) }
    val customKeys: Map<String, Any?> get() = synchronized(this) { LinkedHashMap(keysKept) }

    fun recordException(throwable: Throwable) {
        synchronized(this) { exceptionsKept.add(throwable) }
    }

    fun log(message: String) {
        synchronized(this) { logKept.add(message) }
    }

    fun setCustomKey(key: String, value: Any?) {
        synchronized(this) { keysKept[key] = value }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
