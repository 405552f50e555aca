// Holder for Coil's closeQuietly under the renamed "app.lifecycle.Closeables": closes, ignoring an
// exception other than a runtime one.
package app.lifecycle

import java.io.Closeable

object Closeables {
    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
