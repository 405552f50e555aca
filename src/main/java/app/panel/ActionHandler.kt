/*
 * Runs one of seven actions, picked by the integer kind given to the constructor, each time it is
 * called with one argument. The five captured slots have no fixed type: each branch casts them
 * back to the types it needs, so every kind depends on the constructor that built it putting the
 * right objects in the right slots. The two secondary constructors fill the slots for kind 1 and
 * kind 4 and fix their kind values. The branches change captured state, launch a coroutine, or
 * hand the casted values on to other calls.
 */
package app.panel

import O.Y_2
import O.j0_2
import O0.c1_2
import O0.q0_2
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.U
import app.episodes.EpisodeItemContent
import app.playlist.PlaylistItemViewModel
import app.lists.ListLookup
import app.model.MediaItem
import app.model.Season
import app.viewmodel.EpisodesViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Generic handler receiving different types depending on [kind].
 */
class ActionHandler(
    private val owner: Any?,
    private val selected: Any?,
    private val pageState: Any?,
    private val session: Any?,
    private val navigator: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds kind 1: viewModel goes to owner, seasonState to selected, listState to pageState,
     * navController to session and focusRequester to navigator. The last two arguments change
     * places when passed on.
     */
    constructor(
        viewModel: EpisodesViewModel,
        seasonState: MutableState<*>,
        listState: MutableState<*>,
        focusRequester: t0.o_2,
        navController: x3.A_2
    ) : this(viewModel, seasonState, listState, navController, focusRequester, 1)

    /**
     * Builds kind 4: holder goes to owner, registry to selected, callbackState to pageState, key
     * to session and contract to navigator.
     */
    constructor(
        holder: e.a_2,
        registry: g.i_2,
        key: String,
        contract: U,
        callbackState: MutableState<*>
    ) : this(holder, registry, callbackState, key, contract, 4)

    /**
     * A slot or argument of the wrong type for the kind throws ClassCastException at its cast.
     * Kinds 0 to 3 and the default branch return Unit; kinds 4 and 5 return the result of their
     * last call.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as t0.u_2
                if (scope.a()) {
                    val item = selected as MutableState<MediaItem?>
                    if (item.value != null) {
                        // Throws if the list state is still null when a selection exists.
                        val items = (pageState as State<List<MediaItem>?>).value!!
                        // Matches by id and keeps the first match. For example, list ids [7, 9,
                        // 12] with selected id 9 give index 1, which is passed to delayedInvoke as
                        // its second argument.
                        val index = items.indexOfFirst { it.id == item.value!!.id }
                        if (index > -1) {
                            val player = session as V3.w_2
                            val stage = navigator as t0.o_2
                            (owner as CoroutineScope).launch { delayedInvoke(player, index, stage) }
                        }
                    }
                }
                Unit
            }
            1 -> {
                val scope = p1 as V3.o_2
                val episodes = selected as MutableState<Season?>
                // The PlaylistItemViewModel part is only built when the season has episodes.
                if (episodes.value!!.episodes.isNotEmpty()) {
                    val handler = PlaylistItemViewModel(
                        owner as EpisodesViewModel,
                        episodes,
                        pageState as MutableState<*>,
                        navigator as t0.o_2,
                        session as x3.A_2
                    )
                    N0.x_2.i(scope, j0.a_2(handler, true, 34663865))
                }
                val size = episodes.value!!.episodes.size
                // Every episode after the first one.
                val rest = episodes.value!!.episodes.subList(1, size)
                val content = EpisodeItemContent(
                    rest,
                    episodes,
                    owner as EpisodesViewModel,
                    session as x3.A_2,
                    pageState as MutableState<*>
                )
                // Passes the size of rest, two ListLookup views of rest (variants 23 and 24) and
                // the episode content lambda.
                scope.U(rest.size, ListLookup(rest, 23), ListLookup(rest, 24), j0.a_2(content, true, -522110153))
                Unit
            }
            2 -> {
                val node = p1 as N0.H_2
                node.a()
                val alpha = (owner as Q.n_2).b.f()
                // Nothing more is done while alpha is zero.
                if (alpha != 0f) {
                    val selection = (pageState as c1.B_2).b
                    // Shifting right by 32 keeps the high half of the packed Long. For example,
                    // (5L shl 32) or 9 gives 5.
                    val char = (selected as c1.u_2).f((selection shr 32).toInt())
                    val transform = (session as Y_2).d()
                    // When the transform is null, an all-zero rectangle is used instead.
                    val offsetPixels = transform?.a?.c(char) ?: u0.d_2(0f, 0f, 0f, 0f)
                    val cursor = node.U(j0_2.a)
                    // anchorPx is half of cursor. It is combined with offsetPixels.a and freeSpace
                    // to give the shared horizontal anchor.
                    val anchorPx = cursor / 2
                    val freeSpace = u0.f_2.d(node.a.h()) - anchorPx
                    val anchor = l4.e_2.n(l4.e_2.o(offsetPixels.a + anchorPx, freeSpace), anchorPx)
                    // Both points use the same anchor and differ only in their second value,
                    // offsetPixels.b versus offsetPixels.d.
                    val bottomLeft = i8.e_2.h(anchor, offsetPixels.b)
                    val bottomRight = i8.e_2.h(anchor, offsetPixels.d)
                    x0.d_2.e(
                        node,
                        navigator as v0.p_2,
                        bottomLeft,
                        bottomRight,
                        cursor,
                        alpha,
                        432
                    )
                }
                Unit
            }
            3 -> {
                val scope = p1 as Q.B_2
                val layoutNodeCoordinator = (selected as Q.f_2).a
                scope.h = owner as c1.B_2
                scope.i = pageState as c1.m_2
                scope.c = session as Function1<Any?, Any?>
                scope.d = navigator as Function1<Any?, Any?>
                // When the coordinator is null, e, f and g are all set to null.
                scope.e = layoutNodeCoordinator?.o
                scope.f = layoutNodeCoordinator?.p
                scope.g = if (layoutNodeCoordinator != null) N0.f_2.i(layoutNodeCoordinator, q0_2.q) as c1_2 else null
                Unit
            }
            4 -> {
                val fallback = B2.z_2(pageState as MutableState<*>, 25)
                val contract = navigator as h.a_2
                // The launcher is stored in targetNode.a before J.x_2 runs, so that call sees it.
                val launcher = (selected as g.i_2).d(session as String, contract, fallback)
                val targetNode = owner as e.a_2
                targetNode.a = launcher
                J.x_2(targetNode, 6)
            }
            5 -> {
                val state = owner as m1.q_2
                val params = state.o
                // The view is added to state.n with its own layout params before state.k is
                // called.
                state.n.addView(state, params)
                state.k(selected as () -> Unit, pageState as m1.u_2, session as String, navigator as i1.n_2)
                J.x_2(state, 10)
            }
            else -> {
                val properties = p1 as x3.k
                val changed = owner as Ref.BooleanRef
                // The flag is set even when the entry is not in the back stack.
                changed.element = true
                val backStack = selected as List<x3.k>
                val backStackIndex = backStack.indexOf(properties)
                val backPeek = if (backStackIndex != -1) {
                    val index = pageState as Ref.IntRef
                    val oldIndex = index.element
                    val newIndex = backStackIndex + 1
                    // Takes the entries from the last stored position through the found entry,
                    // then moves the stored position past it. For example, oldIndex 2 and entry at
                    // 4 give entries 2, 3 and 4, and the index becomes 5. Entries must arrive in
                    // back-stack order, because subList needs oldIndex ≤ newIndex.
                    val entries = backStack.subList(oldIndex, newIndex)
                    index.element = newIndex
                    entries
                } else {
                    emptyList()
                }
                (session as x3.A_2).a(properties.b, navigator as Bundle, properties, backPeek)
                Unit
            }
        }
    }
}
