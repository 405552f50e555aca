// Stand-in for a merged cursor function class under the renamed "app.callbacks" name (chosen by
// kind). Kind 10 reads datatransport's dropped-event rows (log source, reason, count) into the
// counts per log source and gives the client metrics the builder makes of them.
package app.callbacks

import android.database.Cursor
import app.counters.MetricsAccumulator
import app.metrics.DropReason
import app.persistence.StoreFunction

class CursorFunction(
    @JvmField val store: Any?,
    @JvmField val counts: HashMap<Any?, Any?>,
    @JvmField val metrics: MetricsAccumulator,
    @JvmField val kind: Int,
) : StoreFunction<Cursor, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Cursor): Any? = when (kind) {
        10 -> {
            while (value.moveToNext()) {
                val logSource = value.getString(0)
                val reason = DropReason.forNumber(value.getInt(1))
                val count = value.getLong(2)
                val list = counts.getOrPut(logSource) { ArrayList<Pair<DropReason, Long>>() } as MutableList<Pair<DropReason, Long>>
                list.add(reason to count)
            }
            metrics.build(counts)
        }
        else -> throw IllegalArgumentException("cursor function kind $kind")
    }
}
