// Holder for OkHttp 4's internal utilities (okhttp3.internal.Util, in the served okhttp jar) under
// the short package "bb" of the compiled code: e is the UTC time zone that cookie dates are read in.
package bb

import java.util.TimeZone
import okhttp3.internal.UTC

object b_2 {
    @JvmField
    val e: TimeZone = UTC
}
