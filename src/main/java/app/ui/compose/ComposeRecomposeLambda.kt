/*
 * Calls one composable again with the arguments captured at construction, passing the stored
 * changedFlags with bit 0 forced on through b0.d_2.a0. switchId selects the target: 0 calls t.c, 1
 * calls K_2.a, 2 calls I0_2.b and any other value calls viewinterop a_2.b. The Int passed as b is
 * converted but ignored, so the flags come only from the stored field.
 */
package app.ui.compose

import app.ui4.Q_2
import O0.d0_2
import W0.I_2
import W3.K_2
import W3.X_2
import Y.I0_2
import kotlin.jvm.internal.Lambda

class ComposeRecomposeLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    // Selects which of the merged bodies runs in invoke.
    @JvmField
    val switchId: Int

    @JvmField
    val capturedA: Any?

    @JvmField
    val capturedB: Any?

    @JvmField
    val capturedC: Any?

    @JvmField
    val capturedD: Any?

    @JvmField
    val capturedE: Any?

    @JvmField
    val changedFlags: Int

    /**
     * Sets switchId to 1 and stores the arguments in the order case 1 reads them. X_2.a is read
     * before any field is assigned.
     */
    constructor(
        title: j0.a_2,
        style: I_2,
        firstSlot: Function2<*, *, *>,
        secondSlot: Function2<*, *, *>,
        windowInsets: Q_2,
        changed: Int
    ) : super(2) {
        switchId = 1
        X_2.a
        capturedA = title
        capturedB = style
        capturedC = firstSlot
        capturedD = secondSlot
        capturedE = windowInsets
        changedFlags = changed
    }

    /**
     * Stores the values as given, with capturedB and capturedE required to be functions. Each case
     * still casts all the values to its own expected types.
     */
    constructor(
        capturedA: Any?,
        capturedB: Function<*>,
        capturedC: Any?,
        capturedD: Any?,
        capturedE: Function<*>,
        changedFlags: Int,
        switchId: Int
    ) : super(2) {
        this.switchId = switchId
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
        this.capturedD = capturedD
        this.capturedE = capturedE
        this.changedFlags = changedFlags
    }

    /**
     * Fixes switchId to 3, which falls through to the else branch. The arguments are stored out of
     * order, for example factory goes into capturedE, which that branch passes first.
     */
    constructor(
        factory: Function1<*, *>,
        modifier: o0.q_2,
        onReset: Function1<*, *>,
        onRelease: Function1<*, *>,
        update: Function1<*, *>,
        changed: Int
    ) : super(2) {
        switchId = 3
        capturedE = factory
        capturedC = modifier
        capturedA = onReset
        capturedB = onRelease
        capturedD = update
        changedFlags = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? {
        when (switchId) {
            0 -> {
                val composer = a as b0.p_2
                (b as Number).toInt()
                // Or-ing with 1 forces bit 0 on whatever the stored value is; for example, stored
                // flags of 6 become 7 before a0 runs.
                val changed = b0.d_2.a0(changedFlags or 1)
                val positionProvider = capturedA as h_2
                val builder = capturedE as d0_2
                // The builder read from capturedE is passed fifth, after the value cast from
                // capturedD.
                t.c(positionProvider, capturedB as Function0<Unit>, capturedC as o0.q_2, capturedD as c_2, builder, composer, changed)
                return Unit
            }
            1 -> {
                val composer = a as b0.p_2
                (b as Number).toInt()
                val changed = b0.d_2.a0(changedFlags or 1)
                val title = capturedA as j0.a_2
                val windowInsets = capturedE as Q_2
                K_2.a(
                    title,
                    capturedB as I_2,
                    capturedC as Function2<Any?, Any?, Unit>,
                    capturedD as Function2<Any?, Any?, Unit>,
                    windowInsets,
                    composer,
                    changed
                )
                return Unit
            }
            2 -> {
                val composer = a as b0.p_2
                (b as Number).toInt()
                val changed = b0.d_2.a0(changedFlags or 1)
                I0_2.b(
                    capturedA as j0.a_2,
                    capturedB as j0.a_2,
                    capturedC as j0.a_2,
                    capturedD as j0.a_2,
                    capturedE as j0.a_2,
                    composer,
                    changed
                )
                return Unit
            }
            else -> {
                val composer = a as b0.p_2
                (b as Number).toInt()
                val changed = b0.d_2.a0(changedFlags or 1)
                val modifier = capturedC as o0.q_2
                val onReset = capturedA as Function1<Any?, Any?>
                // The arguments go back in the order capturedE, C, A, B, D, which matches the
                // third constructor's factory, modifier, onReset, onRelease and update.
                androidx.compose.ui.viewinterop.a_2.b(
                    capturedE as Function1<Any?, Any?>,
                    modifier,
                    onReset,
                    capturedB as Function1<Any?, Any?>,
                    capturedD as Function1<Any?, Any?>,
                    composer,
                    changed
                )
                return Unit
            }
        }
    }
}
