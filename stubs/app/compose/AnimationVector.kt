// Stand-in for Compose animation core's AnimationVector under the renamed "app.compose" name: the
// components of an animated value (get, set(value, index) as the renamed callers write it, size)
// and a new vector of the same size.
package app.compose

class AnimationVector(size: Int) {
    private val values = FloatArray(size)

    fun size(): Int = values.size

    fun get(index: Int): Float = values[index]

    fun set(value: Float, index: Int) {
        values[index] = value
    }

    fun newVector(): AnimationVector = AnimationVector(values.size)
}
