// Stand-in for a merged store function class under the renamed "app.functions" name (chosen by
// kind). Kind 26 loads the transport contexts that have stored events.
package app.functions

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import app.persistence.StoreFunction
import app.transport.TransportContext
import transport.SendPriority

class StoreQuery(@JvmField val kind: Int) : StoreFunction<SQLiteDatabase, Any?> {
    override fun apply(value: SQLiteDatabase): Any? = when (kind) {
        26 -> value.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf(),
        ).use { cursor ->
            val contexts = ArrayList<TransportContext>()
            while (cursor.moveToNext()) {
                val extras = cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }
                val priority = SendPriority.values().getOrElse(cursor.getInt(2)) { SendPriority.DEFAULT }
                contexts.add(TransportContext(cursor.getString(1), extras, priority))
            }
            contexts
        }
        else -> throw IllegalArgumentException("store function kind $kind")
    }
}
