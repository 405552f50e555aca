/*
 * A Boolean callback that ignores its argument, for calls needing none.
 */
package app.tracks

internal object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        return Unit
    }
}
