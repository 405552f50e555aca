/*
 * Renders one item of a lazy list as a four-argument composable body taking scope, index, composer
 * and changed flags. Variant 0 shows a MediaCard for a media item, variant 1 an EventCard or
 * ItemTile for an event, and variant 2 an EntryTile for an entry. Each constructor fixes the
 * variant and what extra and callback hold, and f casts them back by variant. Every branch first
 * merges the changed bits with the composer's own checks and may skip rendering entirely.
 */
package app.tv.indicator

import V3.p_2
import Y.M1_2
import b0.W
import callbacks.IndexLambda
import cards.EventCards
import enums.MediaType
import enums.SectionType
import events.EventCallback
import events.EventClickLambda
import kotlin.jvm.internal.Lambda
import models.Entry
import models.EntryGroup
import models.EventItem
import app.model.MediaItem
import app.model.Movie
import models.Section
import screens.MediaCards
import tiles.EntryTiles
import tiles.ItemTiles

class ItemContentLambda : Lambda<Any?>, ya.g_2 {
    // Selects which of the merged lambda bodies runs.
    @JvmField
    val variant: Int
    @JvmField
    val items: List<*>
    @JvmField
    val position: Int
    @JvmField
    val extra: Any?
    @JvmField
    val callback: la.e_2

    /**
     * Builds variant 1. extra holds a W whose current Section is read at render time, so section
     * type changes take effect without rebuilding the lambda.
     */
    constructor(items: List<*>, position: Int, state: W<Any?>, onEvent: EventCallback) : super(4) {
        this.variant = 1
        this.items = items
        this.position = position
        this.extra = state
        this.callback = onEvent
    }

    override fun f(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as p_2
                val index = (o1 as Number).toInt()
                val composer = o2 as b0.p_2
                val changed = (o3 as Number).toInt()
                val dirty: Int
                // Each branch fills missing dirty bits: scope gives 4 if composer.g reports it
                // changed, else 2; index gives 32 or 16. Trace: changed 128 with neither changed
                // gives 128|2|16 = 146, which matches 0x93, so when composer.F() holds,
                // composer.U() runs and nothing renders. Changed 0 with nothing changed gives 18
                // and renders.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                val dirtyWithIndex =
                    if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty
                if ((dirtyWithIndex and 0x93) == 146 && composer.F()) {
                    composer.U()
                } else {
                    val item = items[index] as MediaItem
                    val section = extra as Section
                    val rankedType = SectionType.TOP
                    // Only TOP sections show a rank, numbered from 1; e.g. index 0 gets rank 1,
                    // and other section types get -1.
                    val rank = if (section.type == rankedType) index + 1 else -1
                    val mediaType = if (item is Movie) MediaType.MOVIE else MediaType.SERIE
                    val selectedPosition = this.position
                    // A position of -1 or lower selects nothing; otherwise only the matching index
                    // is selected.
                    val selected = selectedPosition > -1 && selectedPosition == index
                    val boxedIndex: Int? = index
                    val onItemClick = this.callback as ya.c_2
                    val callbackChanged = composer.g(onItemClick)
                    // The click lambda is kept in the composer slot and rebuilt only when the
                    // index or callback changed or the slot still holds b0.l_2.a, so the card
                    // receives the same instance across recompositions.
                    val invalid = composer.g(boxedIndex) or callbackChanged
                    var onClick = composer.P()
                    if (invalid || onClick === b0.l_2.a) {
                        onClick = IndexLambda(index, 1, onItemClick)
                        composer.k0(onClick)
                    }
                    MediaCards.MediaCard(item, mediaType, null, rank, onClick as ya.a_2, selected, composer, 0, 4)
                }
                return Unit
            }
            1 -> {
                val scope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as b0.p_2
                val changed = (o3 as Number).toInt()
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                val dirtyWithIndex =
                    if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty
                if ((dirtyWithIndex and 0x93) == 146 && composer.F()) {
                    composer.U()
                } else {
                    val event = items[index] as EventItem
                    // The !! throws if the state's current value is null when an item renders.
                    val section = ((extra as W<Any?>).value as Section?)!!
                    val eventsType = SectionType.EVENTS
                    val sectionType = section.type
                    val onEvent = this.callback as ya.e_2
                    // Each branch is wrapped in b0 with its own key and closed with r(false),
                    // keeping the two layouts in separate groups.
                    if (sectionType == eventsType) {
                        composer.b0(-1363532034)
                        EventCards.EventCard(event, M1_2(6, onEvent as EventCallback, event), composer, 8)
                        composer.r(false)
                    } else {
                        composer.b0(-1363531916)
                        ItemTiles.ItemTile(
                            event, index == this.position,
                            EventClickLambda(1, onEvent as EventCallback, event), composer, 8
                        )
                        composer.r(false)
                    }
                }
                return Unit
            }
            else -> {
                val scope = o as I.j_2
                val index = (o1 as Number).toInt()
                val composer = o2 as b0.p_2
                val changed = (o3 as Number).toInt()
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                val dirtyWithIndex =
                    if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty
                if ((dirtyWithIndex and 0x93) == 146 && composer.F()) {
                    composer.U()
                } else {
                    val entry = items[index] as Entry
                    // Position is shifted left 3 and masked to bits 0x380, with 0x40 always set;
                    // e.g. position 16 gives 192 and position 2 gives 64.
                    val entryFlags = ((this.position shl 3) and 0x380) or 0x40
                    EntryTiles.EntryTile(entry, extra as EntryGroup, this.callback as ya.c_2, composer, entryFlags)
                }
                return Unit
            }
        }
    }

    /**
     * Builds variant 0 with extra holding the Section and callback the item click handler.
     */
    constructor(items: List<*>, section: Section, position: Int, onItemClick: ya.c_2, flags: Int) : super(4) {
        this.variant = 0
        this.items = items
        this.extra = section
        this.position = position
        this.callback = onItemClick
    }

    /**
     * Builds variant 2; here position only feeds the flags passed to EntryTile, not any selection
     * check.
     */
    constructor(items: List<*>, group: EntryGroup, onEntryClick: ya.c_2, position: Int) : super(4) {
        this.variant = 2
        this.items = items
        this.extra = group
        this.callback = onEntryClick
        this.position = position
    }
}
