// The app's VOD server list under the name app.server.SourceFilter: catalog.ServerCatalog. The
// link loaders filter and rename links by it.
package app.server

typealias SourceFilter = catalog.ServerCatalog
