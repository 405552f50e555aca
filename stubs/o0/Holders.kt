// Holders for Compose UI's Modifier and Alignment under the short package "o0" of the compiled
// code: q_2 Modifier, n_2 its companion, a_2 the composed-modifier helpers (composed,
// materializeModifier) with two absolute alignments, b_2 the Alignment constants, d_2/g_2/h_2
// Alignment and its horizontal/vertical kinds, l_2 a composed modifier.
package o0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

typealias q_2 = Modifier
typealias d_2 = Alignment
typealias g_2 = Alignment.Horizontal
typealias h_2 = Alignment.Vertical
typealias l_2 = ComposedModifier

object n_2 {
    /** The empty modifier (Modifier's companion). */
    @JvmField val b: Modifier = Modifier
}

object a_2 {
    /** Absolute top-right and top-left alignments. */
    @JvmField val a: Alignment = BiasAlignment(1f, -1f)
    @JvmField val b: Alignment = BiasAlignment(-1f, -1f)

    /** composed: [factory] is a (Modifier, Composer, Int) -> Modifier run when the node is set up. */
    @JvmStatic
    fun b(modifier: Modifier, factory: Any): Modifier = modifier then ComposedModifier(factory)

    /** materializeModifier. */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materializeModifier(modifier)
}

/** The Alignment constants under their compiled names. */
object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}
