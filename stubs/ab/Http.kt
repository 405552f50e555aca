// Holders for OkHttp 4 (com.squareup.okhttp3:okhttp, a served jar) under the short package "ab"
// of the compiled code: the client and request are the real classes; the request builder, the
// request body, the response body and the media type are thin holders whose obfuscated members
// hand on to the real OkHttp objects.
package ab

import okhttp3.CacheControl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

typealias A_2 = OkHttpClient
typealias D_2 = Request

/** The request builder: `i` sets the URL, `g` makes it a POST of a body, `c` sets the cache
 *  control, `b` builds the request. */
class C_2 {
    @JvmField val delegate: Request.Builder = Request.Builder()

    fun i(url: String): C_2 = apply { delegate.url(url) }

    fun g(body: H_2): C_2 = apply { delegate.post(body.delegate) }

    fun c(cacheControl: CacheControl): C_2 = apply { delegate.cacheControl(cacheControl) }

    fun b(): Request = delegate.build()
}

/** A request body. */
class H_2(@JvmField val delegate: RequestBody) {
    companion object {
        /** A body holding [content] as text of the given media type. */
        @JvmStatic
        fun create(mediaType: w_2?, content: String): H_2 = H_2(content.toRequestBody(mediaType?.delegate))
    }
}

/** Cache controls of a request. */
object h_2 {
    /** Always asks the network; the API client has no response cache to answer from. */
    @JvmField val n: CacheControl = CacheControl.FORCE_NETWORK
}

/** A response body; [source] reads it through the okio holder. */
class N_2(@JvmField val delegate: ResponseBody) {
    fun source(): pb.i_2 = pb.C_2(delegate.source())
}

/**
 * A media type as parsed by the app's own parser: the string as given, its lower-cased type and
 * the flat list of parameter names and values. [d] matches "type/subtype" at the start of the
 * string (groups 1 and 2); [e] matches one ";name=value" parameter (group 1 the name, group 2 a
 * token value, group 3 a quoted value; a bare ";" matches with no name).
 */
class w_2(
    @JvmField val mediaType: String,
    @JvmField val type: String,
    @JvmField val parameters: Array<String?>
) {
    /** The same media type as OkHttp's own value. */
    val delegate: MediaType get() = mediaType.toMediaType()

    override fun toString(): String = mediaType

    override fun equals(other: Any?): Boolean = other is w_2 && other.mediaType == mediaType

    override fun hashCode(): Int = mediaType.hashCode()

    companion object {
        // RFC 7230 token characters.
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""

        @JvmField val d: java.util.regex.Pattern = java.util.regex.Pattern.compile("$TOKEN/$TOKEN")
        @JvmField val e: java.util.regex.Pattern =
            java.util.regex.Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}

/**
 * The patterns of a cookie's date tokens (RFC 6265, 5.1.1), each matching a whole token: [m] the
 * time "hh:mm:ss" (groups 1-3), [l] the day of month, [k] a month name (group 1; the name's index
 * in the pattern divided by four is the month, January being 1), [j] the year.
 */
object p_2 {
    @JvmField val j: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\d{2,4})[^\\d]*")
    @JvmField val k: java.util.regex.Pattern =
        java.util.regex.Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
    @JvmField val l: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\d{1,2})[^\\d]*")
    @JvmField val m: java.util.regex.Pattern =
        java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
}
