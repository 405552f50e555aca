/*
 * Wraps a block as a suspend lambda that, when started, hands its context and block to
 * SuspendRunner.runForever and reports suspension. Label 0 means not yet started and 1 means
 * running; any other label, or a resume while running, is an error.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.core

import coroutines.ContinuationImpl
import results.ResultKt
import runtime.SuspendRunner

import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResumableAction(
    @JvmField val dispatchContext: ActionContext,
    block: SuspendBlock,
    completion: Continuation<Any?>?
) : ContinuationImpl(2, completion),
    Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val block: Function2<*, *, *> = block

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return ResumableAction(dispatchContext, block as SuspendBlock, completion)
    }

    /**
     * Always starts a fresh copy bound to the given continuation and returns COROUTINE_SUSPENDED,
     * whatever invokeSuspend returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<Any?>) as ResumableAction).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            // The runner never completes normally, so resuming here is an error.
            throw KotlinNothingValueException()
        }
        ResultKt.throwOnFailure(result)
        // Set before the call, so a later resume takes the label-1 branch.
        this.label = 1
        SuspendRunner.runForever(dispatchContext, block as SuspendBlock, this)
        return suspended
    }
}
