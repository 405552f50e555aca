// Stand-ins under the renamed "query" names: a key over a range (EntryKey: whether it encloses
// another) and an entry (TrackedEntry: enabled, its id and key).
package query

class EntryKey(@JvmField val start: Int, @JvmField val end: Int) {
    fun encloses(other: EntryKey): Boolean = start <= other.start && other.end <= end
}

class TrackedEntry(@JvmField val id: Any?, @JvmField val key: EntryKey, @JvmField val enabled: Boolean)
