// The app's packing of two ints into a long (app.util.packIntPair), missing from the tree: the
// first int in the high half, the second in the low half.
package app.util

fun packIntPair(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
