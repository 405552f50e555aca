// Stand-in for Firebase Remote Config's fetch response under the renamed "app.settings" name (no
// fetch reaches a server here).
package app.settings

class FetchResult(@JvmField val status: Int, @JvmField val fetchedConfigs: Map<String, String>?)
