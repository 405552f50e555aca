// A log sink as the merged class app.net.NetworkUtils implements it (missing from the first commit
// and named only there): it takes a bundle of values and filters values.
package app.logging

import android.os.Bundle

interface LogSink {
    fun consume(bundle: Bundle)
    fun test(value: Any?): Boolean
}
