// Firebase Realtime Database's view cache node under the renamed package "view": an indexed node,
// whether it is fully initialized, and whether it was filtered.
package view

import snapshot.IndexedNode

class CacheNode(@JvmField val indexedNode: IndexedNode, @JvmField val fullyInitialized: Boolean, @JvmField val filtered: Boolean)
