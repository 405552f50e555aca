// Holders for classes of Kotlin's standard library (package kotlin) under the short name "la".
package la

/** The Unit value as the compiled code names it: z_2.a. */
class z_2 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField
        val a = z_2()
    }
}

/** A pair whose parts are read as the fields a and b. */
data class j_2(@JvmField val a: Any?, @JvmField val b: Any?)

/** A failed result holding its exception in a. */
class l_2(@JvmField val a: Throwable) {
    override fun toString() = "Failure($a)"
}

typealias e_2 = kotlin.Function<*>
