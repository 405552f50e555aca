// Holder under the short name "e5.n_2" for the field (a) that app/compose/PlayerBase.kt reads into a
// local it never uses when it makes its action queue.
package e5

object n_2 {
    @JvmField val a: CharArray = CharArray(0)
}
