/*
 * Supplies per-index item content, with two behaviours chosen by variant. Variant 0, built with a
 * BadgeSpec, renders each PlaybackSpec as a PlaybackCard that is ranked only when the spec's
 * position is TOP. Variant 1, built with a MutableState, renders a MoviePoster and then a
 * MovieCard fed the state's Boolean value. Both read items at the index passed in, forward
 * modifier, and shift bits of changedBits into the flags of their child calls.
 */
package app.gridcontent

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.catalog.BannerPosition
import app.model.BadgeSpec
import app.model.PlaybackSpec
import app.nav.RadioHelper
import app.tv.indicator.VodComposables
import z.g_2

/**
 * The public constructors fix variant to 0 for a BadgeSpec and 1 for a MutableState, so the cast
 * of state in each branch matches what was stored.
 */
class CarouselItemContent private constructor(
    val variant: Int,
    val items: List<*>,
    val modifier: Int,
    val changedBits: Int,
    val state: Any
) : Function4<Any, Int, Composer, Int, Unit> {

    constructor(items: List<*>, modifier: Int, changedBits: Int, state: MutableState<*>) :
        this(1, items, modifier, changedBits, state)

    constructor(items: List<*>, section: BadgeSpec, modifier: Int, changedBits: Int) :
        this(0, items, modifier, changedBits, section)

    override operator fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                val itemScope = scope as a_2
                var dirty = changed
                // When bits 0x6 of changed are zero, the scope's change state is unknown, so
                // composer.changed sets 4 if it differs and 2 if it is the same.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                // Same for the index in bits 0x30: 32 if it changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skip when neither the scope nor the index changed
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as PlaybackSpec
                    val position = (state as BadgeSpec).position
                    // TOP items get a 1-based rank, so index 0 shows 1; any other position passes
                    // -1.
                    val isTop = position == BannerPosition.TOP
                    RadioHelper.PlaybackCard(
                        item, isTop, if (isTop) index + 1 else -1,
                        modifier, 0L, false, false, composer,
                        changedBits shl 3 and 7168, 112
                    )
                }
            }
            else -> {
                scope as g_2
                val item = items[index] as PlaybackSpec
                val modifierValue = c_2.c
                VodComposables.MoviePoster(item, modifierValue, composer, 48)
                @Suppress("UNCHECKED_CAST")
                VodComposables.MovieCard(item, modifierValue, (state as MutableState<Boolean>).value, modifier, composer, 48 or (changedBits shl 6 and 7168))
            }
        }
    }
}
