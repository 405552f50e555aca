// Stand-ins under the renamed "app.mediautil" names: media3's Assertions/Log pieces
// (Preconditions: checkState, logError) and the network type source (TypeSource: its current type).
package app.mediautil

import android.util.Log

object Preconditions {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
        Log.e("ExoPlayerImpl", message, throwable)
    }
}

fun interface TypeSource {
    fun currentType(): Int
}
