/*
 * Gathers static helpers of several kinds: Compose functions for a player screen and a seasons
 * screen, two wrappers that set up locals or a view model before running content, parsing and
 * server-value resolution for Firebase-style database node trees, and small span, exception,
 * string and bit utilities. The Compose functions share one shape: compute dirty bits from changed
 * to decide whether to skip, reuse values read with P() unless they are the emptySlot marker, emit
 * layout nodes, then hand a restart lambda to the scope from composer.v(). On the data side,
 * serverTimestampMap builds the map that resolveServerValue reads, and resolveTree and resolveNode
 * walk trees and rebuild changed leaves through parseNode. Besides appContext, the only static
 * state written here is the fullscreen icon kept in jb.d_2.d.
 */
package app.player.ui2

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.firebase.database.DatabaseException
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import kotlin.jvm.internal.B_2

object AppUtils {
    /**
     * Nullable Context held as a plain static field that starts as null; no method in this object
     * reads or writes it.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Passes entry to three providers (e2.b_2.a, c2.b_2.a and
     * AndroidCompositionLocals_androidKt.e) and hands them to b0.d_2.b, together with a content
     * lambda built from stateHolder and content. Each input adds 4, 32 or 256 to the dirty bits
     * when composer.i(x) is true and 2, 16 or 128 when it is false, unless the caller already set
     * that slot in changed. Example: three false results give 2|16|128 = 146, and 146 and 0x93 =
     * 146, so composer.U() runs in place of the body if composer.F() is also true.
     */
    @JvmStatic
    fun provideLocalsContent(
        entry: x3.k,
        stateHolder: l0.h_2,
        content: j0.a_2,
        composer: b0.p_2,
        changed: Int
    ) {
        composer.c0(-1579360880)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.i(entry)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(stateHolder)) 32 else 16)
        }
        // Skip when no input changed and the composer allows skipping
        if (((if ((changed and 0x180) == 0) dirty or (if (composer.i(content)) 256 else 128) else dirty) and 0x93) == 146 && composer.F()) {
            composer.U()
        } else {
            b0.d_2.b(
                arrayOf<b0.k0>(e2.b_2.a.a(entry), c2.b_2.a.a(entry), AndroidCompositionLocals_androidKt.e.a(entry)),
                j0.b_2.d(-52928304, composer, D.I_2(13, stateHolder, content)),
                composer,
                56
            )
        }
        // The restart lambda A8.g_2 gets the caller's changed value, not the computed dirty bits.
        val scope = composer.v()
        if (scope != null) {
            scope.d = A8.g_2(entry, stateHolder, content, changed, 18)
        }
    }

    /**
     * Turns plain data into a node, recursing through maps and lists. A wrapper map may carry
     * ".priority", which replaces the priority through i5.c_2.z, and ".value", which replaces the
     * data being parsed. For example, {".value": 5, ".priority": 1} becomes a z6.p_2 holding 5L
     * with that priority. Null, and containers whose children all report isEmpty(), give z6.k.e. A
     * ClassCastException, such as from a map whose keys are not strings, is rethrown as
     * DatabaseException with the cause attached.
     */
    @JvmStatic
    fun parseNode(data: Any?, priority: z6.s_2): z6.s_2 {
        var value: Any? = data
        var nodePriority: z6.s_2 = priority
        try {
            if (value is Map<*, *>) {
                if (value.containsKey(".priority")) {
                    nodePriority = i5.c_2.z(null, value[".priority"])
                }
                if (value.containsKey(".value")) {
                    value = value[".value"]
                }
            }
            if (value == null) {
                return z6.k.e
            }
            if (value is String) {
                return z6.v_2(value, nodePriority)
            }
            if (value is Long) {
                return z6.p_2(value, nodePriority)
            }
            // Int is widened to Long, so Int and Long input both give a z6.p_2.
            if (value is Int) {
                return z6.p_2(value.toLong(), nodePriority)
            }
            // A Float, Short or Byte matches none of these branches and reaches the exception
            // below.
            if (value is Double) {
                return z6.j_2(value, nodePriority)
            }
            if (value is Boolean) {
                return z6.a_2(value, nodePriority)
            }
            if (value !is Map<*, *> && value !is List<*>) {
                throw DatabaseException("Failed to parse node with class " + value.javaClass.toString())
            }
            val kidsMap: HashMap<z6.c_2, z6.s_2>
            if (value is Map<*, *>) {
                // A map with ".sv" becomes a single z6.i_2 and is not split into children. This
                // check has to come before the child loop, which skips dot-prefixed keys.
                if (value.containsKey(".sv")) {
                    return z6.i_2(value, nodePriority)
                }
                kidsMap = HashMap(value.size)
                for (key in value.keys as Set<String>) {
                    // Dot-prefixed keys such as .priority and .value are skipped. Children are
                    // parsed with z6.k.e as their priority, and any child that reports isEmpty()
                    // is dropped, so {"a": null} yields no children at all.
                    if (!key.startsWith(".")) {
                        val node = parseNode(value[key], z6.k.e)
                        if (!node.isEmpty()) {
                            kidsMap.put(z6.c_2.b(key), node)
                        }
                    }
                }
            } else {
                // List elements are keyed by their decimal index. For ["x", null, "y"] the
                // children are "0" and "2"; the null at index 1 parses empty and is dropped.
                val list = value as List<*>
                kidsMap = HashMap(list.size)
                for (i in 0 until list.size) {
                    val s = "" + i
                    val node = parseNode(list[i], z6.k.e)
                    if (!node.isEmpty()) {
                        kidsMap.put(z6.c_2.b(s), node)
                    }
                }
            }
            if (kidsMap.isEmpty()) {
                return z6.k.e
            }
            // Both builders get the same key list, map and comparator z6.f_2.d. Up to 24 children
            // go to n6.b_2.m, and 25 or more go to A1.g_2.u.
            val comparator = z6.f_2.d
            val childTree: n6.d_2 =
                if (kidsMap.size < 25) n6.b_2.m(ArrayList(kidsMap.keys), kidsMap, comparator)
                else A1.g_2.u(ArrayList(kidsMap.keys), kidsMap, comparator)
            return z6.f_2(childTree, nodePriority)
        } catch (e: ClassCastException) {
            throw DatabaseException("Failed to parse node", e)
        }
    }

    /**
     * Draws a column filled with black. It holds an optional header row, then a centered box with
     * the player view, plus an error overlay whenever errorMessage is not empty. The v3.F_2 view
     * is built once from the Context read through AndroidCompositionLocals_androidKt.b, and
     * errorMessage starts as an empty-string state. Two effects go through b0.d_2.e: D_2 with key
     * as its key, and E_2 with item as its key.
     */
    @JvmStatic
    fun PlayerContent(
        modifier: o0.q_2,
        item: Z7.i_2?,
        player: c8.g_2,
        iconToggled: Boolean,
        showHeader: Boolean,
        playbackKey: Int,
        onFullscreen: ya.a_2?,
        onPlayerEvent: ya.c_2?,
        onError: ya.c_2,
        composer: b0.p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.c0(238999981)
        val empty = o0.n_2.b
        // Bits of "defaults" mark parameters left at their default value
        val key = if ((defaults and 0x20) != 0) 0 else playbackKey
        // Worked case: with defaults = 0x20, key is 0 whatever playbackKey holds. With 0x80,
        // eventHandler becomes app.player.ui3.C_2.e even when onPlayerEvent is not null.
        val eventHandler: ya.c_2? = if ((defaults and 0x80) != 0) app.player.ui3.C_2.e else onPlayerEvent
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        // The view is built only when P() returns the b0.l_2.a marker, and is then stored with k0.
        // Later passes cast the stored object back and reuse the same v3.F_2.
        var cachedView = composer.P()
        val emptySlot = b0.l_2.a
        if (cachedView === emptySlot) {
            cachedView = v3.F_2(context)
            composer.k0(cachedView)
        }
        val playerView = cachedView as v3.F_2
        var cachedError = composer.P()
        if (cachedError === emptySlot) {
            cachedError = b0.d_2.P("", b0.Q_2.f)
            composer.k0(cachedError)
        }
        val errorMessage = cachedError as b0.W<Any?>
        b0.d_2.e(composer, key, app.player.ui3.D_2(playerView, key, null))
        // E_2 captures errorMessage, so the stored effect is rebuilt when composer.g(errorMessage)
        // is true or when nothing is stored yet.
        val errorChanged = composer.g(errorMessage)
        var cachedEffect = composer.P()
        if (errorChanged || cachedEffect === emptySlot) {
            cachedEffect = app.player.ui3.E_2(errorMessage, null)
            composer.k0(cachedEffect)
        }
        b0.d_2.e(composer, item, cachedEffect as ya.e_2)
        val filled = modifier.h(androidx.compose.foundation.layout.c_2.c)
        val black = v0.u_2.b
        val background = androidx.compose.foundation.a_2.b(filled, black, v0.L_2.a)
        val topArrangement = G.i_2.e
        val columnPolicy = G.t.a(topArrangement, o0.b_2.m, composer, 6)
        val columnKey = composer.P
        val columnLocals = composer.n()
        val columnModifier = o0.a_2.d(composer, background)
        val nodeFactory = N0.j_2.b
        // The same emission sequence repeats for the column, the header row and the box. If
        // composer.a is not a b0.e_2, it calls b0.d_2.J() and throws NullPointerException.
        // Otherwise it calls e0(), then m(nodeFactory) when composer.O is true or n0() when it is
        // false, then W with the measure policy, locals and modifier setters.
        val hasApplier = composer.a is b0.e_2
        if (!hasApplier) {
            b0.d_2.J()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = N0.j_2.f
        b0.d_2.W(composer, columnPolicy, setMeasurePolicy)
        val setLocals = N0.j_2.e
        b0.d_2.W(composer, columnLocals, setLocals)
        val setCompositeKey = N0.j_2.g
        // The composite-key setter runs when composer.O is true or when P() no longer equals
        // columnKey; otherwise it is skipped.
        if (composer.O || composer.P() != columnKey) {
            s0.i_2.q(columnKey, composer, columnKey, setCompositeKey)
        }
        val setModifier = N0.j_2.d
        b0.d_2.W(composer, columnModifier, setModifier)
        composer.b0(622239044)
        // The header row exists only when showHeader is true. It fills the width and shows
        // item.getName(), or the text from I5.k.l0(2131820944, composer) when item is null.
        if (showHeader) {
            val rowModifier = androidx.compose.foundation.layout.c_2.d(empty, 1.0f)
            val rowPolicy = G.V.a(topArrangement, o0.b_2.k, composer, 54)
            val rowKey = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = o0.a_2.d(composer, rowModifier)
            if (!hasApplier) {
                b0.d_2.J()
                throw NullPointerException()
            }
            composer.e0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            b0.d_2.W(composer, rowPolicy, setMeasurePolicy)
            b0.d_2.W(composer, rowLocals, setLocals)
            if (composer.O || composer.P() != rowKey) {
                s0.i_2.q(rowKey, composer, rowKey, setCompositeKey)
            }
            b0.d_2.W(composer, rowMaterialized, setModifier)
            if (item == null) {
                composer.b0(407643808)
                Y.A3_2.b(
                    I5.k.l0(2131820944, composer), null, v0.u_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 384, 0, 131066
                )
                composer.r(false)
            } else {
                composer.b0(407643920)
                Y.A3_2.b(
                    item.getName(), null, v0.u_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 384, 0, 131066
                )
                composer.r(false)
            }
            G.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(empty, 16f))
            // iconToggled picks the icon: L5.b_2.v() when true, I5.l_2.e0() when false. It is
            // drawn white at 20 by 20.
            val stateIcon = if (iconToggled) L5.b_2.v() else I5.l_2.e0()
            val white = v0.u_2.e
            val iconSize = 20f
            Y.z0_2.a(stateIcon, null, androidx.compose.foundation.layout.c_2.m(empty, iconSize), white, composer, 3504, 0)
            composer.b0(622239793)
            // The fullscreen icon, its click handler and its 8-wide spacer are emitted only when
            // onFullscreen is not null.
            if (onFullscreen != null) {
                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(empty, 8f))
                var fullscreenIcon = jb.d_2.d
                // Build the fullscreen icon once and cache it
                if (fullscreenIcon == null) {
                    // Builds a vector named "Filled.Fullscreen" on a 24 by 24 viewport, with four
                    // subpaths each ending in o(), filled with black. The result goes into the
                    // static jb.d_2.d, so later calls skip the build and reuse that instance.
                    val builder = B0.e_2("Filled.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = B0.H_2.a
                    val fill = v0.T(black)
                    val path = A.U0_2(1)
                    path.A(7.0f, 14.0f)
                    path.y(5.0f, 14.0f)
                    path.F(5.0f)
                    path.x(5.0f)
                    path.F(-2.0f)
                    path.y(7.0f, 17.0f)
                    path.F(-3.0f)
                    path.o()
                    path.A(5.0f, 10.0f)
                    path.x(2.0f)
                    path.y(7.0f, 7.0f)
                    path.x(3.0f)
                    path.y(10.0f, 5.0f)
                    path.y(5.0f, 5.0f)
                    path.F(5.0f)
                    path.o()
                    path.A(17.0f, 17.0f)
                    path.x(-3.0f)
                    path.F(2.0f)
                    path.x(5.0f)
                    path.F(-5.0f)
                    path.x(-2.0f)
                    path.F(3.0f)
                    path.o()
                    path.A(14.0f, 5.0f)
                    path.F(2.0f)
                    path.x(3.0f)
                    path.F(3.0f)
                    path.x(2.0f)
                    path.y(19.0f, 5.0f)
                    path.x(-5.0f)
                    path.o()
                    B0.e_2.a(builder, path.b, 0, fill)
                    fullscreenIcon = builder.b()
                    jb.d_2.d = fullscreenIcon
                }
                val fullscreenModifier = androidx.compose.foundation.layout.c_2.m(empty, iconSize)
                // The click wrapper Y.t1_2(24, onFullscreen) is rebuilt only when
                // composer.g(onFullscreen) is true or nothing is stored yet. Otherwise a_2.e gets
                // the same lambda object on every pass.
                val actionChanged = composer.g(onFullscreen)
                var cachedClick = composer.P()
                if (actionChanged || cachedClick === emptySlot) {
                    cachedClick = Y.t1_2(24, onFullscreen)
                    composer.k0(cachedClick)
                }
                Y.z0_2.a(
                    fullscreenIcon, null,
                    androidx.compose.foundation.a_2.e(fullscreenModifier, false, null, cachedClick as ya.a_2, 7),
                    white, composer, 3120, 0
                )
            }
            composer.r(false)
            composer.r(true)
            // This 4-wide spacer sits in the column after the header row, so it is absent when
            // showHeader is false.
            G.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(empty, 4f))
        }
        composer.r(false)
        // The player box is centered with o0.b_2.e. It hosts playerView through viewinterop a_2.a,
        // and r8.F_2 receives item, the resolved key, player, onError, errorMessage and the
        // resolved eventHandler.
        val center = o0.b_2.e
        val boxPolicy = G.p_2.e(center, false)
        val boxKey = composer.P
        val boxLocals = composer.n()
        val boxModifier = o0.a_2.d(composer, empty)
        if (!hasApplier) {
            b0.d_2.J()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        b0.d_2.W(composer, boxPolicy, setMeasurePolicy)
        b0.d_2.W(composer, boxLocals, setLocals)
        if (composer.O || composer.P() != boxKey) {
            s0.i_2.q(boxKey, composer, boxKey, setCompositeKey)
        }
        b0.d_2.W(composer, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        androidx.compose.ui.viewinterop.a_2.a(
            I8.y_2(playerView, 1), androidx.compose.foundation.layout.c_2.d(empty, 1.0f),
            r8.F_2(item, key, player, onError, errorMessage, eventHandler), composer, 48, 0
        )
        j.d_2.a(player, composer, 8)
        composer.b0(622241528)
        // The overlay is placed at the box center. Both of its callbacks, G_2 and B.p_2, capture
        // errorMessage along with onError.
        if ((errorMessage.value as String).length > 0) {
            i1.q_2.b(
                boxScope.a(empty, center), errorMessage.value as String,
                app.player.ui3.G_2(showHeader, onError, context, errorMessage),
                B.p_2(onError, player, errorMessage, 24), composer, 0
            )
        }
        composer.r(false)
        composer.r(true)
        composer.r(true)
        // The restart lambda gets key and eventHandler after defaults have been applied, plus the
        // original changed and defaults bits.
        val scope = composer.v()
        if (scope != null) {
            scope.d = app.player.ui3.H_2(modifier, item, player, iconToggled, showHeader, key, onFullscreen, eventHandler, onError, changed, defaults)
        }
    }

    /**
     * Shows an image from details.c, an info column of details.b, the optional info row and
     * overview, then either a season list or one season's episodes, and a clickable icon wired to
     * navigator. A bottom sheet is added while isFullScr is true. State kept in slots: isFullScr
     * starts false, selectedIndex starts at -1, and loadState starts at i1.e_2(50f). The image
     * layout callback S.O_2 receives loadState, and loadState's value sets the info column's top
     * padding.
     */
    @JvmStatic
    fun SeasonsContent(
        details: Z7.m_2,
        sheetData: V8.i0_2,
        navigator: x3.A_2,
        info: Z7.r_2?,
        seasons: List<*>,
        composer: b0.p_2,
        changed: Int
    ) {
        composer.c0(726877355)
        val sheetState = Y.C1_2.f(composer, 0, 3)
        var cachedShow = composer.P()
        val emptySlot = b0.l_2.a
        val policy = b0.Q_2.f
        if (cachedShow === emptySlot) {
            cachedShow = b0.d_2.P(false, policy)
            composer.k0(cachedShow)
        }
        val isFullScr = cachedShow as b0.W<Any?>
        val seasonsChanged = composer.g(seasons)
        var cachedSeason = composer.P()
        if (seasonsChanged || cachedSeason === emptySlot) {
            // When seasons has exactly one element, seasonState starts at that season, so the
            // season list is skipped. With zero or several it starts null. The state is rebuilt
            // with the same rule whenever composer.g(seasons) is true.
            cachedSeason = b0.d_2.P(if (seasons.size == 1) seasons[0] as Z7.l_2 else null, policy)
            composer.k0(cachedSeason)
        }
        val seasonState = cachedSeason as b0.W<Any?>
        var cachedIndex = composer.P()
        if (cachedIndex === emptySlot) {
            cachedIndex = b0.d_2.N(-1)
            composer.k0(cachedIndex)
        }
        val selectedIndex = cachedIndex as b0.b0_2
        var cachedPadding = composer.P()
        if (cachedPadding === emptySlot) {
            cachedPadding = b0.d_2.P(i1.e_2(50f), policy)
            composer.k0(cachedPadding)
        }
        val loadState = cachedPadding as b0.W<Any?>
        // v8.a_2 goes to b0.d_2.e with the current selectedIndex.f() value as its key. It is
        // rebuilt when the selectedIndex or isFullScr state objects differ.
        val indexKey = selectedIndex.f()
        val keysChanged = composer.g(selectedIndex) or composer.g(isFullScr)
        var cachedEffect = composer.P()
        if (keysChanged || cachedEffect === emptySlot) {
            cachedEffect = v8.a_2(selectedIndex, isFullScr, null)
            composer.k0(cachedEffect)
        }
        b0.d_2.e(composer, indexKey, cachedEffect as ya.e_2)
        val empty = o0.n_2.b
        val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = G.p_2.e(o0.b_2.a, false)
        val boxKey = composer.P
        val boxLocals = composer.n()
        val boxModifier = o0.a_2.d(composer, fillMax)
        val nodeFactory = N0.j_2.b
        val hasApplier = composer.a is b0.e_2
        if (!hasApplier) {
            b0.d_2.J()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = N0.j_2.f
        b0.d_2.W(composer, boxPolicy, setMeasurePolicy)
        val setLocals = N0.j_2.e
        b0.d_2.W(composer, boxLocals, setLocals)
        val setCompositeKey = N0.j_2.g
        if (composer.O || composer.P() != boxKey) {
            s0.i_2.q(boxKey, composer, boxKey, setCompositeKey)
        }
        val setModifier = N0.j_2.d
        b0.d_2.W(composer, boxModifier, setModifier)
        val compile = Pattern.compile("/w\\d+/") // Matches resolutions like /w200/
        val c = details.c
        // Only the first size segment is rewritten: ".../w500/a.jpg" becomes ".../w300/a.jpg". A
        // URL with no such segment is left unchanged.
        var s = compile.matcher(c).replaceFirst("/w300/")
        val sdk = Build.VERSION.SDK_INT
        // Old Android versions load tmdb.org images over plain http
        if (sdk <= 23 && Ga.i_2.j0(s, "tmdb.org", false)) {
            s = Ga.q_2.f0(s, "https", "http")
        }
        val density = composer.l(O0.q0_2.f) as i1.b_2
        val s1 = if (sdk <= 23 && Ga.i_2.j0(s, "tmdb.org", false)) Ga.q_2.f0(s, "https", "http") else s
        val crop = L0.k.c
        val fullWidth = androidx.compose.foundation.layout.c_2.c(empty, 1.0f)
        // The layout callback is rebuilt when density or loadState differs per composer.g, and is
        // attached to the full-width image through layout a_2.d.
        val layoutChanged = composer.g(density) or composer.g(loadState)
        var cachedLayout = composer.P()
        if (layoutChanged || cachedLayout === emptySlot) {
            cachedLayout = S.O_2(density, loadState, 3)
            composer.k0(cachedLayout)
        }
        r4.v_2.c(s1, null, androidx.compose.ui.layout.a_2.d(fullWidth, cachedLayout as ya.c_2), crop, null, composer, 1572912, 4024)
        composer.b0(-179844144)
        // The sheet appears only while isFullScr holds true. Its dismiss lambda S_2(14, isFullScr)
        // and its content v8.b_2 both capture isFullScr; the content also captures details,
        // sheetData, seasonState and selectedIndex.
        if (isFullScr.value as Boolean) {
            val showChanged = composer.g(isFullScr)
            var cachedDismiss = composer.P()
            if (showChanged || cachedDismiss === emptySlot) {
                cachedDismiss = app.player.ui3.S_2(14, isFullScr)
                composer.k0(cachedDismiss)
            }
            val dismiss = cachedDismiss as ya.a_2
            val containerColor = (composer.l(Y.Q_2.a) as Y.O_2).n
            Y.C1_2.a(
                dismiss, null, sheetState, 0.0f, null, containerColor, 0L, 0.0f, 0L, null, null, null,
                j0.b_2.b(1736802285, composer, v8.b_2(details, sheetData, isFullScr, seasonState, selectedIndex)),
                composer, 0, 384, 4058
            )
        }
        composer.r(false)
        // The top padding is read from loadState on each pass, so a change to loadState moves the
        // panel. The shape from N.f_2.b(6f, 0f, 0f, 6f, 6) is applied before the surface-color
        // background.
        val clipped = i8.e_2.k(
            androidx.compose.foundation.layout.a_2.o(empty, (loadState.value as i1.e_2).a, 0.0f, 0.0f, 0.0f, 14),
            N.f_2.b(6f, 0f, 0f, 6f, 6)
        )
        val surface = Y.X0_2.k(composer).p
        val rectangle = v0.L_2.a
        val infoModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.b(clipped, surface, rectangle), v5.b_2.y(composer)
            ),
            0.0f, 0.0f, 32f, 0.0f, 11
        )
        val verticalArrangement = G.i_2.c
        val start = o0.b_2.m
        val columnPolicy = G.t.a(verticalArrangement, start, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.n()
        val columnModifier = o0.a_2.d(composer, infoModifier)
        if (!hasApplier) {
            b0.d_2.J()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        b0.d_2.W(composer, columnPolicy, setMeasurePolicy)
        b0.d_2.W(composer, columnLocals, setLocals)
        if (composer.O || composer.P() != columnKey) {
            s0.i_2.q(columnKey, composer, columnKey, setCompositeKey)
        }
        b0.d_2.W(composer, columnModifier, setModifier)
        val titleStyle = Y.X0_2.l(composer).g
        val onSurface = Y.X0_2.k(composer).q
        Y.A3_2.b(details.b, null, onSurface, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55290)
        G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(empty, v5.b_2.F(composer)))
        val innerPolicy = G.t.a(verticalArrangement, start, composer, 0)
        val innerKey = composer.P
        val innerLocals = composer.n()
        val innerModifier = o0.a_2.d(composer, empty)
        if (!hasApplier) {
            b0.d_2.J()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        b0.d_2.W(composer, innerPolicy, setMeasurePolicy)
        b0.d_2.W(composer, innerLocals, setLocals)
        if (composer.O || composer.P() != innerKey) {
            s0.i_2.q(innerKey, composer, innerKey, setCompositeKey)
        }
        b0.d_2.W(composer, innerModifier, setModifier)
        // When info is null, jb.l_2.e is drawn with Y.X0_2.k(composer).a in place of the info row
        // and overview.
        if (info == null) {
            composer.b0(-1398026674)
            jb.l_2.e(Y.X0_2.k(composer).a, composer, 0, 0)
            composer.r(false)
        } else {
            composer.b0(-1398026585)
            val rowPolicy = G.V.a(G.i_2.g(v5.b_2.G(composer)), o0.b_2.j, composer, 0)
            val rowKey = composer.P
            val rowLocals = composer.n()
            val rowModifier = o0.a_2.d(composer, empty)
            if (!hasApplier) {
                b0.d_2.J()
                throw NullPointerException()
            }
            composer.e0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            b0.d_2.W(composer, rowPolicy, setMeasurePolicy)
            b0.d_2.W(composer, rowLocals, setLocals)
            if (composer.O || composer.P() != rowKey) {
                s0.i_2.q(rowKey, composer, rowKey, setCompositeKey)
            }
            b0.d_2.W(composer, rowModifier, setModifier)
            composer.b0(101650238)
            // The chip appears only for a non-empty info.b. The rating appears only when info.d is
            // above zero, and it is halved first, so 7.0 is passed as 3.5.
            if (info.b.length > 0) {
                Y.z_2.a(null, Y.X0_2.k(composer).a, 0L, j0.b_2.b(-1401719511, composer, v8.c_2(info, 0)), composer, 3072)
            }
            composer.r(false)
            composer.b0(-1398025698)
            val rating = info.d
            if (rating > 0.0f) {
                rb.b_2.e(rating / 2, composer, 0)
            }
            composer.r(false)
            composer.r(true)
            G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(empty, v5.b_2.H(composer)))
            val overview = info.a
            // The overview falls back to details.g when info.a is empty.
            val s4 = if (overview.length == 0) details.g else overview
            val textStyle = W0.I_2.b(
                Y.X0_2.l(composer).j, 0L, 0L, null, null, 0L, null, 0, Y.X0_2.l(composer).k.b.c, null, null, 16646143
            )
            Y.A3_2.b(
                s4, null, Y.X0_2.k(composer).q, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, textStyle,
                composer, 0, 3120, 55290
            )
            composer.r(false)
        }
        composer.r(true)
        G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(empty, v5.b_2.w(composer)))
        // With no season chosen, N_2.d lists seasons and gets q8.d_2(9, seasonState) as its
        // callback. Otherwise N_2.b shows that season, with j8.d_2 built on selectedIndex and
        // S_2(16, seasonState) as its third argument.
        if ((seasonState.value as Z7.l_2?) == null) {
            composer.b0(-1854264488)
            val seasonChanged = composer.g(seasonState)
            var cachedSelect = composer.P()
            if (seasonChanged || cachedSelect === emptySlot) {
                cachedSelect = q8.d_2(9, seasonState)
                composer.k0(cachedSelect)
            }
            app.cast.ui2.N_2.d(seasons, cachedSelect as ya.c_2, composer, 8)
            composer.r(false)
        } else {
            composer.b0(-1854264371)
            val season = seasonState.value as Z7.l_2
            val indexChanged = composer.g(selectedIndex)
            var cachedEpisode = composer.P()
            if (indexChanged || cachedEpisode === emptySlot) {
                cachedEpisode = j8.d_2(selectedIndex, 1)
                composer.k0(cachedEpisode)
            }
            val onEpisode = cachedEpisode as ya.c_2
            val seasonChanged = composer.g(seasonState)
            var cachedBack = composer.P()
            if (seasonChanged || cachedBack === emptySlot) {
                cachedBack = app.player.ui3.S_2(16, seasonState)
                composer.k0(cachedBack)
            }
            app.cast.ui2.N_2.b(season, onEpisode, cachedBack as ya.a_2, composer, 8)
            composer.r(false)
        }
        composer.r(true)
        // The icon jb.d_2.D() sits on white at 0.25 alpha with padding 6. Its click action, passed
        // to a_2.e the same way as the fullscreen one, is F8.m_2(navigator, 6).
        val e = jb.d_2.D()
        val white = v0.u_2.e
        Y.z0_2.a(
            e, null,
            androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.a_2.e(
                        i8.e_2.k(androidx.compose.foundation.layout.a_2.j(empty, v5.b_2.y(composer)), N.f_2.a),
                        false, null, F8.m_2(navigator, 6), 7
                    ),
                    v0.u_2.b(white, 0.25f), rectangle
                ),
                6f
            ),
            white, composer, 3120, 0
        )
        composer.r(true)
        // The restart lambda v8.d_2 carries all five inputs and the original changed value.
        val scope = composer.v()
        if (scope != null) {
            scope.d = v8.d_2(details, sheetData, navigator, info, seasons, changed, 0)
        }
    }

    /**
     * Puts x's raw IEEE bits in the high 32 bits and y's in the low 32. The mask matters because
     * toLong sign-extends: y = -1f has raw bits 0xBF800000, which are negative as an Int and would
     * fill the high half with ones. Example: x = 1f and y = 2f give 0x3F80000040000000.
     */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long {
        val high = x.toRawBits().toLong()
        return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * Looks up a y3.a_2 view model from the ViewModelStoreOwner and renders content through
     * stateHolder.e with the model's b. It throws IllegalStateException when e2.b_2.a(composer)
     * returns null. Skip check: 2 from stateHolder plus 16 from content gives 18, and 18 and 0x13
     * = 18.
     */
    @JvmStatic
    fun provideViewModel(stateHolder: l0.h_2, content: j0.a_2, composer: b0.p_2, changed: Int) {
        composer.c0(1211832233)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.i(stateHolder)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(content)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.F()) {
            composer.U()
        } else {
            composer.b0(1729797275)
            val viewModelStoreOwner = e2.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that are an androidx.lifecycle.j_2 supply their own creation extras; any
            // other owner gets d2.a_2.b.
            val defaultArguments =
                if (viewModelStoreOwner is androidx.lifecycle.j_2) viewModelStoreOwner.defaultViewModelCreationExtras else d2.a_2.b
            val modelClass = B_2.a(y3.a_2::class.java)
            composer.b0(1673618944)
            val viewModel = rb.b_2.v(viewModelStoreOwner, modelClass, null, null, defaultArguments)
            composer.r(false)
            composer.r(false)
            val model = viewModel as y3.a_2
            // The model refers to stateHolder only through a WeakReference in c, so this field
            // does not keep stateHolder reachable.
            model.c = WeakReference(stateHolder)
            // The bits are remapped for stateHolder.e: stateHolder's slot (0xE) moves up by six
            // into 0x380, and content's bits are kept under 0x70. Example: dirty 18 gives (18 shl
            // 6) and 0x380 = 128, plus 18 and 0x70 = 16, for 144.
            stateHolder.e(model.b, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
        }
        val scope = composer.v()
        if (scope != null) {
            scope.d = y8.e_2(stateHolder, content, changed, 1)
        }
    }

    /**
     * Sets span over [start, end) with SPAN_EXCLUSIVE_EXCLUSIVE, first removing spans of the same
     * class that have exactly that range and flag. Spans of that class that only partly overlap,
     * or that use other flags, are kept. Calling this twice for the same range therefore leaves
     * one span, not two.
     */
    @JvmStatic
    fun replaceSpan(
        builder: SpannableStringBuilder,
        span: Any,
        start: Int,
        end: Int
    ) {
        // Remove spans of the same type with the same range and flags
        for (existingSpan in builder.getSpans(
            start, end, span::class.java
        )) {
            if (builder.getSpanStart(existingSpan) == start &&
                builder.getSpanEnd(existingSpan) == end &&
                builder.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                builder.removeSpan(existingSpan)
            }
        }
        // Set new span
        builder.setSpan(
            span,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Does nothing when both arguments are the same object, since Throwable.addSuppressed rejects
     * self-suppression with IllegalArgumentException. When ua.a_2.a is known and below 19, it uses
     * the reflective method in ta.a_2.a, and does nothing if that is null. Otherwise it calls
     * addSuppressed directly.
     */
    @JvmStatic
    fun AddSuppressedSafely(throwable: Throwable, exception: Throwable) {
        if (throwable !== exception) {
            val version = ua.a_2.a
            if (version != null && version < 19) {
                val method = ta.a_2.a
                if (method != null) method.invoke(
                    throwable,
                    exception
                )
            } else {
                throwable.addSuppressed(exception)
            }
        }
    }

    /**
     * Null and non-null give false, two nulls give true through the identity check, and otherwise
     * equals decides.
     */
    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        return a === b || a != null && a == b
    }

    /**
     * Puts separator before each element except the first, so ["a", 'b', 3] with "," gives "a,b,3"
     * and an empty list gives "". Null elements, and a null separator, are appended as the text
     * "null" by StringBuilder.
     */
    @JvmStatic
    fun joinToString(separator: String?, list: List<*>): String {
        val result = StringBuilder()
        result.append("")
        var count = 0
        for (index in 0 until list.size) {
            val element = list[index]
            ++count
            if (count > 1) {
                result.append(separator)
            }
            if (element == null || element is CharSequence) {
                result.append(element as CharSequence?)
            } else if (element is Char) {
                result.append(element)
            } else {
                result.append(element.toString())
            }
        }

        result.append("")
        return result.toString()
    }

    /**
     * Returns a one-entry map, "timestamp" to clock.j(); resolveServerValue looks up this key when
     * it meets a "timestamp" placeholder.
     */
    @JvmStatic
    fun serverTimestampMap(clock: t6.a_2): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["timestamp"] = clock.j()
        return map
    }

    /**
     * True only when o2.v_2.a_4 equals 34 and e is a NoSuchMethodError whose message contains the
     * JVM descriptor of the android.media.NotProvisionedException constructor.
     */
    @JvmStatic
    fun isNotProvisionedError(e: Throwable): Boolean {
        return o2.v_2.a_4 == 34 && e is NoSuchMethodError && e.message != null && e.message!!.contains("Landroid/media/NotProvisionedException;.<init>(")
    }

    /**
     * The same test as isNotProvisionedError, but matching the android.media.ResourceBusyException
     * constructor descriptor.
     */
    @JvmStatic
    fun isResourceBusyError(e: Throwable): Boolean {
        return o2.v_2.a_4 == 34 && e is NoSuchMethodError && e.message != null && e.message!!.contains("Landroid/media/ResourceBusyException;.<init>(")
    }

    /**
     * Replaces a {".sv": ...} placeholder with a concrete value and returns any other data
     * unchanged. A "timestamp" placeholder takes map["timestamp"] when that key is present. An
     * {"increment": n} placeholder adds n to the existing number. If nothing resolves, such as an
     * unknown placeholder or a missing timestamp, the placeholder map itself is returned.
     */
    @JvmStatic
    fun resolveServerValue(data: Any?, existing: i5.c_2, map: Map<*, *>): Any? {
        if (data !is Map<*, *>) {
            return data // Not a placeholder
        }
        if (!data.containsKey(".sv")) {
            return data
        }
        val metadata = data[".sv"]
        var value: Any? = null
        if (metadata is String) {
            if ("timestamp" == metadata && map.containsKey(metadata)) {
                value = map[metadata]
            }
        } else if (metadata is Map<*, *>) {
            if (metadata.containsKey("increment")) {
                val delta = metadata["increment"]
                if (delta is Number) {
                    value = delta
                    val existingNode = existing.y()
                    // When the node from existing.y() fails f0() or does not hold a Number, the
                    // result is the delta alone, so incrementing a missing or non-numeric value
                    // yields n.
                    if (existingNode.f0() && existingNode.value is Number) {
                        val current = existingNode.value as Number
                        // If neither side is Double or Float, the sum is a Long: Int 5 plus Long
                        // 10 gives 15L. If either side is, the sum is a Double: 1.5 plus 2 gives
                        // 3.5.
                        if (value !is Double && value !is Float && current !is Double && current !is Float) {
                            val longDelta = delta.toLong()
                            val longCurrent = current.toLong()
                            val result = longDelta + longCurrent
                            // Fall back to a double sum when the long addition overflows
                            if (((longDelta xor result) and (longCurrent xor result)) >= 0L) {
                                value = result
                            } else {
                                val doubleDelta = delta.toDouble()
                                value = current.toDouble() + doubleDelta
                            }
                        } else {
                            val doubleDelta = delta.toDouble()
                            value = current.toDouble() + doubleDelta
                        }
                    }
                }
            }
        }
        if (value == null) {
            return data
        }
        return value
    }

    /**
     * Starts from q6.a_2.b and, for each entry in data.a, resolves its node against q6.x_2(tree,
     * parentPath.d(key)). The result goes in under the same key through result.a, which returns
     * the value carried into the next step.
     */
    @JvmStatic
    fun resolveTree(
        data: q6.a_2,
        tree: A.y_2,
        parentPath: q6.e_2,
        map: HashMap<*, *>
    ): q6.a_2 {
        var result = q6.a_2.b
        for (entry in data.a as Iterable<Map.Entry<*, *>>) {
            val reference = q6.x_2(tree, parentPath.d(entry.key as q6.e_2))
            result = result.a(entry.key as q6.e_2, resolveNode(entry.value as z6.s_2, reference, map))
        }
        return result
    }

    /**
     * Resolves server-value placeholders in a node and its priority against map. The priority is
     * resolved at the ".priority" child of parentPath. If data passes f0(), its value is resolved
     * directly; otherwise its children are visited through node.d. The original node is returned
     * when nothing changed.
     */
    @JvmStatic
    fun resolveNode(
        data: z6.s_2,
        parentPath: i5.c_2,
        map: Map<*, *>
    ): z6.s_2 {
        val priority = data.c().value
        val newPriority = resolveServerValue(priority, parentPath.q(z6.c_2.b(".priority")), map)
        if (data.f0()) {
            val newValue = resolveServerValue(data.value, parentPath, map)
            // The priorities count as the same when identical, which includes both being null, or
            // when both are non-null and equal. Only then is data reused; otherwise a fresh node
            // is parsed with the new priority.
            if (newValue == data.value) {
                var samePriority = false
                if (newPriority === priority) {
                    samePriority = true
                } else if (newPriority != null && priority != null) {
                    samePriority = newPriority == priority
                }
                if (samePriority) {
                    return data // No change
                }
            }
            return parseNode(newValue, i5.c_2.z(null, newPriority))
        }
        // A node that reports isEmpty() has neither value nor children to resolve, so it is
        // returned as is.
        if (data.isEmpty()) {
            return data
        }
        val node = data as z6.f_2
        // c4.x_2 starts from node, and q6.l_2 receives it during the child visit. holder.b is then
        // read as the rebuilt node.
        val holder = c4.x_2(node, 28)
        node.d(q6.l_2(parentPath, map, holder), false)
        // If the rebuilt node's priority differs from the resolved one, F applies the new
        // priority.
        if (!(holder.b as z6.s_2).c().equals(newPriority)) {
            return (holder.b as z6.s_2).F(i5.c_2.z(null, newPriority))
        }
        return holder.b as z6.s_2
    }

    /**
     * Merges the p3.g_2 entries named by ids into out. When out is null: null ids give null, one
     * id gives map[ids[0]] (null if absent), and several ids give a new p3.g_2 that has a() called
     * with each lookup, absent names passing null. An empty array falls to else and returns out,
     * which is null here.
     */
    @JvmStatic
    fun collectNodes(
        out: p3.g_2?,
        ids: Array<String>?,
        map: Map<String, p3.g_2>
    ): p3.g_2? {
        if (out == null) {
            return when {
                ids == null -> null
                ids.size == 1 -> {
                    map[ids[0]]
                }
                ids.size > 1 -> {
                    val merged = p3.g_2()
                    for (name in ids) {
                        merged.a(map[name])
                    }
                    merged
                }
                else -> out
            }
        } else {
            // With out present, a() is called with each named lookup in array order and out itself
            // is returned. With null or empty ids, out is returned untouched.
            return when {
                ids != null && ids.size == 1 -> {
                    out.a(map[ids[0]])
                    out
                }
                ids != null && ids.size > 1 -> {
                    for (name in ids) {
                        out.a(map[name])
                    }
                    out
                }
                else -> out
            }
        }
    }
}
