// The app's VOD server list under the name app.server.SourceFilter: catalog.ServerCatalog. The
// link loaders filter and rename links by it.
package app.server

import app.model.VodServer

typealias SourceFilter = catalog.ServerCatalog

/** The name a server's links are shown under (its own name). */
val VodServer.alias: String get() = name

/** Whether links of this server are offered: every listed server is. */
val VodServer.enabled: Boolean get() = true
