// Stand-ins for EmojiCompat's font request loader under the renamed "fonts" names: MetadataLoader
// (what loads the emoji metadata, telling a callback), FontMetadataLoader (the font request loader:
// its lock and the executor it loads on) and LoaderCallback (the callback handed on with the
// executor to shut down once loading ends).
package fonts

import java.util.concurrent.ThreadPoolExecutor
import startup.LoadCallback

interface MetadataLoader {
    fun load(callback: LoaderCallback)
}

class FontMetadataLoader {
    @JvmField
    val lock = Any()

    @JvmField
    var executor: java.util.concurrent.Executor? = null
}

class LoaderCallback(@JvmField val callback: LoadCallback, @JvmField val executor: ThreadPoolExecutor) : LoadCallback {
    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
