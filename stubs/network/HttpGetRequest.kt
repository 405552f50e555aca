// Stand-in for Crashlytics' HTTP GET request under the renamed "network" name: its headers.
package network

class HttpGetRequest(@JvmField val url: String) {
    @JvmField val headers = HashMap<String, String>()
}
