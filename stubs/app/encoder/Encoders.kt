// Names that the merged class app.net.NetworkUtils uses, missing from the first commit and named
// only there (smallest versions): an encoder of a resource to a file, and its options.
package app.encoder

import app.resource.Supplier
import java.io.File

class EncodeOptions

interface TypefaceSource<T> {
    fun getEncodeStrategy(options: EncodeOptions): Int
    fun encode(data: Supplier<T>, file: File, options: EncodeOptions): Boolean
}
