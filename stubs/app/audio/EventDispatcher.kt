// Stand-in for media3's audio renderer event dispatcher under the renamed "app.audio" name: the
// handler its events are posted on (null: events are dropped) and the player's component listener.
package app.audio

import android.os.Handler
import androidx.media3.exoplayer.ComponentListener

class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: ComponentListener)
