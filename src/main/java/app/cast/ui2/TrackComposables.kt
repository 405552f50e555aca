/*
 * Holds composable screens written as direct composer calls, plus small helpers for bytes, packed
 * floats and a Firebase database lookup, all as static companion functions of an abstract class.
 * The screens share one pattern. Each begins with composer.c0 and a constant key, and keeps state
 * in slots that are built only when composer.P() returns b0.l_2.a and are then stored with
 * composer.k0. Each emits layout nodes through composer.e0 and the N0.j_2 setters, and finally
 * stores in field d of the composer.v() object a value built from the call's own arguments.
 * MediaPickerScreen calls rememberSaveable to get its activity-result key, and center reads the
 * high/low float layout that packFloats writes. Subclasses supply only the four reflection-typed
 * members declared at the end.
 */
package app.cast.ui2

import G.V
import G.X_2
import G.i0_2

import Y.A3_2
import Y.I3_2
import Y.J3_2
import Y.X0_2
import Y.z0_2

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.a0_2
import androidx.lifecycle.e0_2

import b0.Q0_2
import b0.R0_2
import b0.W
import b0.b0_2
import b0.h0_2
import b0.l0_2

import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.database.DatabaseException

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays

/**
 * None of the companion functions use an instance, so the four abstract members at the end are all
 * that a subclass has to provide.
 */
abstract class TrackComposables : J1.j_2 {

    companion object {

        /**
         * Keeps one Boolean state, created as false the first time composer.P() yields b0.l_2.a,
         * and hands it with controller to r8.a_2, which b0.d_2.d runs under the key la.z_2.a. A
         * node filled by c_2.c and holding jb.l_2.e(0L, ...) is emitted only while that state
         * reads true. At the end, field d of the non-null composer.v() result gets an A.O_2 built
         * from changed and controller.
         */
        @JvmStatic
        fun renderExpandableOverlay(controller: c8.g_2, composer: b0.p_2, changed: Int) {
            composer.c0(-2023289681)
            var state = composer.P()
            if (state === b0.l_2.a) {
                state = b0.d_2.P(false, b0.Q_2.f)
                composer.k0(state)
            }
            val visible: Q0_2<Any?> = state as W<Any?>

            b0.d_2.d(la.z_2.a, r8.a_2(0, controller, visible), composer)

            // The state is read on every pass, so any write to it changes which branch the next
            // pass takes.
            if (visible.value as Boolean) {
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val measurePolicy: L0.K_2 = G.p_2.e(o0.b_2.e, false)
                val compositeKey = composer.P
                val localMap: h0_2 = composer.n()
                val nodeModifier: o0.q_2 = o0.a_2.d(composer, fill)
                val nodeFactory: N0.i_2 = N0.j_2.b
                // Node emission requires composer.a to be a b0.e_2. Otherwise b0.d_2.J() runs and
                // a NullPointerException is thrown, so nothing below is reached.
                if (composer.a !is b0.e_2) {
                    b0.d_2.J()
                    throw NullPointerException()
                }
                // Emit the layout node
                composer.e0()
                // composer.O chooses between building a new node through nodeFactory and calling
                // composer.n0(). The W calls below run in both cases.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                b0.d_2.W(composer, measurePolicy, N0.j_2.f)
                b0.d_2.W(composer, localMap, N0.j_2.e)
                val setCompositeKeyHash: N0.h_2 = N0.j_2.g
                // The key hash is written only when composer.O is true or the value from
                // composer.P() differs from compositeKey, so an unchanged key is not written
                // again.
                if (composer.O || composer.P() != compositeKey) {
                    s0.i_2.q(compositeKey, composer, compositeKey, setCompositeKeyHash)
                }
                b0.d_2.W(composer, nodeModifier, N0.j_2.d)
                jb.l_2.e(0L, composer, 0, 1)
                // Pairs with the composer.e0() above.
                composer.r(true)
            }
            val scope: l0_2? = composer.v()
            scope?.d = A.O_2(changed, 19, controller)
        }

        /**
         * Builds a padded column holding a header row, two texts from string resources and a
         * centred row of up to three buttons. The whole body is skipped through composer.U() only
         * when index is 0 and composer.F() is true. In both cases the composer.v() object then
         * gets E8.j_2(index, 11).
         */
        @JvmStatic
        fun renderShareButtons(index: Int, composer: b0.p_2) {
            composer.c0(789590161)
            if (index == 0 && composer.F()) {
                composer.U()
            } else {
                val modifier = o0.n_2.b
                val container: o0.q_2 = androidx.compose.foundation.a_2.b(
                    i8.e_2.k(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), N.f_2.a(10)),
                    (composer.l(Y.Q_2.a) as Y.O_2).p,
                    v0.L_2.a
                )
                // The same 24f is used for the column padding and for the spacer placed before the
                // buttons row.
                val padding = 24f
                val paddedContainer: o0.q_2 = androidx.compose.foundation.layout.a_2.k(container, padding)
                val columnPolicy: G.v_2 = G.t.a(G.i_2.c, o0.b_2.m, composer, 0)
                val columnKey = composer.P
                val columnLocals: h0_2 = composer.n()
                val columnModifier: o0.q_2 = o0.a_2.d(composer, paddedContainer)
                val nodeFactory: N0.i_2 = N0.j_2.b
                // Checked once and reused as the guard for the column, the header row and the
                // buttons row.
                val validApplier = composer.a is b0.e_2
                if (!validApplier) {
                    b0.d_2.J()
                    throw NullPointerException()
                }
                composer.e0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                // The four setters are kept in locals so the header and buttons rows reuse them in
                // the same order: measure policy, locals, key hash, then modifier.
                val setMeasurePolicy: N0.h_2 = N0.j_2.f
                b0.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals: N0.h_2 = N0.j_2.e
                b0.d_2.W(composer, columnLocals, setLocals)
                val setCompositeKeyHash: N0.h_2 = N0.j_2.g
                if (composer.O || composer.P() != columnKey) {
                    s0.i_2.q(columnKey, composer, columnKey, setCompositeKeyHash)
                }
                val setModifier: N0.h_2 = N0.j_2.d
                b0.d_2.W(composer, columnModifier, setModifier)

                // Read once here and captured by the three L8.q_2 calls further down.
                val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context

                // Header row: icon and title
                val centerVertically: o0.h_2 = o0.b_2.k
                val headerPolicy: X_2 = V.a(G.i_2.a, centerVertically, composer, 48)
                val headerKey = composer.P
                val headerLocals: h0_2 = composer.n()
                val headerModifier: o0.q_2 = o0.a_2.d(composer, modifier)
                if (!validApplier) {
                    b0.d_2.J()
                    throw NullPointerException()
                }
                composer.e0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                b0.d_2.W(composer, headerPolicy, setMeasurePolicy)
                b0.d_2.W(composer, headerLocals, setLocals)
                if (composer.O || composer.P() != headerKey) {
                    s0.i_2.q(headerKey, composer, headerKey, setCompositeKeyHash)
                }
                b0.d_2.W(composer, headerModifier, setModifier)

                z0_2.a(Z3.a_2.O(), null, null, v0.u_2.f, composer, 3120, 4)

                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(modifier, 8f))

                A3_2.b(
                    I5.k.l0(2131820897, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, (composer.l(J3_2.a) as I3_2).g, composer, 0, 0, 65534
                )
                // Pairs with the header row's composer.e0(). The spacer, texts and buttons row
                // that follow are emitted inside the column.
                composer.r(true)

                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, 4f))

                X0_2.c(null, 0.0f, 0L, composer, 0, 7)

                // buttonSpacing is both the value passed with modifier to e.j_2.q for the second
                // text and the gap given to G.i_2.g between the buttons.
                val buttonSpacing = 12f
                A3_2.b(
                    e.j_2.q(modifier, buttonSpacing, composer, 2131820898, composer), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )

                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, padding))

                // Row of share buttons, centered horizontally
                val wrapped: o0.q_2 = androidx.compose.foundation.layout.c_2.u(modifier)
                val centerHorizontally: o0.g_2 = o0.b_2.o
                val buttonsModifier: o0.q_2 = wrapped.h(HorizontalAlignElement(centerHorizontally))
                val buttonsPolicy: X_2 = V.a(G.i_2.g(buttonSpacing), o0.b_2.j, composer, 6)
                val buttonsKey = composer.P
                val buttonsLocals: h0_2 = composer.n()
                val buttonsNodeModifier: o0.q_2 = o0.a_2.d(composer, buttonsModifier)
                if (!validApplier) {
                    b0.d_2.J()
                    throw NullPointerException()
                }
                composer.e0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                b0.d_2.W(composer, buttonsPolicy, setMeasurePolicy)
                b0.d_2.W(composer, buttonsLocals, setLocals)
                if (composer.O || composer.P() != buttonsKey) {
                    s0.i_2.q(buttonsKey, composer, buttonsKey, setCompositeKeyHash)
                }
                b0.d_2.W(composer, buttonsNodeModifier, setModifier)

                // Each button is drawn only while its R8.q_2 value is non-empty. Each sits inside
                // its own composer.b0 group with a distinct constant key.
                composer.b0(-1849618940)
                if ((R8.q_2.a.value as CharSequence).length > 0) {
                    // The three buttons pass the same context but a different number (10, 11, 12)
                    // to L8.q_2.
                    i8.b_2.b("Whatsapp", L8.q_2(context, 10), composer, 6)
                }
                composer.r(false)

                composer.b0(-1849618776)
                if ((R8.q_2.b.value as CharSequence).length > 0) {
                    i8.b_2.b("Facebook", L8.q_2(context, 11), composer, 6)
                }
                composer.r(false)

                composer.b0(1041409707)
                if ((R8.q_2.c.value as CharSequence).length > 0) {
                    i8.b_2.b("Telegram", L8.q_2(context, 12), composer, 6)
                }
                // Follows the third group directly, where the first two groups were closed with
                // composer.r(false).
                N0.x_2.x(composer, false, true, true)
            }

            val scope: l0_2? = composer.v()
            scope?.d = E8.j_2(index, 11)
        }

        /**
         * Resolves a V8.F_2 view model from the ViewModelStoreOwner and keeps two loading flags
         * and a registered activity-result launcher. It then starts item loading in an effect
         * keyed on la.z_2.a and shows a spinner box while the list is empty and still loading. A
         * padded column listing the items is emitted in every non-skipped pass. At the end
         * composer.v() gets m8.g_2 with the resolved values, which include any defaults applied to
         * portrait, mediaIndex and loadedCount.
         */
        @JvmStatic
        fun MediaPickerScreen(
            viewModel: V8.F_2?,
            onSuccess: ya.a_2,
            selectedTabIndex: Int,
            mediaName: String,
            isPortOrientation: Boolean,
            currentItemIndex: Int,
            currentMediaIndex: Int,
            loadedItemsCount: Int,
            composer: b0.p_2,
            changed: Int,
            changedFlags: Int
        ) {
            var portrait = isPortOrientation
            var mediaIndex = currentMediaIndex
            var loadedCount = loadedItemsCount
            composer.c0(-1253553775)

            // Compose change-tracking bits for each parameter
            var dirty = changed or 2
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.i(onSuccess)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composer.e(selectedTabIndex)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composer.g(mediaName)) 2048 else 1024
            }
            // Bits 0x10, 0x40 and 0x80 of changedFlags mark portrait, mediaIndex and loadedCount
            // as omitted. Such a group gets its two lower bits (0x6000, 0x180000, 0xc00000), and
            // the value is replaced by a default further down.
            val portraitDefault = 0x10 and changedFlags
            if (portraitDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or if (composer.h(portrait)) 16384 else 8192
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or if (composer.e(currentItemIndex)) 131072 else 65536
            }
            val mediaIndexDefault = changedFlags and 0x40
            if (mediaIndexDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or if (composer.e(mediaIndex)) 1048576 else 524288
            }
            val loadedCountDefault = 0x80 and changedFlags
            if (loadedCountDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or if (composer.e(loadedCount)) 8388608 else 4194304
            }

            var resolvedViewModel: V8.F_2? = viewModel
            // Skips only when bit 0 is clear and each of the eight 3-bit groups from bit 1 upward
            // has its low bit set and its high bit clear; that is what comparing against 0x492492
            // under mask 0x16db6db tests. For example, an onSuccess group of 16 keeps the skip
            // possible, while 32 rules it out.
            if ((dirty and 0x16db6db) == 4793490 && composer.F()) {
                composer.U()
            } else {
                composer.W()
                // When bit 0 of changed is set and composer.D() is false, the view-model lookup
                // and defaults are not run. Otherwise the view model is created and each omitted
                // parameter takes its default.
                if ((changed and 1) != 0 && !composer.D()) {
                    composer.U()
                } else {
                    composer.b0(1890788296)
                    // Without an owner no view model can be built, so composition fails with
                    // IllegalStateException.
                    val owner: e0_2 = e2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory: x9.f_2 = A7.m_2.m(owner, composer)
                    composer.b0(1729797275)
                    // Owners that are androidx.lifecycle.j_2 supply their own
                    // defaultViewModelCreationExtras; any other owner gets d2.a_2.b.
                    val extras: d2.b_2 = if (owner is androidx.lifecycle.j_2) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        d2.a_2.b
                    }
                    val created: androidx.lifecycle.X_2 = rb.b_2.J(V8.F_2::class.java, owner, factory, extras, composer)
                    composer.r(false)
                    composer.r(false)
                    // The viewModel argument is replaced whenever this branch runs. It is used as
                    // given only on the composer.U() path.
                    resolvedViewModel = created as V8.F_2
                    // Defaults are portrait false, mediaIndex 0 and loadedCount 0. Each is applied
                    // only for its flag in changedFlags.
                    if (portraitDefault != 0) {
                        portrait = false
                    }
                    if (mediaIndexDefault != 0) {
                        mediaIndex = 0
                    }
                    if (loadedCountDefault != 0) {
                        loadedCount = 0
                    }
                }
                composer.s()

                val castConnection = composer.l(U7.w_2.b) as V7.i_2
                val localContext: R0_2 = AndroidCompositionLocals_androidKt.b
                val context = composer.l(localContext) as Context
                // items starts as ma.u_2.a and is derived from resolvedViewModel.d, which the !!
                // requires to be non-null here.
                val items: W<Any?> = i1.q_2.q(resolvedViewModel!!.d, ma.u_2.a, composer, 56)

                val scopeSlot = composer.P()
                val emptySlot = b0.l_2.a
                // The coroutine scope is created with e.j_2.j only when the slot is empty. On
                // every pass it is taken from its b0.w_2 holder through field a.
                val coroutineScope: Ia.D_2 = ((if (scopeSlot === emptySlot) {
                    e.j_2.j(b0.d_2.B(composer), composer)
                } else {
                    scopeSlot
                }) as b0.w_2).a

                var loadingItemsSlot = composer.P()
                val policy = b0.Q_2.f
                if (loadingItemsSlot === emptySlot) {
                    // isLoadingItems starts true and isLoading starts false. Both are created once
                    // and handed to the loading effect, and isLoading also goes to the result
                    // callback and the item list.
                    loadingItemsSlot = b0.d_2.P(true, policy)
                    composer.k0(loadingItemsSlot)
                }
                val isLoadingItems = loadingItemsSlot as W<Any?>

                var loadingSlot = composer.P()
                if (loadingSlot === emptySlot) {
                    loadingSlot = b0.d_2.P(false, policy)
                    composer.k0(loadingSlot)
                }
                val isLoading = loadingSlot as W<Any?>

                // Register the activity result launcher
                val pickerLauncher = androidx.fragment.app.U(2)
                // The result callback E8.a_2(29, isLoading) is rebuilt when composer.g reports
                // that isLoading differs, or when the slot is empty.
                val loadingChanged = composer.g(isLoading)
                var resultSlot = composer.P()
                if (loadingChanged || resultSlot === emptySlot) {
                    resultSlot = E8.a_2(29, isLoading)
                    composer.k0(resultSlot)
                }
                val onResult = resultSlot as ya.c_2
                composer.b0(-1408504823)
                b0.d_2.S(pickerLauncher, composer)
                val currentOnResult: W<Any?> = b0.d_2.S(onResult, composer)
                // rememberSaveable is called with no inputs and e.b_2.e as the initial value, so a
                // value restored from the registry under this call's key takes precedence over a
                // new one.
                val registryKey = rememberSaveable(arrayOfNulls<Any>(0), null, e.b_2.e, composer, 3072, 6) as String

                composer.b0(1418020823)
                var activityResultRegistryOwner = composer.l(e.e_2.a) as g.j_2?
                if (activityResultRegistryOwner == null) {
                    // Walk up the context wrappers to find the registry owner
                    var current = composer.l(localContext) as Context?
                    while (current is ContextWrapper && current !is g.j_2) {
                        current = current.baseContext
                    }
                    // The loop stops at the first context that is not a ContextWrapper or that is
                    // a g.j_2, so a ContextWrapper here is always a g.j_2. A context that is not a
                    // ContextWrapper gives null, which leads to the exception below.
                    activityResultRegistryOwner = if (current is ContextWrapper) current as g.j_2 else null
                }
                composer.r(false)
                if (activityResultRegistryOwner == null) {
                    throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
                }
                val activityResultRegistry: g.i_2 = activityResultRegistryOwner.activityResultRegistry

                composer.b0(-1672765924)
                var holderSlot = composer.P()
                if (holderSlot === emptySlot) {
                    // The e.a_2 holder, and the e.g_2 wrapping it below, are each built only when
                    // their slot is empty. executeSuspendFunction is later handed to the item
                    // list.
                    holderSlot = e.a_2()
                    composer.k0(holderSlot)
                }
                val registerForActivityResult = holderSlot as e.a_2
                composer.r(false)

                composer.b0(-1672765850)
                var launcherSlot = composer.P()
                if (launcherSlot === emptySlot) {
                    launcherSlot = e.g_2(registerForActivityResult)
                    composer.k0(launcherSlot)
                }
                val executeSuspendFunction = launcherSlot as e.g_2
                composer.r(false)

                composer.b0(-1672765582)
                // Using or instead of || makes every composer.g call run on each pass, whatever
                // the earlier results were.
                val registerChanged = composer.g(registerForActivityResult) or composer.g(activityResultRegistry) or
                    composer.g(registryKey) or composer.g(pickerLauncher) or composer.g(currentOnResult)
                var registerSlot = composer.P()
                // I8.h_2 is rebuilt when any of the five inputs changes, or on first use.
                if (registerChanged || registerSlot === emptySlot) {
                    registerSlot = I8.h_2(
                        registerForActivityResult, activityResultRegistry, registryKey, pickerLauncher, currentOnResult
                    )
                    composer.k0(registerSlot)
                }
                val registerEffect = registerSlot as ya.c_2
                composer.r(false)
                val registryChanged = composer.g(activityResultRegistry)
                // A new b0.D_2 around registerEffect is stored only when the registry, registryKey
                // or pickerLauncher changes, or on first use. A change in
                // registerForActivityResult or currentOnResult alone rebuilds registerEffect
                // without storing a new b0.D_2.
                val disposableChanged = composer.g(registryKey) or registryChanged or composer.g(pickerLauncher)
                val disposableSlot = composer.P()
                if (disposableChanged || disposableSlot === emptySlot) {
                    composer.k0(b0.D_2(registerEffect))
                }
                composer.r(false)

                // Load items
                b0.d_2.e(
                    composer,
                    la.z_2.a,
                    m8.b_2(
                        context,
                        loadedCount,
                        mediaIndex,
                        resolvedViewModel,
                        selectedTabIndex,
                        currentItemIndex,
                        portrait,
                        coroutineScope as Na.e_2,
                        isLoading,
                        isLoadingItems,
                        null
                    )
                )

                composer.b0(-1444327323)
                val noItems = (items.value as List<*>).isEmpty()
                val modifier = o0.n_2.b
                val applier = composer.a
                // The spinner box appears only while the list is empty and isLoadingItems is still
                // true. Once isLoadingItems is false, an empty list shows only the column.
                if (noItems && (isLoadingItems.value as Boolean)) {
                    val boxModifier: o0.q_2 = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        0.5f
                    )
                    val boxPolicy: L0.K_2 = G.p_2.e(o0.b_2.e, false)
                    val boxKey = composer.P
                    val boxLocals: h0_2 = composer.n()
                    val boxNodeModifier: o0.q_2 = o0.a_2.d(composer, boxModifier)
                    val nodeFactory: N0.i_2 = N0.j_2.b
                    if (applier !is b0.e_2) {
                        b0.d_2.J()
                        throw NullPointerException()
                    }
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    b0.d_2.W(composer, boxPolicy, N0.j_2.f)
                    b0.d_2.W(composer, boxLocals, N0.j_2.e)
                    val setCompositeKeyHash: N0.h_2 = N0.j_2.g
                    if (composer.O || composer.P() != boxKey) {
                        s0.i_2.q(boxKey, composer, boxKey, setCompositeKeyHash)
                    }
                    b0.d_2.W(composer, boxNodeModifier, N0.j_2.d)
                    jb.l_2.e((composer.l(Y.Q_2.a) as Y.O_2).a, composer, 0, 0)
                    composer.r(true)
                }
                composer.r(false)

                val centerHorizontally: o0.g_2 = o0.b_2.n
                val columnBase: o0.q_2 = o0.a_2.b(modifier, i0_2(3, 0)).h(androidx.compose.foundation.layout.c_2.c)
                val horizontalPadding = 18f
                val columnModifier: o0.q_2 = androidx.compose.foundation.layout.a_2.n(
                    columnBase, horizontalPadding, 0f, horizontalPadding, 50f
                )
                val columnPolicy: G.v_2 = G.t.a(G.i_2.c, centerHorizontally, composer, 48)
                val columnKey = composer.P
                val columnLocals: h0_2 = composer.n()
                val columnNodeModifier: o0.q_2 = o0.a_2.d(composer, columnModifier)
                val nodeFactory: N0.i_2 = N0.j_2.b
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                    throw NullPointerException()
                }
                composer.e0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                b0.d_2.W(composer, columnPolicy, N0.j_2.f)
                b0.d_2.W(composer, columnLocals, N0.j_2.e)
                val setCompositeKeyHash: N0.h_2 = N0.j_2.g
                if (composer.O || composer.P() != columnKey) {
                    s0.i_2.q(columnKey, composer, columnKey, setCompositeKeyHash)
                }
                b0.d_2.W(composer, columnNodeModifier, N0.j_2.d)

                // display items + execute function onClick to the one
                v5.b_2.d(
                    null, null, null, false, null, null, null, false,
                    m8.f_2(
                        castConnection,
                        items,
                        portrait,
                        context,
                        mediaName,
                        onSuccess,
                        currentItemIndex,
                        executeSuspendFunction,
                        isLoading
                    ),
                    composer, 0, 255
                )
                composer.r(true)
            }

            val scope: l0_2? = composer.v()
            // Gets the values after defaults were applied, together with the caller's original
            // changed and changedFlags.
            scope?.d = m8.g_2(
                resolvedViewModel,
                onSuccess,
                selectedTabIndex,
                mediaName,
                portrait,
                currentItemIndex,
                mediaIndex,
                loadedCount,
                changed,
                changedFlags
            )
        }

        /**
         * Shows a title, a spacer and the v5.b_2.g list only when movieViewModel.k holds a
         * non-null, non-empty list. dirty uses the 0xe group for movieViewModel (4 if composer.g
         * reports a change, else 2) and the 0x70 group for showHeader. The body runs unless (dirty
         * and 0x5b) equals 18 and composer.F() is true; for example, dirty 18 = 2 + 16 with bit 0
         * clear allows the skip.
         */
        @JvmStatic
        fun MovieListSection(
            movieViewModel: V8.K_2,
            showHeader: Boolean,
            composer: b0.p_2,
            changed: Int,
            changedFlags: Int
        ) {
            composer.c0(-3910891)
            var dirty = if ((changed and 0xe) == 0) {
                changed or if (composer.g(movieViewModel)) 4 else 2
            } else {
                changed
            }
            // Bit 2 of changedFlags marks showHeader as omitted. Its group then gets 0x30 and
            // header becomes false.
            val headerDefault = changedFlags and 2
            if (headerDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.h(showHeader)) 32 else 16
            }
            var header = showHeader
            if ((dirty and 0x5b) != 18 || !composer.F()) {
                if (headerDefault != 0) {
                    header = false
                }
                val movieItems: W<Any?> = i1.q_2.p(movieViewModel.k, composer)
                if ((movieItems.value as List<*>?) != null && (movieItems.value as List<*>?)!!.isNotEmpty()) {
                    // Recommendations title
                    val title = I5.k.l0(2131820958, composer)
                    val titleStyle: W0.I_2 = (composer.l(J3_2.a) as I3_2).i
                    A3_2.b(
                        title, null, (composer.l(Y.Q_2.a) as Y.O_2).j, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                    )

                    // The spacer height comes from v5.b_2.G(composer), not from a fixed value.
                    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(o0.n_2.b, v5.b_2.G(composer)))

                    v5.b_2.g(
                        null, null, null, false, G.i_2.g(24f), null, null, false,
                        n8.i_2(movieItems, movieViewModel, header, dirty),
                        composer, 24576, 239
                    )
                } else {
                    // The empty case registers n8.g_2 with last argument 0 and returns early. The
                    // registration at the end, with 1, is reached only after drawing or skipping.
                    val scope: l0_2? = composer.v()
                    scope?.d = n8.g_2(movieViewModel, header, changed, changedFlags, 0)
                    return
                }
            } else {
                composer.U()
            }
            val scope: l0_2? = composer.v()
            scope?.d = n8.g_2(movieViewModel, header, changed, changedFlags, 1)
        }

        /**
         * Puts the raw bits of first in the high 32 bits and second in the low 32. The mask stops
         * a negative float's sign-extended bits from spilling into the high half. Example: 1f
         * (0x3F800000) and 2f (0x40000000) give 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Lays out items in a grid of one or two columns, inserts an ad entry at fixed intervals,
         * and shows a dialog while scale is true. The list that is drawn comes from listState,
         * which starts as ma.u_2.a and is passed to the z8.m_2 and z8.n_2 effects keyed on items;
         * items is not drawn directly.
         */
        @JvmStatic
        fun ItemGrid(
            items: List<Z7.o_2>,
            selectedContext: Z7.b_2?,
            selectedTabIndex: Int,
            viewModel: V8.x_2?,
            castManager: V7.i_2,
            showToolTip: Boolean,
            composer: b0.p_2,
            changed: Int,
            changedFlags: Int
        ) {
            composer.c0(1847295362)
            // Bit 2 of changedFlags discards the given selectedContext in favour of null.
            val selectedContext = if ((changedFlags and 2) == 0) selectedContext else null

            var listSlot = composer.P()
            val emptySlot = b0.l_2.a
            val policy = b0.Q_2.f
            if (listSlot === emptySlot) {
                listSlot = b0.d_2.P(ma.u_2.a, policy)
                composer.k0(listSlot)
            }
            val listState = listSlot as W<Any?>

            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context

            val unityColor = v0.u_2.b((composer.l(Y.Q_2.a) as Y.O_2).o, 0.1f)
            val tablet = v5.b_2.Q(composer)
            // The column count is fixed on the first pass: 2 when v5.b_2.Q was true then,
            // otherwise 1. Later passes reuse the stored value even if v5.b_2.Q changes.
            var columnsSlot = composer.P()
            if (columnsSlot === emptySlot) {
                columnsSlot = b0.d_2.N(if (tablet) 2 else 1)
                composer.k0(columnsSlot)
            }
            val numColumns = columnsSlot as b0_2

            var dialogSlot = composer.P()
            if (dialogSlot === emptySlot) {
                dialogSlot = b0.d_2.P(false, policy)
                composer.k0(dialogSlot)
            }
            // Starts false and is passed to the grid content. The dialog at the end shows while it
            // is true.
            val scale = dialogSlot as W<Any?>

            b0.d_2.e(composer, la.z_2.a, z8.l_2(selectedContext, viewModel, selectedTabIndex, null))

            b0.d_2.e(composer, items, z8.m_2(castManager, items, selectedContext, listState, null))

            b0.d_2.e(composer, items, z8.n_2(selectedContext, items, listState, null))

            // Number of items between inserted ads
            val itemSizeValue: Int
            // The interval is 16 or 12 when v5.b_2.Q is true and 8 or 6 otherwise, with the larger
            // value taken when v5.b_2.O is true. Each branch has its own composer.b0 group.
            if (v5.b_2.Q(composer)) {
                composer.b0(1939341067)
                itemSizeValue = if (v5.b_2.O(composer)) 16 else 12
                composer.r(false)
            } else {
                composer.b0(1939341117)
                itemSizeValue = if (v5.b_2.O(composer)) 8 else 6
                composer.r(false)
            }

            val gridItems = listState.value as List<*>

            // Insert an ad after every item that closes an interval
            val item = ArrayList<Any?>()
            var index = 0
            for (element in gridItems as Iterable<*>) {
                val next = index + 1
                // index is negative only after Int overflow. In that case ma.n_2.z() runs and a
                // NullPointerException is thrown.
                if (index < 0) {
                    ma.n_2.z()
                    throw NullPointerException()
                }
                val item1 = element as Z7.o_2
                item.addAll(
                    when {
                        // An ad goes after each item whose 1-based position is a multiple of the
                        // interval. With interval 6, positions 6, 18, 30 get a ZENVOVEL ad and
                        // positions 12, 24 get a UNITY ad, because the doubled interval is checked
                        // first.
                        next % (itemSizeValue * 2) == 0 && index > 0 -> {
                            ma.n_2.v(item1, z8.a_2(R8.b_2.UNITY))
                        }

                        // Reached only when the doubled-interval test failed. With interval 8, the
                        // single-interval ad type goes after positions 8, 24 and 40, and the
                        // doubled-interval type after 16 and 32.
                        next % itemSizeValue == 0 && index > 0 -> {
                            ma.n_2.v(item1, z8.a_2(R8.b_2.ZENVOVEL))
                        }

                        else -> {
                            // Items that close no interval are added through j3.c_2.o(item1)
                            // alone.
                            j3.c_2.o(item1)
                        }
                    } as Iterable<*>
                )
                index = next
            }

            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            // numColumns.f() is read on each pass, so the grid follows whatever value the slot
            // holds.
            val columns = I.a_2(numColumns.f())
            val horizontalPadding = 0f
            val spacing = 16f
            // The grid content receives the expanded list item, while listState, numColumns and
            // scale are passed to z8.s_2 as well.
            rb.b_2.d(
                columns,
                fill,
                null,
                G.Q_2(horizontalPadding, spacing, horizontalPadding, 100f),
                false,
                G.i_2.g(8f),
                G.i_2.g(spacing),
                null,
                false,
                z8.s_2(
                    selectedContext,
                    item,
                    listState,
                    numColumns,
                    unityColor,
                    viewModel,
                    selectedTabIndex,
                    castManager,
                    context,
                    showToolTip,
                    scale
                ),
                composer,
                1769520,
                404
            )

            if (scale.value as Boolean) {
                val scaleChanged = composer.g(scale)
                var dismissSlot = composer.P()
                // The dismiss callback app.player.ui3.S_2(21, scale) is rebuilt when composer.g
                // reports that scale differs, or on first use.
                if (scaleChanged || dismissSlot === emptySlot) {
                    dismissSlot = app.player.ui3.S_2(21, scale)
                    composer.k0(dismissSlot)
                }
                X0_2.a(
                    dismissSlot as ya.a_2,
                    j0.b_2.b(102072213, composer, I8.L_2(16, scale)),
                    null, null, null,
                    z8.e_2.b,
                    z8.e_2.c,
                    null, 0L, 0L, 0L, 0L, 0.0f, null,
                    composer, 1769520, 0, 16284
                )
            }

            val scope: l0_2? = composer.v()
            // The trailing 1 differs from the 0 and 1 used by MovieListSection only in being
            // passed to z8.j_2; the other values are the call's own arguments.
            scope?.d = z8.j_2(
                items,
                selectedContext,
                selectedTabIndex,
                viewModel,
                castManager,
                showToolTip,
                changed,
                changedFlags,
                1
            )
        }

        /**
         * No bounds checks are made, so aOffset + byteCount and bOffset + byteCount must stay
         * within their arrays, or indexing throws ArrayIndexOutOfBoundsException. A byteCount of 0
         * or less returns true. Example: a = [1, 2, 3], b = [9, 2, 3], both offsets 1 and count 2
         * gives true.
         */
        @JvmStatic
        fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // Or-ing offset and byteCount is negative if either one is. Testing size - offset <
            // byteCount avoids overflowing offset + byteCount. Example: size 10, offset 8,
            // byteCount 3 gives 2 < 3, so it throws.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    e.j_2.r("size=", size, " offset=").append(offset).append(" byteCount=").append(byteCount)
                        .toString()
                )
            }
        }

        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Only builds the message text; nothing is thrown here.
         */
        @JvmStatic
        fun cannotBeSavedMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun center(packedSize: Long): Long {
            // This one packed value triggers the "Size is unspecified" error. Any other value is
            // split into its high and low floats, and each half is halved. Example: a size packed
            // from 100f and 50f passes 50f and 25f to i8.e_2.h.
            if (packedSize == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            return i8.e_2.h(
                Float.fromBits((packedSize shr 32).toInt()) / 2.0f,
                Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2.0f
            )
        }

        @JvmStatic
        fun databaseInstance(): l6.d_2 {
            val app = L5.g_2.e()
            app.b()
            var url: String? = app.c.c
            if (url == null) {
                app.b()
                if (app.c.g == null) {
                    throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
                }
                val builder = StringBuilder("https://")
                app.b()
                url = a0_2.k(builder, app.c.g, "-default-rtdb.firebaseio.com")
            }
            val databaseUrl: String? = url
            val database: l6.d_2
            // The empty-URL check, the component lookup, parsing and creation all run while
            // holding the l6.d_2 class lock.
            synchronized(l6.d_2::class.java) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
                }
                Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.")
                val component = app.c(l6.e_2::class.java) as l6.e_2?
                Preconditions.checkNotNull(component, "Firebase Database component is not present.")
                val parsed: t6.f_2 = t6.j_2.b(databaseUrl)
                // A URL whose parsed path part is non-empty is rejected, so only a database root
                // is accepted.
                if (!parsed.b.isEmpty()) {
                    throw DatabaseException(
                        "Specified Database URL '" + databaseUrl +
                            "' is invalid. It should point to the root of a Firebase Database but it includes a path: " +
                            parsed.b.toString()
                    )
                }
                database = component!!.a(parsed.a)
            }
            return database
        }

        /**
         * On success, returns a value built from five bytes of the packet. Every failed check
         * returns the same constant, -9223372036854775807L.
         */
        @JvmStatic
        fun readPcrFromPacket(packet: o2.o_2, position: Int, pid: Int): Long {
            packet.G(position)
            // Fewer than 5 from packet.a() ends the read before packet.g() is called.
            if (packet.a() < 5) {
                return -9223372036854775807L
            }
            val header = packet.g()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            // The pid field is bits 8 to 20 of header. Example: header 0x00010030 gives 0x10000
            // shr 8 = 256, which matches pid 256; its 0x20 bit also passes the next test.
            if (((0x1fff00 and header) shr 8) != pid) {
                return -9223372036854775807L
            }
            // Adaptation field present with the PCR flag set
            if ((header and 0x20) != 0 && packet.u() >= 7 && packet.a() >= 7 && (packet.u() and 0x10) == 16) {
                val bytes = ByteArray(6)
                packet.e(0, 6, bytes)
                // Joins bytes 0 to 4 into a value of up to 33 bits: bytes 0 to 3 fill the top 32
                // bits and the top bit of byte 4 the lowest. Example: bytes 0, 0, 0, 1, 0x80 give
                // 2 + 1 = 3.
                return ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or
                    ((bytes[2].toLong() and 0xffL) shl 9) or ((bytes[3].toLong() and 0xffL) shl 1) or
                    ((bytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Bit 2 of defaults replaces saver with l0.o_2.a. The holder is built once per slot, from
         * a registry value passed through typedSaver.c when registry.c(key) returns one, or else
         * from init. The update object l0.a_2 is rebuilt when any tracked input differs and is
         * handed to b0.d_2.g.
         */
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: l4.j_2?,
            init: ya.a_2,
            composer: b0.p_2,
            changed: Int,
            defaults: Int
        ): Any? {
            var resolvedSaver = saver
            if ((defaults and 2) != 0) {
                resolvedSaver = l0.o_2.a
            }
            val compositeKey = composer.P
            // The key is the composite key in base 36. For example, 12345 gives "9ix", and a
            // negative key gets a leading minus sign.
            val key = compositeKey.toString(36)
            val typedSaver = resolvedSaver as l4.j_2
            val registry = composer.l(l0.m_2.a) as l0.k?
            var holderSlot = composer.P()
            val emptySlot = b0.l_2.a
            if (holderSlot === emptySlot) {
                val saved = registry?.c(key)
                val restored = if (saved != null) (typedSaver.c as ya.c_2).invoke(saved) else null
                val initial = restored ?: init.invoke()
                holderSlot = l0.b_2(typedSaver, registry, key, initial, inputs)
                composer.k0(holderSlot)
            }
            val holder = holderSlot as l0.b_2
            var value: Any? = null
            // Arrays.equals compares element by element, so a new array with equal contents still
            // reuses holder.d. A mismatch, or a null holder.d, calls init again.
            if (Arrays.equals(inputs, holder.e)) {
                value = holder.d
            }
            if (value == null) {
                value = init.invoke()
            }
            val anyChanged = composer.i(holder) or
                ((((changed and 0x70) xor 0x30) > 32) && composer.i(typedSaver)) or
                composer.i(registry) or composer.g(key) or composer.i(value) or composer.i(inputs)
            var updateSlot = composer.P()
            if (anyChanged || updateSlot === emptySlot) {
                updateSlot = l0.a_2(holder, typedSaver, registry, key, value, inputs)
                composer.k0(updateSlot)
            }
            b0.d_2.g(updateSlot as ya.a_2, composer)
            return value
        }

        /**
         * Reverses the byte order, and ushr keeps a high byte of 0x80 or more from filling with
         * sign bits. Example: 0x11223344 becomes 0x44332211.
         */
        @JvmStatic
        fun reverseBytes(value: Int): Int {
            return ((value and 0xff) shl 24) or
                (((0xffffff.inv() and value) ushr 24) or ((0xff0000 and value) ushr 8) or ((0xff00 and value) shl 8))
        }

        @JvmStatic
        fun hexOf(value: Byte): String {
            // Indexes qb.b_2.a with the high nibble and then the low nibble. Masking with 0xf
            // after shr keeps each index within 0 to 15 even for negative bytes; for example, byte
            // 0x3C uses indices 3 and 12.
            val digits: CharArray = qb.b_2.a
            val chars = charArrayOf(digits[(value.toInt() shr 4) and 0xf], digits[value.toInt() and 0xf])
            return String(chars)
        }
    }

    /**
     * Left to subclasses. No function in the companion calls this member or the three declared
     * after it.
     */
    abstract fun accessorFor(type: Class<*>, field: Field): Method

    abstract fun constructorFor(type: Class<*>): Constructor<*>

    abstract fun componentNames(type: Class<*>): Array<String>

    abstract fun supports(type: Class<*>): Boolean
}
