/*
 * Packs many unrelated one-argument functions into one class. The constructor stores a target and
 * a variant number, and invoke switches on variant, casts target and the argument to the types
 * that branch expects, and runs it. Branches cover focus handling, update checks, serial
 * descriptor building, drag scrolling with item prefetch, future and job cancellation, recomposer
 * shutdown, type projection text and recording reads under a lock. Each variant fixes what target
 * must be, so a mismatched target fails with ClassCastException on first call; any variant not
 * listed falls to the last branch.
 */
package app.tv.indicator

import J.K_2
import La.t0_2
import N0.F_2
import O0.X0_2
import Q.D_2
import T3.B_2
import T3.n_2
import T3.x_2
import Wa.Y_2
import Wa.d0_2
import Wa.q0_2
import Wa.s0_2
import Y.C1_2
import Y.j0_2
import android.os.CancellationSignal
import android.view.Choreographer
import b0.A_2
import b0.m0_2
import b0.t
import b1.p_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import m0.r_2
import m0.s_2
import t0.o_2
import t0.u_2
import update.AppUpdater
import v0.N_2
import x.w_2

// Selects which of the merged lambda bodies runs by [variant].
class DispatchLambda(@JvmField val target: Any?, @JvmField val variant: Int) : Lambda<Any?>(1), ya.c_2 {

    /**
     * Used by variant 28. Does nothing once observer.h is set; otherwise it holds observer.f as a
     * lock for the whole update so concurrent reads do not race on the shared map. Both !!
     * dereferences throw if the map or its current scope has not been set before a read arrives.
     */
    private fun recordRead(value: Any?): Any {
        val observer = target as s_2
        if (!observer.h) {
            synchronized(observer.f) {
                val scopeMap: r_2 = observer.i!!
                val scope: Any = scopeMap.b!!
                val token = scopeMap.d
                var reads: w_2? = scopeMap.c
                // The reads container for the current scope is created lazily on the first read
                // and registered in scopeMap.f, so later reads in the same scope reuse it.
                if (reads == null) {
                    reads = w_2()
                    scopeMap.c = reads
                    scopeMap.f.j(scope, reads)
                }
                scopeMap.c(value, token, scope, reads)
            }
        }
        return Unit
    }

    override fun invoke(o: Any?): Any? {
        when (this.variant) {
            0 -> {
                val focusState = o as u_2
                // Calls target.b() only when b() is false and a() is true on the focus state;
                // every other combination is a no-op.
                if (!focusState.b() && focusState.a()) {
                    (target as o_2).b()
                }
                return Unit
            }
            1 -> {
                val event = o as c1.i_2
                (target as D_2).a(event)
                return Unit
            }
            2 -> {
                (target as Qa.i_2).b()
                return Unit
            }
            3 -> {
                val info = o as v5.a_2
                // Nothing happens unless info.a is 2. A null info.c becomes -1, which always fails
                // the days >= 3 test and skips straight to the second choice.
                if (info.a == 2) {
                    val days = (info.c ?: -1).toInt()
                    val updater = target as AppUpdater
                    // Trace: days 5 with info.f non-null starts mode 1 and returns; days 5 with
                    // info.f null, or days 1, falls through to the checks below.
                    if (days >= 3) {
                        // Both required update options are always set, so this check never fails.
                        val setFlags = (1 or 2).toByte()
                        if (setFlags.toInt() != 3) {
                            val missing = StringBuilder()
                            if ((setFlags.toInt() and 1) == 0) {
                                missing.append(" appUpdateType")
                            }
                            if ((setFlags.toInt() and 2) == 0) {
                                missing.append(" allowAssetPackDeletion")
                            }
                            throw IllegalStateException("Missing required properties:" + missing.toString())
                        }
                        if (info.f != null) {
                            AppUpdater.startUpdate(updater, info, 1)
                            return Unit
                        }
                    }
                    // Second choice: info.g non-null starts mode 0, otherwise info.b equal to 11
                    // starts mode 1, and any other state starts nothing.
                    val setFlags = (1 or 2).toByte()
                    if (setFlags.toInt() != 3) {
                        val missing = StringBuilder()
                        if ((setFlags.toInt() and 1) == 0) {
                            missing.append(" appUpdateType")
                        }
                        if ((setFlags.toInt() and 2) == 0) {
                            missing.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + missing.toString())
                    }
                    if (info.g != null) {
                        AppUpdater.startUpdate(updater, info, 0)
                    } else if (info.b == 11) {
                        AppUpdater.startUpdate(updater, info, 1)
                    }
                }
                return Unit
            }
            4 -> {
                val builder = o as Ua.a_2
                // Builds the descriptor as two elements, "type" and "value", where the value's
                // name embeds the base class name; e.g. a base named Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                Ua.a_2.a(builder, "type", q0_2.b)
                val baseName = ((target as Sa.c_2).a as kotlin.jvm.internal.e_2).f()
                Ua.a_2.a(
                    builder, "value",
                    Aa.a_2.j("kotlinx.serialization.Polymorphic<$baseName>", Ua.k.g, arrayOf<Ua.g_2>(), Ua.j_2.d)
                )
                builder.b = emptyList()
                return Unit
            }
            5 -> {
                // A null argument means normal completion and leaves the signal alone; any
                // throwable cancels it.
                if ((o as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                return Unit
            }
            6 -> {
                // The incoming amount is negated on entry and the consumed amount negated on
                // return. Scrolling is refused, returning 0, when delta is negative and state.c()
                // is false or positive and state.e() is false.
                var delta = -(o as Number).toFloat()
                val state = target as B_2
                var result = 0.0f
                if ((!(delta < 0.0f) || state.c()) && (!(delta > 0.0f) || state.e())) {
                    // state.c accumulates pending scroll and must have settled within 0.5 before a
                    // new delta is added, otherwise this throws.
                    if (!(Math.abs(state.c) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + state.c)
                    }
                    state.c += delta
                    // Only a pending amount above 0.5 triggers k() on the stored F_2 and the
                    // prefetch logic; smaller amounts stay pending in state.c for the next call.
                    if (Math.abs(state.c) > 0.5f) {
                        val pending = state.c
                        val remeasurement: F_2? = state.k
                        remeasurement?.k()
                        val prefetchEnabled = state.g
                        if (prefetchEnabled) {
                            // consumed is how much of the pending scroll k() absorbed; a negative
                            // value means forward, so prefetch targets the line and index one past
                            // the last visible item, otherwise one before the first.
                            val consumed = pending - state.c
                            if (prefetchEnabled) {
                                val layoutInfo = state.b.value as x_2
                                if (!layoutInfo.c().isEmpty()) {
                                    val forward = consumed < 0.0f
                                    val line: Int
                                    val index: Int
                                    if (forward) {
                                        val lastItem = layoutInfo.c().last() as n_2
                                        // state.e chooses whether item field n or o is used as the
                                        // line number.
                                        line = (if (state.e) lastItem.n else lastItem.o) + 1
                                        index = (layoutInfo.c().last() as n_2).a + 1
                                    } else {
                                        val firstItem = layoutInfo.c().first() as n_2
                                        line = -1 + (if (state.e) firstItem.n else firstItem.o)
                                        index = (layoutInfo.c().first() as n_2).a - 1
                                    }
                                    // Prefetch runs once per new line and only for an index inside
                                    // 0 until layoutInfo.b(); e.g. last visible index 9 with b()
                                    // 10 gives index 10 and no prefetch.
                                    if (line != state.h && index >= 0 && index < layoutInfo.b()) {
                                        val wasForward = state.j
                                        val handles: d0.e_2 = state.i
                                        // Reversing direction cancels every outstanding handle
                                        // before new ones are scheduled.
                                        if (wasForward != forward) {
                                            val size = handles.c
                                            if (size > 0) {
                                                val content = handles.a
                                                var i = 0
                                                do {
                                                    (content[i] as K_2).cancel()
                                                } while (++i < size)
                                            }
                                        }
                                        state.j = forward
                                        state.h = line
                                        // Handles are cleared and refilled with one prefetch per
                                        // item that state.n reports for the line, each with its
                                        // own constraints.
                                        handles.g()
                                        val lineItems = (state.n.value as ya.c_2).invoke(line) as List<*>
                                        val size = lineItems.size
                                        for (i in 0 until size) {
                                            val pair = lineItems[i] as la.j_2
                                            val itemIndex = (pair.a as Number).toInt()
                                            val constraints = (pair.b as i1.a_2).a
                                            handles.b(state.t.a(itemIndex, constraints))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Whatever k() left unconsumed beyond 0.5 is taken out of the reported amount
                    // and dropped. Trace: o 3 gives delta -3; if -1 remains pending, delta becomes
                    // -2, state.c resets to 0 and 2 is returned.
                    if (!(Math.abs(state.c) <= 0.5f)) {
                        delta -= state.c
                        state.c = 0.0f
                    }
                    result = delta
                }
                return -result
            }
            7 -> {
                U0.q_2.i(o as U0.i_2, (target as U0.f_2).a)
                return Unit
            }
            8 -> {
                val index = (o as Number).toInt()
                val descriptor = target as Ua.h_2
                // Formats element index as "name: descriptor name"; an index outside either array
                // throws.
                return "${descriptor.f[index]}: ${descriptor.g[index].a()}"
            }
            9 -> {
                var delta = -(o as Number).toFloat()
                val state = target as V3.w_2
                var result = 0.0f
                // Same drag and prefetch flow as variant 6, but it tracks a single index in
                // state.i and a single handle in state.j instead of a line and a list of handles.
                if ((!(delta < 0.0f) || state.c()) && (!(delta > 0.0f) || state.e())) {
                    if (!(Math.abs(state.e) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + state.e)
                    }
                    state.e += delta
                    if (Math.abs(state.e) > 0.5f) {
                        val pending = state.e
                        val remeasurement: F_2? = state.l
                        remeasurement?.k()
                        val prefetchEnabled = state.h
                        if (prefetchEnabled) {
                            val consumed = pending - state.e
                            if (prefetchEnabled) {
                                val layoutInfo = state.d.value as V3.q_2
                                if (!layoutInfo.c().isEmpty()) {
                                    var forward = 0
                                    if (consumed < 0.0f) {
                                        forward = 1
                                    }
                                    val index: Int
                                    if (forward != 0) {
                                        index = (layoutInfo.c().last() as V3.l_2).a + 1
                                    } else {
                                        index = (layoutInfo.c().first() as V3.l_2).a - 1
                                    }
                                    if (index != state.i && index >= 0 && index < layoutInfo.b()) {
                                        // The handle is cancelled only when direction flips; the
                                        // new one comes from state.u with state.q as the second
                                        // argument.
                                        if ((if (state.k) 1 else 0) != forward) {
                                            val handle: K_2? = state.j
                                            handle?.cancel()
                                        }
                                        state.k = forward != 0
                                        state.i = index
                                        state.j = state.u.a(index, state.q)
                                    }
                                }
                            }
                        }
                    }
                    if (!(Math.abs(state.e) <= 0.5f)) {
                        delta -= state.e
                        state.e = 0.0f
                    }
                    result = delta
                }
                return -result
            }
            10 -> {
                val builder = o as Ua.a_2
                target as Y_2
                // The cast only checks the target's type; the builder just gets an empty list in
                // b.
                builder.b = emptyList()
                return Unit
            }
            11 -> {
                val index = (o as Number).toInt()
                val descriptor = target as d0_2
                // Same format as variant 8, but the element descriptor comes from h(index).
                return "${descriptor.e[index]}: ${descriptor.h(index).a()}"
            }
            12 -> {
                val builder = o as Ua.a_2
                val triple = target as s0_2
                // Adds three elements named first, second and third from the three descriptors
                // held by the target.
                Ua.a_2.a(builder, "first", triple.a.descriptor)
                Ua.a_2.a(builder, "second", triple.b.descriptor)
                Ua.a_2.a(builder, "third", triple.c.descriptor)
                return Unit
            }
            13 -> {
                val scope = o as N_2
                val progress = ((target as A.d_2).d() as Number).toFloat()
                val scaled = C1_2.d(scope, progress)
                val base = C1_2.e(scope, progress)
                // Applies scaled / base, falling back to 1 when base is 0 so no division by zero
                // happens; e.g. scaled 0.5 and base 0.25 give 2.
                scope.g(if (base == 0.0f) 1.0f else scaled / base)
                scope.m(C1_2.c)
                return Unit
            }
            14 -> {
                val offset = (target as j0_2).a.e()
                // A NaN offset is packed as 0L instead of being converted.
                val packed = if (offset.isNaN()) 0L else i1.j_2.d(Aa.a_2.P(offset), 0)
                return i1.i_2(packed)
            }
            15 -> {
                return (target as i1.b_2).U(56)
            }
            16 -> {
                val node = o as Xa.m_2
                val encoder = target as Ya.o_2
                // encoder.a must be non-empty, since last() throws on an empty list.
                encoder.P(node, encoder.a.last() as String)
                return Unit
            }
            17 -> {
                val error = o as Throwable?
                val listenable = target as androidx.work.n_2
                // A null error means success and requires the future to be done already, or
                // IllegalArgumentException is thrown.
                if (error == null) {
                    if (!listenable.a.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (error is CancellationException) {
                    // A CancellationException cancels the future with true; any other error is
                    // passed to future.j as its cause, or as itself when it has no cause.
                    listenable.a.cancel(true)
                } else {
                    val future: n4.j_2 = listenable.a
                    val cause = error.cause
                    future.j(cause ?: error)
                }
                return Unit
            }
            18 -> {
                (target as I5.o_2).cancel(false)
                return Unit
            }
            19 -> {
                // Removes the target as a Choreographer frame callback through A_2.b.
                A_2.b.removeFrameCallback(target as Choreographer.FrameCallback)
                return Unit
            }
            20 -> {
                val cause = o as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                val recomposer = target as b0.s0_2
                // State changes happen under recomposer.b. With a runner job, the state moves to
                // ShuttingDown, the job is cancelled, o is cleared and a completion handler
                // carrying the cause is registered. Without one, the cancellation is stored in d
                // and the state moves straight to ShutDown.
                synchronized(recomposer.b) {
                    val runnerJob: Ia.j0_2? = recomposer.c
                    if (runnerJob != null) {
                        val stateFlow: t0_2 = recomposer.r
                        val shuttingDown = m0_2.ShuttingDown
                        stateFlow.k(null, shuttingDown)
                        b0.s0_2.v
                        runnerJob.a(cancellation)
                        recomposer.o = null
                        runnerJob.W(O0.d0_2(18, recomposer, cause))
                    } else {
                        recomposer.d = cancellation
                        val stateFlow: t0_2 = recomposer.r
                        val shutDown = m0_2.ShutDown
                        stateFlow.k(null, shutDown)
                    }
                }
                return Unit
            }
            21 -> {
                (target as t).z(o)
                return Unit
            }
            22 -> {
                val request = o as p_2
                val weight: b1.k = request.b
                val synthesis = request.d
                val extra = request.e
                val style = request.c
                // Rebuilds the request with its first field set to null and the other four fields
                // copied, then returns field a of the target's result.
                val copy = p_2(null, weight, style, synthesis, extra)
                return (target as b1.e_2).a(copy).a
            }
            23 -> {
                bb.b_2.a
                (target as cb.g_2).k = true
                return Unit
            }
            24 -> {
                val focusState = o as u_2
                val focused = focusState.b()
                val controller = target as X0_2?
                if (focused) {
                    if (controller != null) {
                        (controller as O0.s0_2).b()
                    }
                } else if (controller != null) {
                    (controller as O0.s0_2).a()
                }
                return Unit
            }
            25 -> {
                val projection = o as Ea.r_2
                target as kotlin.jvm.internal.E_2
                val variance: Ea.s_2? = projection.a
                val text: String
                // A null variance renders as "*"; otherwise ordinal 0 prints the type alone, 1
                // prefixes "in " and 2 prefixes "out ", e.g. "out String".
                if (variance == null) {
                    text = "*"
                } else {
                    val type: Ea.p_2? = projection.b
                    val reference = type as? kotlin.jvm.internal.E_2
                    // The type text comes from a(true) when the type is an E_2 and gives a result,
                    // and from toString() otherwise.
                    var typeText: String? = reference?.a(true)
                    if (typeText == null) {
                        typeText = type.toString()
                    }
                    text = when (variance.ordinal) {
                        0 -> typeText
                        1 -> "in $typeText"
                        2 -> "out $typeText"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return text
            }
            26 -> {
                val check: l0.k? = (target as l0.h_2).c
                // Without a check configured every argument passes.
                return if (check != null) check.a(o) else true
            }
            27 -> {
                (target as F_2).X(o as i1.b_2)
                return Unit
            }
            28 -> return recordRead(o)
            else -> {
                // The target collection itself prints as "(this Collection)", so formatting a
                // collection that contains itself does not recurse.
                return if (o === (target as ma.a_2)) "(this Collection)" else o.toString()
            }
        }
    }
}
