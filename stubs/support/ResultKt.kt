// Holder under the name "support.ResultKt": crashlytics() = FirebaseCrashlytics.getInstance().
package support

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ResultKt {
    @JvmStatic
    fun crashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
