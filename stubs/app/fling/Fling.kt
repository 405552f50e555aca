// Stand-ins for Compose foundation's fling calculation under the renamed "app.fling" names, the
// Android scroller's physics: Deceleration (the deceleration rate), SpringMotion (the fling
// calculator: a fling's deceleration, distance and duration from its start velocity, for a
// friction and a physical coefficient) and Easing (the fling spline: at a fraction of the fling's
// time, the fraction of its distance covered and the velocity coefficient).
package app.fling

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

object Deceleration {
    @JvmField
    val RATE: Double = ln(0.78) / ln(0.9)
}

class SpringMotion(@JvmField val friction: Float, density: Float) {
    /** The physical coefficient: earth's gravity in pixels per second squared at [density], with the scroller's 0.84. */
    @JvmField
    val coefficient: Float = 9.80665f * 39.37f * density * 160f * 0.84f

    /** A fling: its start velocity, its distance and its duration in milliseconds. */
    class MotionInfo(@JvmField val velocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

    fun deceleration(velocity: Float): Double = ln(INFLEXION * abs(velocity) / (friction * coefficient).toDouble())

    fun motionInfo(velocity: Float): MotionInfo {
        val l = deceleration(velocity)
        val rate = Deceleration.RATE
        val distance = friction * coefficient * exp(rate / (rate - 1.0) * l)
        val duration = 1000.0 * exp(l / (rate - 1.0))
        return MotionInfo(velocity, distance.toFloat(), duration.toLong())
    }

    private companion object {
        const val INFLEXION = 0.35
    }
}

object Easing {
    class Result(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

    private const val SAMPLES = 100
    private const val INFLEXION = 0.35f
    private const val START_TENSION = 0.5f
    private const val END_TENSION = 1.0f
    private const val P1 = START_TENSION * INFLEXION
    private const val P2 = 1.0f - END_TENSION * (1.0f - INFLEXION)

    /** The spline's position at each of the sample times. */
    private val positions = FloatArray(SAMPLES + 1).also { table ->
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coef = 3.0f * x * (1.0f - x)
                val tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x
                if (abs(tx - alpha) < 1e-5f) break
                if (tx > alpha) xMax = x else xMin = x
            }
            table[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x
        }
        table[SAMPLES] = 1.0f
    }

    @JvmStatic
    fun evaluate(time: Float): Result {
        val t = time.coerceIn(0f, 1f)
        val index = (SAMPLES * t).toInt()
        if (index >= SAMPLES) return Result(1.0f, 0.0f)
        val tInf = index.toFloat() / SAMPLES
        val tSup = (index + 1).toFloat() / SAMPLES
        val velocity = (positions[index + 1] - positions[index]) / (tSup - tInf)
        return Result(positions[index] + (t - tInf) * velocity, velocity)
    }
}
