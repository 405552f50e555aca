// Holders for Compose's snapshot states under the renamed package "snapshot" (which also holds
// Firebase database nodes, not these): the int and float states, read with get and written with
// set, and the state list.
package snapshot

import androidx.compose.runtime.snapshots.SnapshotStateList

typealias MutableIntState = androidx.compose.runtime.MutableIntState
typealias MutableFloatState = androidx.compose.runtime.MutableFloatState
typealias StateList = SnapshotStateList<Any?>
