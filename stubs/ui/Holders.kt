// Holders for Compose UI's Modifier, Alignment and materializeModifier under the renamed package
// "ui" of the compiled code (the names the reader gave them in different files).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.materializeModifier as materialize

typealias Modifier = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier
typealias EmptyModifier = androidx.compose.ui.Modifier.Companion
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias Density = androidx.compose.ui.unit.Density

/** materializeModifier. */
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** materializeModifier and composed. */
object ComposedModifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun composed(modifier: Modifier, factory: Any): Modifier = modifier then ComposedModifier(factory)
}

/** The empty modifier. */
object Modifiers {
    @JvmField val base: Modifier = androidx.compose.ui.Modifier
}

object UiModifierRoot {
    @JvmField val INSTANCE: Modifier = androidx.compose.ui.Modifier
}

object Alignments {
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val BottomStart: Alignment = Alignment.BottomStart
    @JvmField val BottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val boxEnd: Alignment = Alignment.CenterEnd
    @JvmField val Top: Alignment.Vertical = Alignment.Top
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val columnStart: Alignment.Horizontal = Alignment.Start
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
