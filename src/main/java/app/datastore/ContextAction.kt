/*
 * Migration producer that ignores the context and returns an empty list, with one shared instance.
 */
package app.datastore

import android.content.Context

class ContextAction : (Context) -> List<Any> {
    companion object {
        val instance = ContextAction()
    }

    override fun invoke(context: Context): List<Any> = emptyList()
}
