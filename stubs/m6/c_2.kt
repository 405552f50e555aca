// Holder for Firebase Database's default run loop under the short name "m6.c_2", as
// PlayerController's merged database-config code makes it (platform, logger); a is its executor.
package m6

class c_2(@JvmField val platform: l4.b_2, @JvmField val logger: ra.f_2) {
    @JvmField
    val a: t6.b_2 = t6.b_2()
}
