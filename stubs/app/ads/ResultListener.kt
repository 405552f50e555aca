// The listener an in-app update flow registers (missing from the first commit, written from
// app/dispatch4/AppUpdateManager.kt, which makes one with its manager): the success and failure
// calls of ads/tasks/ResultListener, keeping the outcome for the manager that started the flow.
package app.ads

class ResultListener(@JvmField val manager: Any) : ads.tasks.ResultListener {
    /** True after a success, false after a failure, null before either. */
    @JvmField var succeeded: Boolean? = null

    override fun onSuccess() {
        succeeded = true
    }

    override fun onFailure() {
        succeeded = false
    }
}
