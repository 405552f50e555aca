// The app's list of VOD hosting servers, missing from the tree (also named SourceFilter in
// app.server and vod_servers in app.xtream): the hosts whose links the app knows, with the
// extractor each needs, its proxy mode and whether its files may be downloaded. The app's remote
// list fills it when first used: a JSON array of {domain, proxy, download, extractor, name} at the
// address the setting rallerel.vod.servers names (no address is built in). An empty list makes
// every link a direct one.
package catalog

import app.dispatch.RequestConfig
import app.model.VodExtractor
import app.model.VodServer
import app.network2.Success
import org.json.JSONArray

object ServerCatalog {
    @JvmField
    val servers: MutableList<VodServer> = java.util.concurrent.CopyOnWriteArrayList(System.getProperty("rallerel.vod.servers")?.let(::remoteList).orEmpty())

    private fun remoteList(url: String): List<VodServer> {
        val answer = RequestConfig().request(url) as? Success ?: return emptyList()
        val list = runCatching { JSONArray(answer.body) }.getOrNull() ?: return emptyList()
        return (0 until list.length()).mapNotNull { list.optJSONObject(it) }.map {
            VodServer(
                it.optString("domain"), it.optInt("proxy"), it.optBoolean("download"),
                VodExtractor.entries.firstOrNull { kind -> kind.name.equals(it.optString("extractor"), true) } ?: VodExtractor.NONE,
                it.optString("name"),
            )
        }
    }
}
