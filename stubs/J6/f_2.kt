// Holder for the load error handling policy the app hands the progressive source under the short
// name "J6.f_2". The stand-in player reads a source once and does not retry, so the policy only
// keeps the flag it was made with.
package J6

class f_2(@JvmField val a: Boolean) : androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy()
