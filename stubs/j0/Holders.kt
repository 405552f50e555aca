// Holders for Compose's composable lambdas under the short name "j0": a_2 is ComposableLambdaImpl
// with the compiled code's argument order (block, tracked, key), a real class because Java files
// create it; b_2 remembers one per call site in the composer's slots.
package j0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** A composable lambda: every call goes on to [block]; f is its four-argument call (ya.g_2's name). */
open class a_2(block: Any?, tracked: Boolean, key: Int) : ComposableLambdaImpl(key, tracked, block), ya.g_2 {
    override fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)
}

/** rememberComposableLambda: one holder per call, kept in a slot and given the newest body. */
object b_2 {
    @JvmStatic
    fun b(key: Int, composer: Composer, block: Any?): a_2 = remember(key, composer, block)

    @JvmStatic
    fun d(key: Int, composer: Composer, block: Any?): a_2 = remember(key, composer, block)

    private fun remember(key: Int, composer: Composer, block: Any?): a_2 {
        val stored = composer.rememberedValue()
        if (stored is a_2) {
            stored.update(block)
            return stored
        }
        val holder = a_2(block, true, key)
        composer.updateRememberedValue(holder)
        return holder
    }
}
