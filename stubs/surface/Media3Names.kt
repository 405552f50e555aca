// The media3 texture-backed surface view under the renamed package "surface": its current
// SurfaceTexture and Surface, and the player components to move to a new surface.
package surface

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.media3.exoplayer.ComponentListener
import java.util.concurrent.CopyOnWriteArrayList

class TextureSurfaceView(context: Context) : android.view.SurfaceView(context) {
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val listeners = CopyOnWriteArrayList<ComponentListener>()
}
