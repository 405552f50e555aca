// Listener names the merged class app.dispatch2.MediaHelper implements, under the renamed package
// "listeners": a job host handed a lifecycle listener to start, and a source of empty collections.
package listeners

interface LifecycleListener {
    fun onStart()
}

interface LifecycleHost {
    fun adaptToWebApi(status: LifecycleListener)

    fun onStartJob(status: LifecycleListener?)
}

interface CollectionSource {
    fun none(): Any
}
