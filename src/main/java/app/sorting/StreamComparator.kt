// The order of a ranked (TOP) section's channels, missing from the tree (mode is the merged
// comparator's switch value, 8 or 9 in the banner jobs): the most watched (hits) first; channels
// with equal hits keep their order.
package app.sorting

import app.model.Stream

class StreamComparator(@JvmField val mode: Int) : Comparator<Stream> {
    override fun compare(first: Stream, second: Stream): Int = second.hits.compareTo(first.hits)
}
