// Holders for kotlin.jvm.functions under the short name "ya".
package ya

typealias a_2 = Function0<Any?>
typealias c_2 = Function1<Any?, Any?>

/** A two-argument function; the compiled coroutine bodies implement it. */
interface e_2 : Function2<Any?, Any?, Any?>

/** A four-argument function whose call is named f. */
interface g_2 {
    fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}
