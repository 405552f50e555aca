// Writing a buffer to a file (missing from the first commit; app.net.NetworkUtils calls it).
package app.util

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

object FileUtils {
    @JvmStatic
    fun writeToFile(buffer: ByteBuffer, file: File) {
        FileOutputStream(file).channel.use { channel ->
            while (buffer.hasRemaining()) channel.write(buffer)
        }
    }
}
