// Merged holder under the short name "B2.z_2", as PlayerController makes it (B2.z_2(extractors
// factory, 1)): the extractors factory handed to a progressive media source, kept with its kind.
package B2

class z_2(@JvmField val a: Any?, @JvmField val b: Int)
