// Names of Coil's bitmap decoder that app.stream's files use, missing from the first commit:
// StreamSource (the decoder factory's EXIF orientation policy, no member is read) and
// StreamProcessor (the decoder: process is its suspend decode in compiled form, re-entered with
// its continuation frame app.stream.SuspendingCall).
package app.stream

interface StreamSource

interface StreamProcessor {
    fun process(continuation: kotlin.coroutines.Continuation<Any?>): Any?
}
