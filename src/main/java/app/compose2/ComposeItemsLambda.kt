/*
 * Renders one element of a lazy list or grid. The kind chosen at construction decides which scope
 * type the first argument must be and whether items[index] is drawn as a bar, card, pack row or
 * remote image. Before drawing, the body records in dirty flags whether the scope and index
 * changed. It skips the whole group when those flags allow it and the composer is skipping.
 */
package app.compose2

import app.cards.MovieCard
import app.catalog.Kind
import app.cells.CellScope
import app.device.isCompact
import app.image.remoteImage
import app.items.ItemScope
import app.layout.ScaleModes
import app.login.loginButton
import app.model.Item
import app.model.ListSpec
import app.model.Movie
import app.modifier.Modifiers
import app.packs.PackCard
import app.playerbar.playerBar
import app.rows.PackRow2
import app.runtime.UiComposer
import app.shapes.roundedShape
import app.slots.SlotScope
import app.widgets.clipToShape
import com.rallerel.model.Pack

class ComposeItemsLambda(val items: List<Any?>, val kind: Int) : Function4<Any, Int, UiComposer, Int, Unit> {
    override fun invoke(scope: Any, index: Int, composer: UiComposer, changed: Int) {
        // A scope that does not match kind throws ClassCastException here, before anything is
        // drawn; the cast value is then checked for changes.
        val itemScope: Any = when (kind) {
            1, 4, 5 -> scope as CellScope
            6 -> scope as SlotScope
            7 -> scope as androidx.compose.foundation.lazy.a_2
            else -> scope as ItemScope
        }
        // When the caller left bits 0b110 clear, 0b100 is set if the composer saw a new scope
        // value and 0b10 if it is unchanged; for example, changed = 0 with the same scope gives
        // dirty = 0b10.
        var dirty = if (changed and 0b110 == 0) changed or if (composer.changedValue(itemScope)) 0b100 else 0b10 else changed
        // The index is only compared when the caller has not already reported its state.
        if (changed and 0b110000 == 0) dirty = dirty or if (composer.changedInt(index)) 0b100000 else 0b10000
        // Skipping needs bits 1, 4 and 7 set and bit 0 clear, so both unchanged results plus bit 7
        // from the caller's flags; with changed = 0 the body always runs.
        if (dirty and 0b10010011 == 0b10010010 && composer.isSkipping()) { composer.skipToGroupEnd(); return }
        when (kind) {
            // items[index] is cast to the type each kind expects, so a wrong element type or an
            // index outside the list throws.
            0 -> playerBar(items[index] as Item, composer, 0)
            1 -> MovieCard(items[index] as Movie, Kind.MOVIE, null, 0, null, false, composer, 56, 60)
            2 -> MovieCard(items[index] as ListSpec, Kind.MOVIE, null, 0, null, false, composer, 48, 60)
            3 -> PackCard(items[index] as Pack, composer, Pack.`$stable`)
            4 -> MovieCard(items[index] as ListSpec, Kind.MOVIE, null, 0, null, false, composer, 48, 60)
            5 -> MovieCard(items[index] as ListSpec, Kind.SERIE, null, 0, null, false, composer, 48, 60)
            6 -> MovieCard(items[index] as ListSpec, Kind.SERIE, null, 0, null, false, composer, 48, 60)
            // Kind 7 treats the element as an image URL; the size argument is 140 when isCompact
            // reports a compact device and 100 otherwise, and the modifier is clipped to
            // roundedShape(10).
            7 -> {
                val url = items[index] as String
                val scale = ScaleModes.imageDefault
                remoteImage(url, null,
                    clipToShape(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.f(Modifiers.none,
                        if (isCompact(composer)) 140 else 100), 1.77f), roundedShape(10)), scale, null, composer, 1572912, 4024)
            }
            8 -> loginButton(items[index] as Item, composer, 0)
            else -> PackRow2(items[index] as Pack, composer, 0)
        }
    }
}
