// The media3 util classes under the short names "o2" the app uses.
package o2

typealias a_2 = androidx.media3.common.util.Assertions
typealias o_2 = androidx.media3.common.util.ParsableByteArray
typealias s_2 = androidx.media3.common.util.SystemHandlerWrapper
typealias v_2 = androidx.media3.common.util.Util
