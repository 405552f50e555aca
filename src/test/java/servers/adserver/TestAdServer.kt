package servers.adserver

import java.io.File

/** One replacement ad server for the test run; the SDK keeps the first base URL it is given. */
object TestAdServer {
    const val ASSET_KEY = "asset-1"

    private val server: AdServer by lazy {
        val data = File.createTempFile("adserver", ".json").apply {
            deleteOnExit()
            writeText("""{"assetKeys": ["$ASSET_KEY"], "config": {"networks": [{"name": "adapters.Missing"}],
                "consent": {"consent": true, "source": "SERVER"}, "requiresConsent": false}}""")
        }
        AdServer.start(data).also { System.setProperty(AdServer.URL_PROPERTY, it.url) }
    }

    /** The server, with no requests kept yet. */
    fun fresh(): AdServer = server.also { it.requests.clear() }
}
