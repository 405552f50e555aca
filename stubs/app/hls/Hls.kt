// Stand-ins for media3 HLS playlist tracking under the renamed "app.hls" names: PlaylistInfo (a
// playlist URL), PlaylistSource (the HLS source, holding its tracker) and PlaylistRefresh (the
// refresh of a tracked playlist, holding the source).
package app.hls

import android.net.Uri
import app.holder.ValueHolder
import app.playlists.PlaylistTracker

class PlaylistInfo(@JvmField val uri: Uri)

class PlaylistSource(@JvmField val tracker: PlaylistTracker)

class PlaylistRefresh(@JvmField val holder: ValueHolder)
