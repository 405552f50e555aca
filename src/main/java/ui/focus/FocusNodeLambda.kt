/*
 * Zero-argument lambda over a FocusTargetNode: case 0 returns its q field, case 1 calls z0, and
 * other cases call d_2.A only when a.m is true.
 */
package ui.focus

import androidx.compose.ui.focus.FocusTargetNode
import ui.focus.d_2

class FocusNodeLambda(
    val focusNode: FocusTargetNode,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            commit()
        }

        1 -> {
            focusNode.z0()
            Unit
        }

        else -> {
            if (focusNode.a.m)
                d_2.A(focusNode)
            Unit
        }
    }

    private fun commit() = focusNode.q
}
