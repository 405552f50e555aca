// The app's composition locals under the short name "U7.w_2" of the compiled code: a the
// navigation controller, b the cast manager (the same locals as ui.AppLocals).
package U7

object w_2 {
    @JvmField
    val a = ui.LocalNavController

    @JvmField
    val b = locals.LocalCastManager
}
