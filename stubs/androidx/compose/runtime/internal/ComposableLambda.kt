// Stand-in for Compose's composable lambdas: a holder of the compiled lambda's body that passes
// each call, whatever its number of arguments, on to the body.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

interface ComposableLambda :
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>

@Suppress("UNCHECKED_CAST")
open class ComposableLambdaImpl(val key: Int, private val tracked: Boolean, block: Any?) : ComposableLambda {
    var block: Any? = block
        private set

    fun update(block: Any?) { this.block = block }

    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? =
        (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5, p6)
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any?): ComposableLambda = ComposableLambdaImpl(key, tracked, block)

/** Remembers one holder per call and gives it the newest body. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any?, composer: Composer): ComposableLambda {
    var holder = composer.rememberedValue()
    if (holder !is ComposableLambdaImpl) {
        holder = ComposableLambdaImpl(key, tracked, block)
        composer.updateRememberedValue(holder)
    } else {
        holder.update(block)
    }
    return holder
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any?): ComposableLambda =
    rememberComposableLambda(key, tracked, block, composer)
