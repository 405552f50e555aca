// Stand-in for Crashlytics' process details under the renamed "app.report" name: a process of the
// app, as a crash report names it.
package app.report

class ProcessDetails(
    @JvmField val defaultProcess: Boolean,
    @JvmField val processName: String,
    @JvmField val pid: Int,
    @JvmField val importance: Int,
)
