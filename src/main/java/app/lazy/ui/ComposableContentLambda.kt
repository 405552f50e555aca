/*
 * Stores every argument of a paged row composable so that the row can be composed again later with
 * the same values. One constructor records the items variant and sets kind 0. The other records
 * the slider variant and sets kind 1. invoke receives a Composer and an int, switches on kind,
 * casts the loosely typed fields back, and forwards them with the stored change flags to the
 * matching row function.
 */
package app.lazy.ui

import app.io.MediaComposeUtils
import app.nav.RadioHelper
import app.ui.support.ScrollSource
import app.ui.support.ShapeSpec
import app.ui4.ContentColors
import app.ui4.IndicationSpec
import app.ui4.InteractionSpec
import functions.ComposableFunction4
import functions.Function2
import kotlin.jvm.internal.Lambda
import modifiers.Alignment
import modifiers.CrossAlignment
import modifiers.ModifierChain
import runtime.ChangedFlags
import runtime.Composer
import sliderconfig.SliderConfig
import sliders.SliderSpec

/**
 * Restart lambda that calls one of two composables again with the captured arguments.
 */
class ComposableContentLambda : Lambda<Any?>, Function2 {
    /**
     * Selects the target in invoke: 0 calls MediaComposeUtils.PagedCategoryRow and any other value
     * calls RadioHelper.PagedSliderRow. Only the constructors set it, and only to 0 or 1.
     */
    @JvmField val kind: Int
    @JvmField val modifier: ModifierChain
    /**
     * Holds an ItemsState when kind is 0 and a SliderSpec when kind is 1. invoke casts it back by
     * kind, so a mismatched value fails with a ClassCastException.
     */
    @JvmField val source: ScrollSource
    @JvmField val colors: ContentColors
    @JvmField val enabled: Boolean
    @JvmField val selected: Boolean
    /**
     * Typed Any because it holds a ShapeSpec for kind 0 and a SliderConfig for kind 1. invoke
     * casts it back the same way as source.
     */
    @JvmField val shape: Any
    @JvmField val expanded: Boolean
    @JvmField val tonalLevel: Int
    @JvmField val alignment: CrossAlignment
    @JvmField val interaction: InteractionSpec
    @JvmField val border: Alignment
    @JvmField val indication: IndicationSpec
    @JvmField val content: ComposableFunction4
    /**
     * Change flags captured from the original call. invoke passes the first two through
     * ChangedFlags.updateChangedFlags, with the lowest bit of the first forced on, and passes the
     * third unchanged.
     */
    @JvmField val changedFirst: Int
    @JvmField val changedSecond: Int
    @JvmField val changedThird: Int

    /**
     * Items variant. The shape argument sits between selected and expanded, which is the order
     * PagedCategoryRow takes it in invoke.
     */
    constructor(
        modifier: ModifierChain,
        source: ItemsState,
        colors: ContentColors,
        enabled: Boolean,
        selected: Boolean,
        shape: ShapeSpec,
        expanded: Boolean,
        tonalLevel: Int,
        alignment: CrossAlignment,
        interaction: InteractionSpec,
        border: Alignment,
        indication: IndicationSpec,
        content: ComposableFunction4,
        changedFirst: Int,
        changedSecond: Int,
        changedThird: Int
    ) : super(2) {
        this.kind = 0
        this.modifier = modifier
        this.source = source
        this.colors = colors
        this.enabled = enabled
        this.selected = selected
        this.shape = shape
        this.expanded = expanded
        this.tonalLevel = tonalLevel
        this.alignment = alignment
        this.interaction = interaction
        this.border = border
        this.indication = indication
        this.content = content
        this.changedFirst = changedFirst
        this.changedSecond = changedSecond
        this.changedThird = changedThird
    }

    /**
     * Slider variant. Here the slider config comes after tonalLevel, so callers must keep this
     * order even though it lands in the same shape field as in the items variant.
     */
    constructor(
        modifier: ModifierChain,
        source: SliderSpec,
        colors: ContentColors,
        enabled: Boolean,
        selected: Boolean,
        expanded: Boolean,
        tonalLevel: Int,
        shape: SliderConfig,
        alignment: CrossAlignment,
        interaction: InteractionSpec,
        border: Alignment,
        indication: IndicationSpec,
        content: ComposableFunction4,
        changedFirst: Int,
        changedSecond: Int,
        changedThird: Int
    ) : super(2) {
        this.kind = 1
        this.modifier = modifier
        this.source = source
        this.colors = colors
        this.enabled = enabled
        this.selected = selected
        this.expanded = expanded
        this.tonalLevel = tonalLevel
        this.shape = shape
        this.alignment = alignment
        this.interaction = interaction
        this.border = border
        this.indication = indication
        this.content = content
        this.changedFirst = changedFirst
        this.changedSecond = changedSecond
        this.changedThird = changedThird
    }

    /**
     * p1 must be the Composer to compose with. p2 is read as a number, but its value is not used
     * because the stored flags are replayed instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        return when (kind) {
            0 -> {
                MediaComposeUtils.PagedCategoryRow(
                    modifier,
                    source as ItemsState,
                    colors,
                    enabled,
                    selected,
                    shape as ShapeSpec,
                    expanded,
                    tonalLevel,
                    alignment,
                    interaction,
                    border,
                    indication,
                    content,
                    composer,
                    ChangedFlags.updateChangedFlags(changedFirst or 1),
                    ChangedFlags.updateChangedFlags(changedSecond),
                    changedThird
                )
                // The row function's result is dropped, so both branches yield Unit.
                Unit
            }
            else -> {
                RadioHelper.PagedSliderRow(
                    modifier,
                    source as SliderSpec,
                    colors,
                    enabled,
                    selected,
                    expanded,
                    tonalLevel,
                    shape as SliderConfig,
                    alignment,
                    interaction,
                    border,
                    indication,
                    content,
                    composer,
                    ChangedFlags.updateChangedFlags(changedFirst or 1),
                    ChangedFlags.updateChangedFlags(changedSecond),
                    changedThird
                )
                Unit
            }
        }
    }
}
