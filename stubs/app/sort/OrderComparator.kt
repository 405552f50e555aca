// Stand-in for a merged comparator class under the renamed "app.sort" name; kind 23 orders service
// candidates (app.source.Candidate) by priority, lowest first.
package app.sort

import app.source.Candidate

class OrderComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        23 -> Integer.compare((a as Candidate).priority, (b as Candidate).priority)
        else -> throw IllegalArgumentException("comparator kind $kind")
    }
}
