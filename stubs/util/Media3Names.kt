// media3 util classes under the renamed package "util" (which also holds other code).
package util

typealias Util = androidx.media3.common.util.Util
typealias Platform = androidx.media3.common.util.Util
typealias Checks = androidx.media3.common.util.Assertions
typealias SystemHandlerWrapper = androidx.media3.common.util.SystemHandlerWrapper
