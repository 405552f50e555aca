/*
 * Draws one grid or list cell, taken from items at the index the lazy container passes in. Kind 0
 * expects a GridItemScope and renders a StreamCard; any other kind renders a StreamTile sized
 * through the item scope according to screen width. Both branches first build change flags for the
 * scope and the index. They skip the cell when neither changed and the composer allows skipping.
 */
package app.gridcontent

import androidx.compose.foundation.lazy.a_2
import base.Unit
import cards.StreamCards
import functions.ComposableFunction4
import kotlin.jvm.internal.Lambda
import lazygrid.GridItemScope
import app.model.Stream
import runtime.Composer
import tiles.Tiles

class PlaylistItemContent(val items: List<*>, val variant: Int, val changedFlags: Int, val kind: Int) :
	Lambda<Any?>(4), ComposableFunction4 {

	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
		when (kind) {
			0 -> {
				val itemScope = p1 as GridItemScope
				val integer = (p2 as Number).toInt()
				val composer = p3 as Composer
				val flags = (p4 as Number).toInt()
				var div = flags
				// Skipping also needs bit 128 from the caller. For example, flags 128 with scope
				// and index unchanged give 2|128|16 = 146, which matches after masking with 0x93.
				// A changed scope gives 148 instead, which masks to 144, so the cell recomposes.
				if ((flags and 6) == 0) {
					div = (if (composer.changed(itemScope)) 4 else 2) or flags
				}
				if ((flags and 0x30) == 0) {
					div = div or (if (composer.changedInt(integer)) 32 else 16)
				}
				if ((div and 0x93) == 146 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					val stream = items[integer] as Stream
					// Moves bits 0x70 of changedFlags up to 0x1c00 for StreamCard's flags; for
					// example, 0x70 becomes 0x1c00.
					val div2 = (changedFlags shl 6) and 0x1c00
					StreamCards.StreamCard(stream, false, 0, variant, 0L, false, false, composer, div2, 118)
				}
			}

			else -> {
				val itemScope = p1 as a_2
				val integer = (p2 as Number).toInt()
				val composer = p3 as Composer
				val flags = (p4 as Number).toInt()
				var div = flags
				if ((flags and 6) == 0) {
					div = (if (composer.changed(itemScope)) 4 else 2) or flags
				}
				if ((flags and 0x30) == 0) {
					div = div or (if (composer.changedInt(integer)) 32 else 16)
				}
				if ((div and 0x93) == 146 && composer.canSkip()) {
					composer.skipToGroupEnd()
				} else {
					val stream = items[integer] as Stream
					// Wide screens give each tile a third of the parent width
					if (StreamCards.isWideScreen(composer)) {
						composer.startGroup(269238952)
						Tiles.StreamTile(itemScope.a(0.33f), stream, variant, composer, changedFlags and 0x380)
						composer.endGroup(false)
					} else {
						composer.startGroup(269239117)
						Tiles.StreamTile(itemScope.a(1.0f), stream, variant, composer, changedFlags and 0x380)
						composer.endGroup(false)
					}
				}
			}
		}
		return Unit.INSTANCE
	}
}
