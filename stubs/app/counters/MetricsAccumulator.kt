// Stand-in for a merged builder class under the renamed "app.counters" name (chosen by kind). Kind 8
// is datatransport's ClientMetrics builder: the metrics are the dropped-event counts per log source.
package app.counters

class MetricsAccumulator(@JvmField val kind: Int) {
    class ClientMetrics(@JvmField val logSourceMetrics: Map<Any?, Any?>)

    fun build(droppedCounts: Map<Any?, Any?>): Any = when (kind) {
        8 -> ClientMetrics(LinkedHashMap(droppedCounts))
        else -> throw IllegalArgumentException("builder kind $kind")
    }
}
