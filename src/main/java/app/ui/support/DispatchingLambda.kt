/*
 * Implements many single-argument callbacks in one function object. Each instance holds three
 * untyped captured values and a caseIndex, and invoke uses that index to pick one body, casting
 * the argument and the captures to the types that body expects. The bodies handle scroll deltas,
 * placing measured children, building list content, posting queue items, drawing text highlights,
 * draining a channel on close, permission results, observer and callback registration, and image
 * painter state substitution. Cases share no state beyond their own captures. A capture or
 * argument of the wrong type fails at the first cast with ClassCastException.
 */
package app.ui.support

import D.G0_2
import D.J0_2
import D.c0_2
import D.m_2
import Y.J1_2
import Y.p1_2
import Y.q1_2
import Y.y2_2
import app.dispatch4.DispatchingHandler
import app.gridcontent.PlaylistItemLambda
import app.lists.ListKeyLambda
import app.model.MediaItem
import app.model.MediaSource
import app.navigation.Destination
import app.playlist.QueueViewModel
import app.queue.QueueTarget
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.view.DragEvent
import android.view.View
import coil.request.NullRequestDataException
import kotlinx.coroutines.internal.UndeliveredElementException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// One class serves many single-argument lambdas; caseIndex selects the body and the captured values.
class DispatchingLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Always builds a case-14 instance, fixing the third capture to O1.P_2.d; case 14 later
     * invokes that value as a two-argument function for each drained element.
     */
    constructor(cancellationHandler: B.w_2, channelHolder: W7.f_2) :
        this(cancellationHandler, channelHolder, O1.P_2.d, 14)

    /**
     * The flag argument is discarded; selected becomes the second capture and state the third, and
     * the instance runs case 7.
     */
    constructor(placeables: ArrayList<*>, selected: H.r_2?, flag: Boolean, state: b0.W<*>) :
        this(placeables, selected, state, 7)

    /**
     * Casts to generic types and function types cannot be checked at runtime, so the warnings are
     * silenced here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(messageArg: Any?): Any? {
        // Any index outside 0..28, negative ones included, falls through to the else branch.
        return when (caseIndex) {
            0 -> {
                val delta = (messageArg as Number).toFloat()
                val node = capturedFirst as m_2
                // node.p flips the direction, so the delta is negated before it reaches the
                // scrolling logic when the flag is false.
                val sign = if (node.p) 1.0f else -1.0f
                val adjusted = sign * delta
                val scrollingLogic: J0_2 = node.o
                val offset = scrollingLogic.d(scrollingLogic.g(adjusted))
                val logic: J0_2 = (capturedThird as G0_2).a
                // The result is multiplied by the same sign again, which puts consumed back in the
                // caller's direction so it can be compared with delta.
                val consumed = scrollingLogic.f(scrollingLogic.d(J0_2.a(logic, logic.h, offset, 1))) * sign
                // Absolute values make the test direction-free: a delta of -10 with consumed -4
                // cancels, while -10 with -10 does nothing.
                if (abs(consumed) < abs(delta)) {
                    val error = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    )
                    error.initCause(null)
                    (capturedSecond as Ia.j0_2).a(error)
                }
                Unit
            }
            1 -> {
                val select = messageArg as Destination
                val entries = (capturedFirst as b0.W<*>).value as List<*>
                // Destinations are matched by name, not identity; when none matches, indexOfFirst
                // yields -1 and that value is passed on unchanged.
                val sourceIndex = entries.indexOfFirst { (it as Destination).name == select.name }
                (capturedSecond as b0.b0_2).h(sourceIndex)
                (capturedThird as b0.W<Any?>).value = select
                Unit
            }
            2 -> {
                val scope = messageArg as L0.T
                val node = capturedFirst as G.M_2
                val placeable = capturedSecond as L0.U
                val density: i1.b_2 = capturedThird as L0.M_2
                // The node flag picks between the T.f and T.d placement calls; both coordinates go
                // through density.c0 first.
                if (node.p) {
                    L0.T.f(scope, placeable, density.c0(node.n), density.c0(node.o))
                } else {
                    L0.T.d(scope, placeable, density.c0(node.n), density.c0(node.o))
                }
                Unit
            }
            3 -> {
                val scope = messageArg as L0.T
                val node = capturedFirst as G.N_2
                // The offset is a packed Long read from node.n's result for the captured measure
                // scope.
                val offset = (node.n.invoke(capturedSecond as L0.M_2) as i1.i_2).a
                if (node.o) {
                    // The high 32 bits give x and the low 32 bits give y, so 0x0000000500000003
                    // places at (5, 3).
                    L0.T.g(scope, capturedThird as L0.U, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    L0.T.i(scope, capturedThird as L0.U, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            4 -> {
                val scope = messageArg as L0.T
                val node = capturedFirst as G.O_2
                val placeable = capturedSecond as L0.U
                val density: i1.b_2 = capturedThird as L0.M_2
                // Mirrors case 2, except the choice between placement calls comes from node.r.
                if (node.r) {
                    L0.T.f(scope, placeable, density.c0(node.n), density.c0(node.o))
                } else {
                    L0.T.d(scope, placeable, density.c0(node.n), density.c0(node.o))
                }
                Unit
            }
            5 -> {
                val scope = messageArg as L0.T
                val node = capturedThird as G.S_2
                val padding = node.n
                val measureScope = capturedSecond as L0.M_2
                // Only the horizontal offset depends on layoutDirection; the top offset is read
                // from padding without it.
                val left = measureScope.c0(padding.b(measureScope.layoutDirection))
                val top = measureScope.c0(node.n.d())
                L0.T.d(scope, capturedFirst as L0.U, left, top)
                Unit
            }
            6 -> {
                val listScope = messageArg as V3.o_2
                val items = capturedFirst as List<*>
                val size = items.size
                val keyLambda = ListKeyLambda(items, 3)
                val navController = capturedSecond as x3.A_2
                val context = capturedThird as Context
                val content = PlaylistItemLambda(items, navController, context, 0)
                // The item count, a null second argument, the ListKeyLambda and the wrapped
                // content lambda go to listScope.U; case 8 passes the same shape.
                listScope.U(size, null, keyLambda, j0.a_2(content, true, -522110153))
                Unit
            }
            7 -> {
                val scope = messageArg as L0.T
                val placeables = capturedFirst as List<*>
                val size = placeables.size
                val selected = capturedSecond as H.r_2?
                // the selected one is placed last, above the others
                for (index in 0 until size) {
                    val item = placeables[index] as H.r_2
                    if (item !== selected) {
                        item.a(scope)
                    }
                }
                selected?.a(scope)
                (capturedThird as b0.W<*>).value
                Unit
            }
            8 -> {
                val listScope = messageArg as V3.o_2
                // The list is read from state when this runs, so it reflects the current value
                // rather than the value at construction.
                val items = (capturedFirst as b0.W<*>).value as List<*>
                val size = items.size
                val keyLambda = ListKeyLambda(items, 11)
                val onSelect = capturedThird as DispatchingLambda
                val source = capturedSecond as MediaSource
                val content = PlaylistItemLambda(items, source, onSelect, 1)
                listScope.U(size, null, keyLambda, j0.a_2(content, true, -522110153))
                Unit
            }
            9 -> {
                val next = messageArg as MediaItem
                (capturedSecond as b0.W<Any?>).value = false
                val target = (capturedThird as b0.W<*>).value as QueueTarget?
                val viewModel = capturedFirst as QueueViewModel
                // A null target, like any value other than PRIMARY, goes to postSecondary.
                if (target == QueueTarget.PRIMARY) {
                    viewModel.postPrimary(next)
                } else {
                    viewModel.postSecondary(next)
                }
                Unit
            }
            10 -> {
                val listScope = messageArg as V3.o_2
                // The double bang throws NullPointerException when the state holds null; unlike
                // cases 6 and 8, a key lambda is passed as U's second argument.
                val items = ((capturedFirst as b0.Q0_2<*>).value as List<*>?)!!
                val size = items.size
                val keyLambda = ListKeyLambda(items, 21)
                val contentTypeLambda = ListKeyLambda(items, 22)
                val state = capturedSecond as b0.W<*>
                val focus = capturedThird as t0.g_2
                val content = PlaylistItemLambda(items, state, focus, 2)
                listScope.U(size, keyLambda, contentTypeLambda, j0.a_2(content, true, -522110153))
                Unit
            }
            11 -> {
                // Na.a_2.a applies the captured function to the second capture and returns an
                // exception or null; only a non-null result is passed on together with the third
                // capture.
                val exception: UndeliveredElementException? =
                    Na.a_2.a(capturedFirst as (Any?) -> Unit, capturedSecond, null)
                if (exception != null) {
                    Ia.F_2.t(capturedThird as pa.i_2, exception)
                }
                Unit
            }
            12 -> {
                val drawScope = messageArg as x0.e_2
                val fieldState = capturedFirst as O.Y_2
                val layoutResult = fieldState.d()
                // Nothing is drawn before a layout result exists.
                if (layoutResult != null) {
                    val canvas = drawScope.X().b()
                    val selection = (fieldState.x.value as W0.H_2).a
                    val composition = (fieldState.y.value as W0.H_2).a
                    val highlightColor = fieldState.w
                    val collapsed = W0.H_2.b(selection)
                    val paint = fieldState.v
                    val offsetMapping = capturedThird as c1.u_2
                    val textLayout = layoutResult.a
                    // Priority order: a non-collapsed selection, then a non-collapsed composition,
                    // then the range in the captured c1.B_2; only one highlight is drawn.
                    if (!collapsed) {
                        paint.m(highlightColor)
                        val start = offsetMapping.f(W0.H_2.e(selection))
                        val end = offsetMapping.f(W0.H_2.d(selection))
                        // Offsets are mapped first, and a range that maps to equal start and end
                        // is skipped.
                        if (start != end) {
                            canvas.d(textLayout.j(start, end), paint)
                        }
                    } else if (!W0.H_2.b(composition)) {
                        val textColor = textLayout.a.b.c()
                        var boxedColor: v0.u_2? = v0.u_2(textColor)
                        // A text color equal to 16L is replaced by null, so the fallback v0.u_2.b
                        // is used instead.
                        if (textColor == 16L) {
                            boxedColor = null
                        }
                        val baseColor = boxedColor?.a ?: v0.u_2.b
                        // The composition highlight reuses the base color with its alpha component
                        // multiplied by 0.2, so 1.0 becomes 0.2.
                        paint.m(v0.u_2.b(baseColor, v0.u_2.d(baseColor) * 0.2f))
                        val start = offsetMapping.f(W0.H_2.e(composition))
                        val end = offsetMapping.f(W0.H_2.d(composition))
                        if (start != end) {
                            canvas.d(textLayout.j(start, end), paint)
                        }
                    } else {
                        val value = capturedSecond as c1.B_2
                        if (!W0.H_2.b(value.b)) {
                            paint.m(highlightColor)
                            val range = value.b
                            val start = offsetMapping.f(W0.H_2.e(range))
                            val end = offsetMapping.f(W0.H_2.d(range))
                            if (start != end) {
                                canvas.d(textLayout.j(start, end), paint)
                            }
                        }
                    }
                    val layoutSize = textLayout.c
                    val paragraph = textLayout.b
                    // Clipping is considered when the high half of the layout size is below
                    // paragraph.d, when paragraph.c is set, or when the low half is below
                    // paragraph.e.
                    val overflows = (layoutSize shr 32).toInt() < paragraph.d || paragraph.c ||
                        (layoutSize and 0xffffffffL).toInt() < paragraph.e
                    val input = textLayout.a
                    // Even an overflowing layout is left unclipped when I5.k.a0(input.f, 3) holds.
                    val shouldClip = overflows && !I5.k.a0(input.f, 3)
                    if (shouldClip) {
                        val clipSize = textLayout.c
                        val bounds = i8.g_2.f(0L, j.d_2.e((clipSize shr 32).toInt(), (clipSize and 0xffffffffL).toInt()))
                        // canvas.f() comes before the clip call m, and the finally block calls q()
                        // under the same shouldClip condition, so the pair stays matched even if
                        // drawing throws.
                        canvas.f()
                        canvas.m(bounds, 1)
                    }
                    val spanStyle = input.b.a
                    val decorationOrNull = spanStyle.m
                    val foreground = spanStyle.a
                    // Missing decoration, shadow and draw style are each replaced by a default
                    // object before drawing.
                    val decoration = decorationOrNull ?: h1.j_2.b
                    val shadowOrNull = spanStyle.n
                    val shadow = shadowOrNull ?: v0.P_2.d
                    val drawStyleOrNull = spanStyle.p
                    val drawStyle = drawStyleOrNull ?: x0.h_2.a
                    try {
                        val brush = foreground.d()
                        val unspecified = h1.l_2.a
                        if (brush != null) {
                            // Alpha and color come from the foreground only when it is not the
                            // h1.l_2.a instance; otherwise alpha is 1.0 and the color is v0.u_2.b.
                            val alpha = if (foreground !== unspecified) foreground.alpha else 1.0f
                            W0.m_2.h(textLayout.b, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.a() else v0.u_2.b
                            W0.m_2.g(textLayout.b, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (shouldClip) {
                            canvas.q()
                        }
                    }
                }
                Unit
            }
            13 -> {
                val commands = messageArg as List<*>
                // The session is read from the ObjectRef at call time, so an assignment made after
                // construction is seen; when it is null, only the callback receives the value.
                val session = (capturedThird as Ref.ObjectRef<*>).element as c1.G_2?
                val value = (capturedFirst as l4.b_2).x(commands)
                session?.a(null, value)
                (capturedSecond as (Any?) -> Any?).invoke(value)
                Unit
            }
            14 -> {
                val cause = messageArg as Throwable?
                (capturedFirst as (Throwable?) -> Any?).invoke(cause)
                val channelHolder = capturedSecond as W7.f_2
                (channelHolder.c as Ka.b_2).g(false, cause)
                // hand every element still queued to the undelivered-element handler
                do {
                    var element = (channelHolder.c as Ka.b_2).i()
                    // An Ka.h_2 result is treated as null, so either one ends the loop; each real
                    // element goes to the third capture together with the cause.
                    if (element is Ka.h_2) {
                        element = null
                    }
                    if (element != null) {
                        (capturedThird as (Any?, Any?) -> Any?).invoke(element, cause)
                    }
                } while (element != null)
                Unit
            }
            15 -> {
                val granted = messageArg as Boolean
                val callback = capturedThird as (Boolean) -> Any?
                if (granted) {
                    R8.d_2.e(capturedFirst as Activity, capturedSecond as R8.a_2, A.x0_2(5, callback))
                } else {
                    callback(false)
                }
                Unit
            }
            16 -> {
                val index = (messageArg as Number).toInt()
                val itemProvider = (capturedFirst as () -> Any?).invoke() as J.A_2
                // The valid range is 0 up to but not including the count: with 5 items, index 4
                // passes and index 5 throws.
                if (index < 0 || index >= itemProvider.a()) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.a()})"
                    )
                }
                val listState = capturedThird as U3.f_2
                val scroll = U3.j_2(listState, index, null)
                // The scroll block runs through Ia.F_2.z on the second capture, and the case
                // returns true once it has been handed off.
                Ia.F_2.z(capturedSecond as Ia.D_2, null, 0, scroll, 3)
                true
            }
            17 -> {
                // The argument is ignored; the flag c on the first capture picks which of the
                // other two captures is returned, and either may be null.
                if ((capturedFirst as W3.I_2).c) capturedSecond as z.s_2? else capturedThird as z.s_2?
            }
            18 -> {
                val velocity = (messageArg as Number).toFloat()
                val sheetState = capturedSecond as y2_2
                val settle = q1_2(sheetState, velocity, null)
                val job: Ia.s0_2 = Ia.F_2.z(capturedFirst as Ia.D_2, null, 0, settle, 3)
                val onFinished = capturedThird as () -> Any?
                job.W(p1_2(sheetState, onFinished, 1))
                Unit
            }
            19 -> {
                val semantics = messageArg as U0.i_2
                U0.o_2.e.a(semantics, capturedFirst as String?)
                val drawerState = capturedSecond as Y.j0_2
                // The dismiss action is added only while the drawer value equals Open; the string
                // from the first capture is set in every state.
                if (drawerState.a.g.value as Y.k0? == Y.k0.Open) {
                    val coroutineScope = capturedThird as Na.e_2
                    val dismiss = J1_2(drawerState, coroutineScope)
                    semantics.d(U0.h_2.t, U0.a_2(null, dismiss))
                }
                Unit
            }
            20 -> {
                val scope = messageArg as L0.T
                val lookingAhead = (capturedFirst as L0.M_2).R()
                val node = capturedSecond as Z.z_2
                // During lookahead the offset comes from node.n.d() applied to node.n.h.value,
                // otherwise from node.n.h().
                val offset = if (lookingAhead) {
                    node.n.d().d(node.n.h.value)
                } else {
                    node.n.h()
                }
                val orientation = node.p
                // Offset goes to x only for Horizontal and to y only for Vertical; any other
                // orientation places at (0, 0).
                val offsetX = if (orientation == c0_2.Horizontal) offset else 0.0f
                val offsetY = if (orientation != c0_2.Vertical) 0.0f else offset
                L0.T.d(scope, capturedThird as L0.U, Aa.a_2.P(offsetX), Aa.a_2.P(offsetY))
                Unit
            }
            21 -> {
                val dispatcher = capturedFirst as d.J_2
                val owner = capturedSecond as androidx.lifecycle.w_2
                val callback = capturedThird as e.c_2
                dispatcher.a(owner, callback)
                // After registration, the returned J.x_2 object is built from the same callback
                // with selector 7, and case 22 uses 8.
                J.x_2(callback, 7)
            }
            22 -> {
                val dispatcher = capturedFirst as d.J_2
                val owner = capturedSecond as androidx.lifecycle.w_2
                val callback = capturedThird as e.l_2
                dispatcher.a(owner, callback)
                J.x_2(callback, 8)
            }
            23 -> {
                val state = capturedThird as b0.W<*>
                val observer = DispatchingHandler(state, 4)
                val liveData = capturedFirst as androidx.lifecycle.E_2
                androidx.lifecycle.E_2.a("observe")
                val owner = capturedSecond as androidx.lifecycle.w_2
                // When the owner's lifecycle is DESTROYED nothing is registered, but the A.S_2
                // object is still returned.
                if (owner.lifecycle.b() != androidx.lifecycle.o_2.DESTROYED) {
                    val wrapper = androidx.lifecycle.C_2(liveData, owner, observer)
                    val observers = liveData.b
                    // An observer that is already present keeps its existing wrapper, and the new
                    // wrapper is discarded.
                    val existing = observers.a(observer)
                    var previous: Any? = null
                    if (existing != null) {
                        previous = existing.b
                    } else {
                        // append a new entry at the tail of the observer list
                        val entry = s.c_2(observer, wrapper)
                        // The count is incremented and the entry becomes the tail; an empty list
                        // makes it both head and tail.
                        observers.d++
                        val last = observers.b
                        if (last == null) {
                            observers.a = entry
                            observers.b = entry
                        } else {
                            last.c = entry
                            entry.d = last
                            observers.b = entry
                        }
                    }
                    val prior = previous as androidx.lifecycle.D_2?
                    if (prior != null && !prior.e(owner)) {
                        throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
                    }
                    // Only a first-time observer adds its wrapper to the lifecycle, so repeated
                    // calls never add a second one.
                    if (prior == null) {
                        owner.lifecycle.a(wrapper)
                    }
                }
                A.S_2(9, liveData, observer)
            }
            24 -> {
                val registry = capturedFirst as l0.h_2
                // A key already in b is rejected; otherwise it is removed from a before its entry
                // is stored in b.
                if (registry.b.containsKey(capturedSecond)) {
                    throw IllegalArgumentException("Key $capturedSecond was used multiple times ")
                }
                (registry.a as MutableMap<Any?, Any?>).remove(capturedSecond)
                val entries = registry.b as MutableMap<Any?, Any?>
                val entry = capturedThird as l0.f_2
                entries[capturedSecond] = entry
                l0.g_2(entry, registry, capturedSecond, 0)
            }
            25 -> {
                val canvas = (messageArg as x0.e_2).X().b()
                val holder = capturedFirst as l1.g_2
                // A GONE view is skipped entirely; holder.u is true only for the duration of the
                // draw.
                if (holder.view.visibility != View.GONE) {
                    holder.u = true
                    val owner = (capturedSecond as N0.F_2).j
                    val androidOwner = owner as? O0.x_2
                    // Drawing happens only when the owner is an O0.x_2; otherwise the flag is
                    // still set and cleared but nothing is drawn.
                    if (androidOwner != null) {
                        val nativeCanvas: Canvas = v0.d_2.a(canvas)
                        androidOwner.`getAndroidViewsHandler$ui_release`()
                        (capturedThird as l1.g_2).draw(nativeCanvas)
                    }
                    holder.u = false
                }
                Unit
            }
            26 -> {
                val code = capturedThird as b0.W<*>
                // An empty code does nothing; otherwise the captured O0.X0_2, if present, has a()
                // called before navigation to the route built from the code.
                if ((code.value as String).length != 0) {
                    val keyboard = capturedFirst as O0.X0_2?
                    if (keyboard != null) {
                        (keyboard as O0.s0_2).a()
                    }
                    val route = Destination.PlaylistsAddByCode.routeFor(code.value as String)
                    x3.A_2.l(capturedSecond as x3.A_2, route, null, 6)
                }
                Unit
            }
            27 -> {
                val node = messageArg as N0.u0_2
                val target = node as r0.e_2
                val manager = (N0.f_2.w(capturedSecond as r0.e_2) as O0.x_2).dragAndDropManager as O0.w0_2
                // Traversal continues unless the node is registered with the manager and the drag
                // position hit-tests inside it.
                var result = N0.t0_2.ContinueTraversal
                if (manager.b.contains(target)) {
                    val dragEvent = (capturedThird as r0.b_2).b as DragEvent
                    if (i8.h_2.g(target, i8.e_2.h(dragEvent.x, dragEvent.y))) {
                        (capturedFirst as Ref.ObjectRef<Any?>).element = node
                        result = N0.t0_2.CancelTraversal
                    }
                }
                result
            }
            28 -> {
                var painterState = messageArg as r4.i_2?
                if (painterState is r4.g_2) {
                    val placeholder = capturedFirst as A0.c_2?
                    if (placeholder != null) {
                        painterState = r4.g_2(placeholder)
                    }
                } else if (painterState is r4.f_2) {
                    val errorResult = painterState.b
                    // Errors caused by NullRequestDataException use the second capture; every
                    // other error uses the third, and a null capture leaves the state unchanged.
                    if (errorResult.c is NullRequestDataException) {
                        val fallback = capturedSecond as A0.c_2?
                        if (fallback != null) {
                            painterState = r4.f_2(fallback, errorResult)
                        }
                    } else {
                        val error = capturedThird as A0.c_2?
                        if (error != null) {
                            painterState = r4.f_2(error, errorResult)
                        }
                    }
                }
                // States of any other type are returned as they came in.
                painterState
            }
            else -> {
                val item = messageArg as MediaItem
                (capturedSecond as b0.W<Any?>).value = Y.k0.Closed
                val selectedState = capturedThird as b0.W<Any?>
                // The flag is read before it is reset, so the callback sees its prior value while
                // the drawer state is already Closed.
                val value = selectedState.value as Boolean
                (capturedFirst as (Any?, Any?) -> Any?).invoke(item, value)
                selectedState.value = false
                Unit
            }
        }
    }
}
