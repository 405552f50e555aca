// A merged lambda class of the compiled code under the short name "O0.d0_2", told apart by
// [kind]: the context menu's builder block among others. No kind's body is reached in this build,
// so a call says which kind it was.
package O0

class d0_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = throw IllegalStateException("O0.d0_2 kind $kind")
}
