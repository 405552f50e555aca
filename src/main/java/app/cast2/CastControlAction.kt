/*
 * Acts as a zero-argument function object whose job is picked by kind. Kind 0 returns the current
 * device value from CastManager.deviceHolder, so it can serve as a snapshotFlow source. Kinds 1
 * and 2 seek the remote media client back or forward by ten seconds. Kind 3 resets CastManager,
 * and any other kind disconnects it. Every kind except 0 returns Unit.
 */
package app.cast2

import app.cast.CastManager
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlin.jvm.internal.Lambda

class CastControlAction(
    val controller: CastManager,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return CastManager.deviceHolder.current().value
            }
            1 -> {
                // Seek back 10 seconds.
                if (CastManager.castAvailable) {
                    // There may be no remote client, for example when no session is connected, and
                    // then the seek is skipped.
                    val client: RemoteMediaClient? = CastManager.getRemoteClient()
                    if (client != null) {
                        // The stream position is in milliseconds, so a position of 65000 becomes
                        // 55000.
                        val l = client.approximateStreamPosition - 10000
                        val options = MediaSeekOptions.Builder().setPosition(l).build()
                        client.seek(options)
                    }
                }
                return Unit
            }
            2 -> {
                // Seek forward 10 seconds.
                if (CastManager.castAvailable) {
                    val client: RemoteMediaClient? = CastManager.getRemoteClient()
                    if (client != null) {
                        // A position of 65000 becomes 75000.
                        val l = client.approximateStreamPosition + 10000
                        val options = MediaSeekOptions.Builder().setPosition(l).build()
                        client.seek(options)
                    }
                }
                return Unit
            }
            3 -> {
                CastManager.reset()
                return Unit
            }
            else -> {
                if (controller != null) {
                    // Any kind other than 0 to 3 reaches this branch.
                    CastManager.disconnect()
                }
                return Unit
            }
        }
    }
}
