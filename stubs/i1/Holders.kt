// Holders for Compose UI's units under the short package "i1" of the compiled code, where the
// value classes travel as primitives: a_2 boxed constraints, b_2 Density, e_2 a boxed dp,
// i_2 a boxed IntOffset, j_2 the IntOffset packer, n_2 LayoutDirection. q_2 and t gather helpers
// the shrinker merged there (collecting flows as state, sp values, suppressed exceptions,
// navigation's DialogHost).
package i1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

typealias b_2 = Density
typealias n_2 = LayoutDirection

/** Constraints packed in a long: the maximum width in the upper half, the maximum height below. */
class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun h(constraints: Long): Int = (constraints shr 32).toInt()
        @JvmStatic fun g(constraints: Long): Int = constraints.toInt()
    }
}

/** A dp value boxed from its float [a]. */
class e_2(@JvmField val a: Float) {
    override fun equals(other: Any?) = other is e_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "$a.dp"
}

/** An IntOffset boxed from its packed long [a]. */
class i_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is i_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        /** The sum of two packed offsets. */
        @JvmStatic
        fun c(first: Long, second: Long): Long =
            j_2.d((first shr 32).toInt() + (second shr 32).toInt(), first.toInt() + second.toInt())
    }
}

object j_2 {
    /** A flag of the runtime the shrinker put here; off. */
    @JvmField var b: Boolean = false

    /** IntOffset(x, y) packed. */
    @JvmStatic
    fun d(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}

object q_2 {
    /** DialogHost(dialogNavigator): composes the dialog of each entry on the navigator's back stack. */
    @JvmStatic
    fun a(dialogNavigator: androidx.navigation.compose.DialogNavigator, composer: Composer, changed: Int) {
        composer.startGroup(-1_017_020_401)
        dialogNavigator.state.backStack.value
            .filter { it.destination is androidx.navigation.compose.DialogNavigator.Destination }
            .forEach { androidx.navigation.compose.composeEntry(it) }
        composer.endGroup()
    }

    /** StateFlow.collectAsState. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p(flow: StateFlow<*>, composer: Composer): MutableState<Any?> =
        collectAsState(flow as Flow<Any?>, flow.value, composer) as MutableState<Any?>

    /** Flow.collectAsState(initial). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int): MutableState<Any?> =
        collectAsState(flow as Flow<Any?>, initial, composer) as MutableState<Any?>

    /** [value].sp as the compiled code passes a TextUnit: the sp type above the float's bits. */
    @JvmStatic
    fun n(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}

object t {
    /** Adds [other] to [error]'s suppressed exceptions. */
    @JvmStatic
    fun h(error: Throwable, other: Throwable) {
        if (error !== other) error.addSuppressed(other)
    }
}
