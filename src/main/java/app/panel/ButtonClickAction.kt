/*
 * Binds a list-entry callback to one entry as a no-argument function, and every kind calls action
 * with item.
 */
package app.panel

import app.model.ListEntry

class ButtonClickAction(
    private val action: (ListEntry) -> Unit,
    private val item: ListEntry,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                action(item)
            }
            else -> action(item)
        }
    }
}
