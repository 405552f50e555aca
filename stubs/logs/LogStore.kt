// A log store the merged class app.dispatch2.MediaHelper implements (renamed package "logs"): it is
// told when the log closes and when its time to live changes.
package logs

interface LogStore {
    fun closeLog()

    fun notifyTtlChanged(ms: Long, str: String?)
}
