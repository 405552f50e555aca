// Stand-in for Compose's composable lambdas: a holder of the compiled lambda's body that passes
// each call, whatever its number of arguments, on to the body. A call made in the source form
// (without the composer and the changed flags) to a compiled body that takes them gets the running
// pass's composer and no flags added, so the three vocabularies can call each other's content.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberKeyed

interface ComposableLambda :
    Function0<Any?>,
    Function1<Any?, Any?>,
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

    private fun takes(count: Int): Boolean = when (count) {
        0 -> block is Function0<*>
        1 -> block is Function1<*, *>
        2 -> block is Function2<*, *, *>
        3 -> block is Function3<*, *, *, *>
        4 -> block is Function4<*, *, *, *, *>
        5 -> block is Function5<*, *, *, *, *, *>
        6 -> block is Function6<*, *, *, *, *, *, *>
        else -> false
    }

    private fun call(args: Array<Any?>): Any? {
        val all = if (!takes(args.size) && takes(args.size + 2)) arrayOf(*args, currentComposer, 0) else args
        val b = block
        return when (all.size) {
            0 -> (b as Function0<Any?>).invoke()
            1 -> (b as Function1<Any?, Any?>).invoke(all[0])
            2 -> (b as Function2<Any?, Any?, Any?>).invoke(all[0], all[1])
            3 -> (b as Function3<Any?, Any?, Any?, Any?>).invoke(all[0], all[1], all[2])
            4 -> (b as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(all[0], all[1], all[2], all[3])
            5 -> (b as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(all[0], all[1], all[2], all[3], all[4])
            else -> (b as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(all[0], all[1], all[2], all[3], all[4], all[5])
        }
    }

    override fun invoke(): Any? = call(arrayOf())
    override fun invoke(p1: Any?): Any? = call(arrayOf(p1))
    override fun invoke(p1: Any?, p2: Any?): Any? = call(arrayOf(p1, p2))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = call(arrayOf(p1, p2, p3))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = call(arrayOf(p1, p2, p3, p4))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = call(arrayOf(p1, p2, p3, p4, p5))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? =
        call(arrayOf(p1, p2, p3, p4, p5, p6))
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

/** The source form: one holder per call site's key, kept in a keyed slot of the running pass. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any?): ComposableLambda {
    val holder = currentComposer.rememberKeyed(Pair(key, block?.javaClass), emptyArray()) { ComposableLambdaImpl(key, tracked, block) }
    holder.update(block)
    return holder
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any?): ComposableLambda =
    rememberComposableLambda(key, tracked, block, composer)
