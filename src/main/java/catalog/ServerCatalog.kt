// The app's list of VOD hosting servers, missing from the tree (also named SourceFilter in
// app.server and vod_servers in app.xtream): the hosts whose links the app knows, with the
// extractor each needs, its proxy mode and whether its files may be downloaded. Empty until the
// app's configuration adds servers; an empty list makes every link a direct one.
package catalog

import app.model.VodServer

object ServerCatalog {
    @JvmField
    val servers: MutableList<VodServer> = java.util.concurrent.CopyOnWriteArrayList()
}

