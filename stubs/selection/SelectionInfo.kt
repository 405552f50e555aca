// Stand-in for Compose text selection's selectable info under the renamed "selection" name: the
// start and end offsets of a selection.
package selection

data class SelectionInfo(@JvmField val start: Int, @JvmField val end: Int)
