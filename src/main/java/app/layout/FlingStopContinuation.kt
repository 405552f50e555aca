/*
 * Scrolls by the negated scrollAmount to undo the pending scroll, clears the listener's state
 * flag, and then runs the completion callback.
 */
package app.layout

class FlingStopContinuation(private val manager: FlingManager,
                            private val onFinished: Runnable) {
    suspend operator fun invoke() {
        manager.scroller.scrollBy(0f - manager.scroller.scrollAmount)
        manager.listener.state.value = false
        onFinished.run()
    }
}
