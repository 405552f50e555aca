// Stand-ins for Crashlytics' analytics hooks under the renamed "app.analytics" names:
// EventReceiver (told of each event Analytics logged) and EventLogger (hands a breadcrumb event to
// Analytics and waits for it to be logged).
package app.analytics

import android.os.Bundle

interface EventReceiver {
    fun onEventLogged(bundle: Bundle?, s: String?)
}

interface EventLogger {
    fun dispatchAndAwait(bundle: Bundle?)
}
