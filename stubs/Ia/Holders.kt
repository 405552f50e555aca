// Holders for kotlinx.coroutines under the short name "Ia".
package Ia

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A coroutine scope, as the compiled coroutine bodies type it. */
interface D_2 : CoroutineScope

typealias s0_2 = Job
typealias j0_2 = kotlinx.coroutines.CompletableJob

/** The coroutine builders: z is launch with the compiled defaults mask, b is CoroutineScope(). */
object F_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any?, mask: Int): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val how = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        return scope.launch(ctx, how, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun t(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)

    @JvmStatic
    fun b(context: CoroutineContext): Na.e_2 = Na.e_2(context)
}

/** The dispatchers: a is Default, b is IO. */
object O_2 {
    @JvmField
    val a: Pa.d_2 = Pa.d_2.INSTANCE

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}

/** A main-thread dispatcher, as the compiled code types Na.m_2.a. */
abstract class u0_2 : kotlinx.coroutines.MainCoroutineDispatcher()
