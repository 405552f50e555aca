// Names XtreamSource reads in its package: the VOD server list (vod_servers) and a stream's kind
// under the panel's word for it.
package app.xtream

import app.model.ContentKind
import app.model.Stream
import app.model.VodServer

val vod_servers: List<VodServer> get() = catalog.ServerCatalog.servers

var Stream.contentKind: ContentKind
    get() = type
    set(value) {
        type = value
    }
