/*
 * Picks one of three single-argument functions by variant number. Variant 0 converts a number to
 * Long and returns Unit, variant 1 returns a CaptureCandidate's depth, and any other variant
 * returns its viewport height.
 */
package app.layout

class PropertyAccessLambda(private val variant: Int) : Function1<Any?, Any?> {
    companion object {
        val longToUnit = PropertyAccessLambda(0)
        val ownerField = PropertyAccessLambda(1)
        val nestedField = PropertyAccessLambda(2)
    }

    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                (value as Number).toLong()
                Unit
            }

            1 -> {
                val arg = value as CaptureCandidate
                return arg.depth
            }

            else -> {
                val arg = value as CaptureCandidate
                return arg.viewport.height()
            }
        }
    }
}
