// Holders for Compose's state interfaces under the short names the compiled code uses ("b0"):
// Q0_2 is State, W and MutableState are MutableState, b0_2 a MutableIntState, c0_2 a
// MutableLongState. They are real interfaces (Java files use them) and the core's state interfaces
// in androidx.compose.runtime extend them, so every state object answers to all three vocabularies.
package b0

/** State: a value that is read. */
interface Q0_2<out T> {
    val value: T
}

/** MutableState: a value that is read and written. */
interface W<T> : Q0_2<T> {
    override var value: T
}

/** MutableState under its own name, as the compiled Java coroutines type it. */
interface MutableState<T> : W<T>

/** MutableIntState: f reads the int value, h writes it. */
interface b0_2 {
    fun f(): Int
    fun h(value: Int)
}

/** MutableLongState: f reads the long value, h writes it. */
interface c0_2 {
    fun f(): Long
    fun h(value: Long)
}
