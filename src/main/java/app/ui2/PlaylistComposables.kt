/*
 * Holds one of several Compose content lambdas in a single class: the constructor stores kind,
 * flags, target and arg, and invoke casts those fields and its composer and changed arguments to
 * the types that kind needs before emitting content. Kinds 0, 2, 3, 4, 6 and the default first
 * test the changed value and may call composer.U() instead of emitting, while kinds 1 and 5 always
 * emit. Kind 6 builds two nested layout nodes directly on the composer, with its opening and
 * closing calls matched in count.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.components.ItemActionButton
import app.components.PlaylistCard
import app.content.ContentViewModel
import app.gridcontent.CategoryItemContent
import app.gridcontent.ItemNavigateAction
import app.layout.ContentFrame
import app.model.Category
import app.model.MediaItem
import app.navigation.LocalNavigator
import app.playlist.PlaylistViewModel2
import app.playlist.ui.PlaylistItemAction
import app.rows.TitledItemRow
import com.rallerel.model.Playlist
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda

final class PlaylistComposables : Lambda<Any>, Function3<Any?, Any?, Any?, Any> {
    /**
     * Selects the branch in invoke; any value outside 0 to 6 takes the else branch.
     */
    val kind: Int
    /**
     * Used differently per kind: masked into the changed argument in kinds 0 to 3, passed through
     * in 4, 5 and the else branch, and in 6 shown as the badge text when it is above -1.
     */
    val flags: Int
    val target: Any?
    val arg: Any?

    constructor(flags: Int, item: MediaItem, navController: x3.A_2) : super(3) {
        kind = 5
        this.flags = flags
        target = item
        arg = navController
    }

    constructor(flags: Int, arg: MutableState<*>, target: MutableState<*>) : super(3) {
        kind = 4
        this.flags = flags
        this.arg = arg
        this.target = target
    }

    /**
     * This and the next constructor set the same four fields and differ only in where flags sits
     * among the arguments.
     */
    constructor(target: Any?, flags: Int, arg: Any?, kind: Int) : super(3) {
        this.kind = kind
        this.target = target
        this.flags = flags
        this.arg = arg
    }

    constructor(target: Any?, arg: Any?, flags: Int, kind: Int) : super(3) {
        this.kind = kind
        this.target = target
        this.arg = arg
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerObject: Any?, changedObject: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerObject as b0.p_2
                val changed = (changedObject as Number).toInt()
                // 0x51 is 81; changed 16 and changed 18 both give 16 after masking, so with
                // composer.F() true composer.U() is called and nothing is emitted, while changed
                // 17 gives 17 and always emits.
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.U()
                } else {
                    W3.c0_2.a(
                        target as B0.f_2,
                        null,
                        null,
                        (if ((arg as MutableState<*>).value as Boolean) v0.u_2.b else v0.u_2.e),
                        composer,
                        (flags shr 3) and 14 or 48,
                        4
                    )
                }
                return Unit
            }

            // Forwards arg and the composer to target; changedObject is ignored and the int is
            // rebuilt from flags, so flags 6150 gives (6150 and 14) = 6 or ((6150 shr 6) and 112)
            // = 96, that is 102.
            1 -> {
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(
                    arg,
                    composerObject as b0.p_2,
                    flags and 14 or (flags shr 6 and 112)
                )
                return Unit
            }

            2 -> {
                val composer = composerObject as b0.p_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.U()
                } else {
                    val viewModel = arg as PlaylistViewModel2
                    val playlist = target as Playlist
                    PlaylistCard(
                        playlist,
                        PlaylistItemAction(viewModel, playlist, 0),
                        PlaylistItemAction(viewModel, playlist, 1),
                        composer,
                        (flags shr 3 and 14) or Playlist.`$stable`
                    )
                }
                return Unit
            }

            3 -> {
                val innerTextField = receiver as Function2<*, *, *>
                val composer = composerObject as b0.p_2
                var changed = (changedObject as Number).toInt()
                // Only when the bits masked by 14 are empty is 4 or 2 added, chosen by
                // composer.i(innerTextField); changed 16 becomes 18 or 20.
                if ((changed and 14) == 0) {
                    changed = changed or (if (composer.i(innerTextField)) 4 else 2)
                }
                // 0x5b is 91: 18 and 91 = 18 matches, so composer.U() can be taken, while 20 and
                // 91 = 16 does not and the field is always drawn.
                if ((changed and 0x5b) == 18 && composer.F()) {
                    composer.U()
                } else {
                    val defaults = Y.R1_2.a
                    val visualTransformation = c1.I_2.a
                    val vertical = 6f
                    val horizontal = 12f
                    // Padding arguments alternate horizontal and vertical: 12, 6, 12, 6.
                    val padding = G.Q_2(horizontal, vertical, horizontal, vertical)
                    val baseColor = v0.u_2.e
                    // baseColor fills the first, third and fourth color slots; v0.u_2.d fills the
                    // fifth.
                    val colors = Y.R1_2.c(baseColor, 0L, baseColor, baseColor, v0.u_2.d, composer, 2147477246)
                    defaults.b(
                        target as String, innerTextField, true, true, visualTransformation, arg as F.k, false,
                        null, null, null, null, null, null, null, colors, padding, null, composer,
                        flags and 14 or 0x36d80 or (changed shl 3 and 0x70), 12582912, 81856
                    )
                }
                return Unit
            }

            4 -> {
                val composer = composerObject as b0.p_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.U()
                } else {
                    // Title comes from arg's MutableState and the list from target's State; a
                    // non-String title or a non-List value throws ClassCastException.
                    TitledItemRow(
                        (arg as MutableState<*>).value as String,
                        (target as State<*>).value as List<Any?>, flags, composer, 64
                    )
                }
                return Unit
            }

            5 -> {
                // Kind 5 skips the changed check, so ItemActionButton is emitted on every
                // invocation; receiver and changedObject are not read.
                ItemActionButton(
                    null,
                    ItemNavigateAction(
                        flags,
                        target as MediaItem,
                        arg as x3.A_2
                    ), composerObject as b0.p_2, 0, 1
                )
                return Unit
            }

            6 -> {
                val composer = composerObject as b0.p_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.U()
                } else {
                    val modifier = o0.n_2.b
                    val measurePolicy = G.p_2.e(o0.b_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = o0.a_2.d(composer, modifier)
                    val constructor = N0.j_2.b
                    // Computed once and reused by the badge node; when composer.a is not a b0.e_2,
                    // b0.d_2.J() is called and a NullPointerException is thrown before any node is
                    // started.
                    val validApplier = composer.a is b0.e_2
                    if (!validApplier) {
                        b0.d_2.J()
                        throw NullPointerException()
                    }
                    // The node sequence is e0, then m(constructor) when composer.O is true or n0()
                    // otherwise, then measure policy, local map, key hash and modifier through the
                    // N0.j_2 setters; the badge repeats it.
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = N0.j_2.f
                    b0.d_2.W(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = N0.j_2.e
                    b0.d_2.W(composer, localMap, setLocalMap)
                    val setKeyHash = N0.j_2.g
                    // The key hash is written only when composer.O is true or composer.P() differs
                    // from composer.P as read before the node started.
                    if (composer.O || composer.P() != compositeKeyHash) {
                        s0.i_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = N0.j_2.d
                    b0.d_2.W(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val posterUrl = (target as MediaItem).posterUrl
                    // Request the 185px wide variant of the poster image
                    val pattern = Pattern.compile("/w\\d+/")
                    // Only the first /w<digits>/ segment is replaced: img/w500/a.jpg becomes
                    // img/w185/a.jpg, and a URL without one stays unchanged.
                    val resizedUrl = pattern.matcher(posterUrl).replaceFirst("/w185/")
                    val contentScale = L0.k.c
                    r4.v_2.c(
                        resizedUrl, null,
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c, 0.67f),
                        contentScale, null, composer, 1573296, 4024
                    )
                    // Each e0 in this branch is followed by one r(true), and this b0 call by one
                    // r(false); the badge's r(true) sits inside the if so the counts match whether
                    // or not the badge is drawn.
                    composer.b0(-253048051)
                    // The badge is drawn only when arg's state is false and flags is not negative,
                    // so flags -1 hides it and flags 0 shows 0.
                    if (!((arg as MutableState<*>).value as Boolean) && flags > -1) {
                        val startColor = v0.u_2.j
                        val start = v0.u_2(startColor)
                        val endColor = v0.u_2.b
                        val fade = j.u_2.y(ma.n_2.v(arrayOf(start, v0.u_2(endColor))), Float.POSITIVE_INFINITY, 8)
                        val badgeModifier = boxScope.a(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.a_2.a(
                                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), fade, null, 6
                                ), 0.0f, 16f, 8f, 0.0f, 9
                            ), o0.b_2.h
                        )
                        val badgePolicy = G.p_2.e(o0.b_2.i, false)
                        val badgeKeyHash = composer.P
                        val badgeLocalMap = composer.n()
                        val badgeMaterialized = o0.a_2.d(composer, badgeModifier)
                        // Reuses the applier check from the outer node.
                        if (!validApplier) {
                            b0.d_2.J()
                            throw NullPointerException()
                        }
                        composer.e0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        b0.d_2.W(composer, badgePolicy, setMeasurePolicy)
                        b0.d_2.W(composer, badgeLocalMap, setLocalMap)
                        if (composer.O || composer.P() != badgeKeyHash) {
                            s0.i_2.q(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                        }
                        b0.d_2.W(composer, badgeMaterialized, setModifier)
                        // The badge text is flags in decimal, so flags 3 shows 3.
                        val position = flags.toString()
                        val textStyle = (composer.l(W3.H0_2.a) as W3.G0_2).a
                        val colorsLocal = W3.T.a
                        val topColor = (composer.l(colorsLocal) as W3.Q_2).o()
                        val top = v0.u_2(topColor)
                        val bottomColor = (composer.l(colorsLocal) as W3.Q_2).j()
                        val textBrush = j.u_2.t(ma.n_2.v(arrayOf(top, v0.u_2(bottomColor))))
                        val shadow = v0.P_2(8.0f, 3)
                        W3.F0_2.b(
                            position, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            W0.I_2.a(textStyle, textBrush, i1.q_2.n(86), b1.k.e_3, shadow, 33538034),
                            composer, 0, 0, 65534
                        )
                        composer.r(true)
                    }
                    composer.r(false)
                    composer.r(true)
                }
                return Unit
            }

            else -> {
                val composer = composerObject as b0.p_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.U()
                } else {
                    // The else branch reads the navigator from the LocalNavigator composition
                    // local instead of a field; target must be a ContentViewModel and arg a
                    // Category.
                    val navController = composer.l(LocalNavigator) as x3.A_2
                    ContentFrame(
                        CategoryItemContent(
                            target as ContentViewModel,
                            navController,
                            flags,
                            arg as Category
                        ), composer, 0
                    )
                }
                return Unit
            }
        }
    }
}
