// Stand-in for Compose's composable lambdas: a holder of the compiled lambda's body that passes
// each call, whatever its number of arguments, on to the body. A call made in the source form
// (without the composer and the changed flags) to a compiled body that takes them gets the running
// pass's composer and no flags added, so the three vocabularies can call each other's content.
// Kotlin checks a cast to a function type against the object's arity (FunctionBase.arity): a holder
// made by the compiled code reports its body's arity, one made by the source-form factories
// (composableLambdaInstance, rememberComposableLambda without a composer) the arity without the
// composer and the flags, which is what each side casts it to.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberKeyed
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.TypeIntrinsics

interface ComposableLambda :
    Function0<Any?>,
    Function1<Any?, Any?>,
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>

@Suppress("UNCHECKED_CAST")
open class ComposableLambdaImpl(val key: Int, private val tracked: Boolean, block: Any?) : ComposableLambda, FunctionBase<Any?> {
    var block: Any? = block
        private set

    /** Made by a source-form factory: its callers leave out the composer and the flags. */
    internal var sourceForm = false

    fun update(block: Any?) { this.block = block }

    private fun blockArity(): Int = block?.let { TypeIntrinsics.getFunctionArity(it) } ?: -1

    override val arity: Int
        get() {
            val n = blockArity()
            return if (sourceForm && n >= 2) n - 2 else n
        }

    private fun call(args: Array<Any?>): Any? {
        val all = if (blockArity() == args.size + 2) arrayOf(*args, currentComposer, 0) else args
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

/** The source form's factory: the holder is cast to the content's source-form function type. */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any?): ComposableLambda =
    ComposableLambdaImpl(key, tracked, block).also { it.sourceForm = true }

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
    val holder = currentComposer.rememberKeyed(Pair(key, block?.javaClass), emptyArray()) {
        ComposableLambdaImpl(key, tracked, block).also { it.sourceForm = true }
    }
    holder.update(block)
    return holder
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any?): ComposableLambda =
    rememberComposableLambda(key, tracked, block, composer)
