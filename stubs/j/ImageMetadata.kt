// Holders under the short package "j" for Coil's image source pieces: ListItemHelper is the
// metadata of an image source (ImageSource.Metadata, a base with no members), ListHelper.buffer is
// okio's Source.buffer() (as the "pb" holder of a buffered source).
package j

import okio.Source
import pb.C_2

abstract class ListItemHelper

object ListHelper {
    @JvmStatic
    fun buffer(source: Source): C_2 = C_2(source)
}
