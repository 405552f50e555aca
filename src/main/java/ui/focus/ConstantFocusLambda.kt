/*
 * Zero-argument lambda returning a constant: false for case 0, Unit otherwise, with one shared
 * instance per case.
 */
package ui.focus

class ConstantFocusLambda(
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> false
        else -> Unit
    }

    companion object {
        @JvmField
        val ReturnFalse = ConstantFocusLambda(0)

        @JvmField
        val ReturnUnit = ConstantFocusLambda(1)
    }
}
