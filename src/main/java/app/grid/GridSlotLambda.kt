/*
 * Captures the arguments of one of three grid calls and replays that call when invoked with a
 * composer and an int. Each constructor fixes kind and stores its arguments in shared fields whose
 * types differ by kind. invoke therefore casts each shared field back to the type that constructor
 * stored. Kind 0 goes to rb.b_2.d, kind 1 to l4.e_2.j and kind 2 to rb.b_2.b.
 */
package app.grid

import D.Z_2
import G.P_2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes one of three grid composables, selected by [kind].
 */
class GridSlotLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set it, to 0, 1 or 2, and it never changes afterwards; every cast in
     * invoke depends on it.
     */
    @JvmField val kind: Int
    /**
     * Holds cells (a_2 for kind 0, T3.u_2 for kind 1) or, for kind 2, the T3.B_2 state.
     */
    @JvmField val cellsOrState: Any?
    @JvmField val modifier: o0.q_2
    /**
     * Holds B_2 for kind 0, T3.B_2 for kind 1, or the Function2 slots for kind 2.
     */
    @JvmField val stateOrSlots: Any?
    @JvmField val contentPadding: P_2
    @JvmField val reverseLayout: Boolean
    @JvmField val verticalArrangement: G.g_2
    @JvmField val horizontalArrangement: G.e_2
    /**
     * Holds the Z_2 flingBehavior for kind 0 and the S3.a_2 pivotOffsets for kinds 1 and 2.
     */
    @JvmField val flingOrPivot: Any?
    @JvmField val enabledOrVertical: Boolean
    @JvmField val content: Function1<*, *>
    @JvmField val changed: Int
    @JvmField val defaults: Int

    /**
     * Kind 0 stores userScrollEnabled in enabledOrVertical and flingBehavior in flingOrPivot.
     */
    constructor(
        cells: a_2,
        modifier: o0.q_2,
        state: B_2,
        contentPadding: P_2,
        reverseLayout: Boolean,
        verticalArrangement: G.g_2,
        horizontalArrangement: G.e_2,
        flingBehavior: Z_2,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 0
        cellsOrState = cells
        this.modifier = modifier
        stateOrSlots = state
        this.contentPadding = contentPadding
        this.reverseLayout = reverseLayout
        this.verticalArrangement = verticalArrangement
        this.horizontalArrangement = horizontalArrangement
        flingOrPivot = flingBehavior
        enabledOrVertical = userScrollEnabled
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 1 uses the same fields as kind 0, except that flingOrPivot holds pivotOffsets.
     */
    constructor(
        cells: T3.u_2,
        modifier: o0.q_2,
        state: T3.B_2,
        contentPadding: P_2,
        reverseLayout: Boolean,
        verticalArrangement: G.g_2,
        horizontalArrangement: G.e_2,
        userScrollEnabled: Boolean,
        pivotOffsets: S3.a_2,
        content: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 1
        cellsOrState = cells
        this.modifier = modifier
        stateOrSlots = state
        this.contentPadding = contentPadding
        this.reverseLayout = reverseLayout
        this.verticalArrangement = verticalArrangement
        this.horizontalArrangement = horizontalArrangement
        enabledOrVertical = userScrollEnabled
        flingOrPivot = pivotOffsets
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 2 puts state into cellsOrState and slots into stateOrSlots, and enabledOrVertical
     * carries isVertical instead of a scroll flag.
     */
    constructor(
        modifier: o0.q_2,
        state: T3.B_2,
        slots: Function2<*, *, *>,
        contentPadding: P_2,
        reverseLayout: Boolean,
        isVertical: Boolean,
        verticalArrangement: G.g_2,
        horizontalArrangement: G.e_2,
        pivotOffsets: S3.a_2,
        content: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 2
        this.modifier = modifier
        cellsOrState = state
        stateOrSlots = slots
        this.contentPadding = contentPadding
        this.reverseLayout = reverseLayout
        enabledOrVertical = isVertical
        this.verticalArrangement = verticalArrangement
        this.horizontalArrangement = horizontalArrangement
        flingOrPivot = pivotOffsets
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * In every kind the composer comes from the first argument, and the second argument is cast to
     * Number and dropped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as b0.p_2
        when (kind) {
            0 -> {
                (p2 as Number).toInt()
                // Bit 1 is forced on before b0.d_2.a0, so 0 becomes 1; kinds 0 and 1 pass defaults
                // as stored.
                val updatedChanged = b0.d_2.a0(changed or 1)
                rb.b_2.d(
                    cellsOrState as a_2,
                    modifier,
                    stateOrSlots as B_2,
                    contentPadding,
                    reverseLayout,
                    verticalArrangement,
                    horizontalArrangement,
                    flingOrPivot as Z_2,
                    enabledOrVertical,
                    content,
                    composer,
                    updatedChanged,
                    defaults
                )
                return Unit
            }
            1 -> {
                (p2 as Number).toInt()
                val updatedChanged = b0.d_2.a0(changed or 1)
                // Kind 1 passes enabledOrVertical before flingOrPivot, the reverse of kind 0, in
                // the same order as the kind 1 constructor's parameters.
                l4.e_2.j(
                    cellsOrState as T3.u_2,
                    modifier,
                    stateOrSlots as T3.B_2,
                    contentPadding,
                    reverseLayout,
                    verticalArrangement,
                    horizontalArrangement,
                    enabledOrVertical,
                    flingOrPivot as S3.a_2,
                    content,
                    composer,
                    updatedChanged,
                    defaults
                )
                return Unit
            }
            else -> {
                (p2 as Number).toInt()
                val updatedChanged = b0.d_2.a0(changed or 1)
                // Only kind 2 sends defaults through b0.d_2.a0 as well.
                val updatedDefaults = b0.d_2.a0(defaults)
                // Takes modifier first and the state from cellsOrState second, in the order of the
                // kind 2 constructor.
                rb.b_2.b(
                    modifier,
                    cellsOrState as T3.B_2,
                    stateOrSlots as Function2<*, *, *>,
                    contentPadding,
                    reverseLayout,
                    enabledOrVertical,
                    verticalArrangement,
                    horizontalArrangement,
                    flingOrPivot as S3.a_2,
                    content,
                    composer,
                    updatedChanged,
                    updatedDefaults
                )
                return Unit
            }
        }
    }
}
