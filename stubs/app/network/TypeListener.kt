// Stand-in for media3's NetworkTypeObserver.Listener under the renamed "app.network" name.
package app.network

fun interface TypeListener {
    fun onTypeChanged(networkType: Int)
}
