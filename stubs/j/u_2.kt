// Holder under the short name "j.u_2", as PlayerController makes it (j.u_2(false)): the builder of
// a media item's clipping configuration, which media3's ClippingConfiguration is made from.
package j

class u_2(@JvmField val a: Boolean)
