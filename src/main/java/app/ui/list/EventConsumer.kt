/*
 * Supplies one shared one-argument function, INSTANCE, that accepts a UiEvent and does nothing.
 */
package app.ui.list

import app.events.UiEvent
import kotlin.jvm.internal.Lambda

class EventConsumer(arity: Int) : Lambda<Unit>(arity), Function1<UiEvent, Unit> {
    // Ignores the event.
    override fun invoke(it: UiEvent) {
    }

    companion object {
        @JvmField
        val INSTANCE = EventConsumer(1)
    }
}
