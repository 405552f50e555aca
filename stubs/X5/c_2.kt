// Holder for Firebase Crashlytics under the short name "X5.c_2" (a = recordException); it hands on
// to the stand-in com.google.firebase.crashlytics.FirebaseCrashlytics.
package X5

import com.google.firebase.crashlytics.FirebaseCrashlytics

class c_2 private constructor(@JvmField val crashlytics: FirebaseCrashlytics) {
    /** recordException. */
    fun a(throwable: Throwable) = crashlytics.recordException(throwable)

    companion object {
        private val shared by lazy { c_2(FirebaseCrashlytics.getInstance()) }

        @JvmStatic
        fun getInstance(): c_2 = shared
    }
}
