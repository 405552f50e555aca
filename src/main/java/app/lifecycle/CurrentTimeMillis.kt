/*
 * Exposes System.currentTimeMillis as a Function0<Long>, with CURRENT_TIME_MILLIS as a shared
 * instance.
 */
package app.lifecycle

class CurrentTimeMillis : Function0<Long> {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val CURRENT_TIME_MILLIS: CurrentTimeMillis =
            CurrentTimeMillis()
    }
}
