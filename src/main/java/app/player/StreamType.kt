// How a stream's media is packaged, as PlayerController.detectStreamType tells it from the URL's
// extension: an HLS playlist, a DASH manifest or a plain (progressive) file.
package app.player

enum class StreamType {
    HLS,
    DASH,
    PROGRESSIVE,
}
