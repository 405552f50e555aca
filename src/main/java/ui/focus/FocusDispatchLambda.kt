/*
 * Single-argument lambda that dispatches on caseIndex to five fixed behaviours, each casting its
 * argument to the type that case expects. Case 0 marks FocusProperties as not focusable. Cases 1
 * and 2 accept a FocusDirection and return FocusRequester.Default. Cases 3 and 4 pass a
 * FocusTargetNode to d_2.B. The companion holds one shared instance per case, so callers reuse
 * them instead of allocating.
 */
package ui.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetNode
import ui.focus.d_2

class FocusDispatchLambda(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Any caseIndex other than 0 to 3, not only 4, falls through to the last branch. An argument
     * of the wrong type for the case throws ClassCastException.
     */
    override fun invoke(focusEventPropertiesCache: Any?): Any? = when (caseIndex) {
        0 -> {
            SelectMode(focusEventPropertiesCache)
        }

        1 -> {
            setProperties(focusEventPropertiesCache)
        }

        2 -> {
            InterpStateful(focusEventPropertiesCache)
        }

        3 -> {
            Equalizer(focusEventPropertiesCache)
        }

        else -> {
            EqualContentSize(focusEventPropertiesCache)
        }
    }

    private fun EqualContentSize(focusEventPropertiesCache: Any?) =
        d_2.B(focusEventPropertiesCache as FocusTargetNode)

    private fun Equalizer(focusEventPropertiesCache: Any?) =
        d_2.B(focusEventPropertiesCache as FocusTargetNode)

    private fun InterpStateful(focusEventPropertiesCache: Any?): FocusRequester {
        // The cast only checks the argument's type; the direction never affects the result.
        focusEventPropertiesCache as FocusDirection
        return FocusRequester.Default
    }

    private fun setProperties(focusEventPropertiesCache: Any?): FocusRequester {
        focusEventPropertiesCache as FocusDirection
        return FocusRequester.Default
    }

    /**
     * Returns Unit, which becomes the result of invoke for case 0.
     */
    private fun SelectMode(focusEventPropertiesCache: Any?) {
        (focusEventPropertiesCache as FocusProperties).canFocus = false
    }

    companion object {
        @JvmField
        val Index0 = FocusDispatchLambda(0)

        @JvmField
        val Index1 = FocusDispatchLambda(1)

        @JvmField
        val Index2 = FocusDispatchLambda(2)

        @JvmField
        val Index3 = FocusDispatchLambda(3)

        @JvmField
        val Index4 = FocusDispatchLambda(4)
    }
}
