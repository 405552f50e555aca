// Holder for okio's File.toOkioPath under the short name "i6.e_2" (the preferences store's file).
package i6

import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

object e_2 {
    @JvmStatic
    fun K(file: File): Path = file.toOkioPath()
}
