/*
 * Packs many small Compose bodies into one three-argument function object: the integer kind picks
 * the branch, and the captured value is cast to whatever type that branch needs. Composable
 * branches take the composer as the second argument and a change bitmask as the third. They emit
 * layout nodes through the composer's open, create-or-reuse, set and end calls, which must stay in
 * matching pairs. Modifier-building branches keep their elements in composer slots, so a new
 * object is made only when its inputs change. Kind 7 remembers a kind 6 instance around a mutable
 * minimum-size holder, and kind 6 and the default branch act as measure blocks taking a measure
 * scope, a measurable and constraints.
 */
package app.ui4

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.FillElement
import animation.CenterLambda
import animation.DpAnimations
import assets.AppIcons
import assets.Strings
import brush.Brushes
import com.rallerel.model.Playlist
import composables.ComposableLambdas
import content.InfoItem
import content.MediaCard
import drawer.DrawerEntry
import drawer.DrawerEntryLambda
import effects.MagnifierModifierLambda
import font.FontResolver
import font.FontResolverImpl
import font.FontWeightValue
import glyphs.ToggleIcons
import graphics.BlendColorFilter
import graphics.ColorFilterHelper
import graphics.ColorUtils
import graphics.ColorValue
import helpers.StyleHelpers
import imagery.Images
import images.AsyncImages
import interaction.InteractionHub
import keys.CompositeKeys
import kotlin.jvm.internal.Lambda
import material.DrawerItemColors
import material.DrawerItemDefaults
import material.DrawerItems
import material.Dividers
import material.MaterialText
import material.MaterialTypography
import material.MaterialTypographyLocals
import material.SchemeColorLocals
import material.SchemeColors
import material.SliderThumbs
import material.TabIndicatorSpecs
import material.TabSlot
import measure.ImageScalings
import measure.MeasurableNode
import measure.MeasureContext
import motion.OffsetLambda
import node.NodeGroups
import node.NodeSetters
import placement.PlacementLambda
import platform.CompositionLocals
import resources.Painters
import runtime.ComposerCore
import runtime.ComposerMarkers
import runtime.MarkerObject
import runtime.MutableValue
import runtime.NodeApplier
import runtime.RuntimeOps
import runtime.UpdaterScope
import runtime.ValueState
import scopes.Weights
import scroll.ScrollHandle
import selection.MagnifierDefaults
import selection.MagnifierSizeLambda
import selection.SelectionManager
import session.SessionStore
import symbols.SymbolIcons
import text.TextStyleSpec
import textfield.FieldMinSize
import textfield.FieldMinSizes
import textstyle.TextAlignment
import tokens.DrawerTokens
import ui.Alignments
import ui.ComposedModifiers
import ui.UiModifier
import ui.UiModifierRoot
import unit.DpValue
import unit.LayoutLimits
import unit.PixelSize
import unit.ReadingDirection
import unit.ScreenDensity
import vectors.DefaultIcons
import widgets.AppColorLocals
import widgets.AppColors
import widgets.AppIcon
import widgets.AppText
import widgets.AppTypography
import widgets.AppTypographyLocals

/**
 * Several composable lambdas sharing one class; [kind] selects the body and
 * [stateHolder] is the value that body captured.
 */
class ComposeLambda(
    @JvmField val stateHolder: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on kind, and the meaning of p1, p2 and p3 differs per branch, so each branch
     * casts them itself; an argument of the wrong type fails with ClassCastException. Composable
     * branches return Unit, modifier branches return the remembered or built modifier, and kind 6
     * and the default branch return the result of the scope's layout call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These are shared by several branches: the row scope for weight modifiers, the marker a
        // never-written slot returns, and the empty modifier chain that every modifier below
        // starts from.
        val rowScope = RowScopeImpl.INSTANCE
        val emptyMarker = ComposerMarkers.Empty
        val modifier = UiModifierRoot.INSTANCE
        return when (kind) {
            // Kind 0 wraps the captured callback in a CallbackElement kept in a slot of its own
            // replace group, so the same element object is returned on every pass while the
            // callback stays the same.
            0 -> {
                val composer = p2 as ComposerCore
                composer.startReplaceGroup(-1608161351)
                val callback = stateHolder as (Any?) -> Unit
                // changed records the callback in a slot and reports whether it differs from the
                // value recorded on the previous pass; the slot read next depends on this call
                // having run first.
                val changed = composer.changed(callback)
                var element = composer.rememberedValue()
                // A fresh element is built on the first pass, when the slot still holds the empty
                // marker, or when the callback changed; otherwise the stored element is reused as
                // is.
                if (changed || element === emptyMarker) {
                    element = CallbackElement(callback)
                    composer.updateRememberedValue(element)
                }
                val result = element as CallbackElement
                // end(false) closes the replace group opened above; leaving it out would misalign
                // every group and slot that follows this call.
                composer.end(false)
                result
            }
            // Kind 1 follows the same remember pattern as kind 0, keyed on the captured
            // ElementState and producing a StateElement.
            1 -> {
                val composer = p2 as ComposerCore
                composer.startReplaceGroup(-1415685722)
                val state = stateHolder as ElementState
                val changed = composer.changed(state)
                var element = composer.rememberedValue()
                if (changed || element === emptyMarker) {
                    element = StateElement(state)
                    composer.updateRememberedValue(element)
                }
                val result = element as StateElement
                composer.end(false)
                result
            }
            // Kind 2 is an info row of four weighted cells built from the captured InfoItem.
            2 -> {
                val composer = p2 as ComposerCore
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the masked change bits equal 16 and the composer
                // allows skipping. For changed = 16, 16 and 0x51 gives 16, so the previous output
                // is kept; for changed = 17 the result is 17, and the row is rebuilt.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.k(modifier, 16f)
                    // The row spreads its children with SpaceBetween and aligns them to the top.
                    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.SpaceBetween, Alignments.Top, composer, 6)
                    // The compound key hash and the current composition locals are read before the
                    // node opens so they can be written onto it below. The modifier is
                    // materialized against this composer, so any composed parts resolve in this
                    // composition.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val factory = NodeSetters.Constructor
                    // The node setters below need a NodeApplier. With any other applier,
                    // invalidApplier is called, and the throw makes sure this path never goes on
                    // to emit a node.
                    if (composer.applier !is NodeApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    // This opens a reusable node. While inserting, a new node is built from the
                    // Constructor factory; otherwise the node already at this position is reused
                    // and only refreshed by the setters that follow.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the locals are written on every pass; RuntimeOps.set
                    // decides whether the node actually needs updating.
                    RuntimeOps.set(composer, rowPolicy, NodeSetters.SetMeasurePolicy)
                    RuntimeOps.set(composer, localMap, NodeSetters.SetLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    // The key hash is written only on insertion or when the value stored in the
                    // slot differs, so an unchanged node is not rewritten on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is set last, after policy, locals and key hash, in the same
                    // order every node in this class uses.
                    RuntimeOps.set(composer, materialized, NodeSetters.SetModifier)
                    val item = stateHolder as InfoItem
                    // Weights are relative to one another: 0.4 : 0.2 : 0.2 : 0.2 gives the title
                    // twice the width of each other cell, for example 400 px against 200 px in a
                    // 1000 px row.
                    AppText.Text(item.title(), Weights.weight(rowScope, modifier, 0.4f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131068)
                    // The image's painter comes from the item's icon resource, and its modifier
                    // gets the value 20 before the 0.2 weight is added.
                    Images.Image(Painters.painterResource(item.iconRes(), composer), null,
                        Weights.weight(rowScope, androidx.compose.foundation.layout.c_2.m(modifier, 20f), 0.2f), null, null, 0.0f,
                        null, composer, 56, 120)
                    AppText.Text(item.subtitle(), Weights.weight(rowScope, modifier, 0.2f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131068)
                    // A null detail is shown as an empty string, so the fourth cell still takes
                    // its share of the row.
                    val detail = item.detail()
                    AppText.Text(detail ?: "", Weights.weight(rowScope, modifier, 0.2f), 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131068)
                    // end(true) closes the row node opened by startReusableNode, after all four
                    // cells have been emitted inside it.
                    composer.end(true)
                }
                Unit
            }
            // Kind 3 is a toggle icon placed in a box; p1 is the box scope, and it counts as an
            // input to the skip test.
            3 -> {
                val boxScope = p1 as androidx.compose.foundation.layout.b_2
                val composer = p2 as ComposerCore
                val changed = (p3 as Number).toInt()
                // When the caller left the low bits (0xe) of changed blank, this branch checks the
                // box scope itself, adding 4 if it changed and 2 if not. For changed = 16 and an
                // unchanged scope, dirty is 18, and 18 and 0x5b is 18, so the body may skip. With
                // a changed scope, dirty is 20, and 20 and 0x5b is 16, so the icon is emitted
                // again.
                val dirty = if ((0xe and changed) == 0) changed or (if (composer.changed(boxScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon's modifier takes the value 32 and is centered in the box through
                    // the box scope.
                    val aligned = boxScope.a(androidx.compose.foundation.layout.c_2.m(modifier, 32f), Alignments.Center)
                    // The captured ValueState must hold a Boolean: true picks the active toggle
                    // icon and false the inactive one. The tint is a fixed packed color value.
                    AppIcon.Icon(if ((stateHolder as ValueState).value as Boolean) ToggleIcons.activeIcon() else DefaultIcons.inactiveIcon(), null, aligned,
                        ColorUtils.color(4280229663L), composer, 3120, 0)
                }
                Unit
            }
            // Kind 4 is a playlist row made of an icon, a spacer, a column with name and url, a
            // weighted spacer and an optional check mark. It uses the same skip test as kind 2.
            4 -> {
                val composer = p2 as ComposerCore
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = Alignments.CenterVertically
                    val padded = androidx.compose.foundation.layout.a_2.k(modifier, 12f)
                    // The row starts its children at the leading edge and centers them vertically.
                    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val factory = NodeSetters.Constructor
                    // The applier check is done once and reused for the nested column, since both
                    // nodes go through the same applier.
                    val validApplier = composer.applier is NodeApplier
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.SetMeasurePolicy
                    RuntimeOps.set(composer, rowPolicy, setPolicy)
                    val setLocalMap = NodeSetters.SetLocalMap
                    RuntimeOps.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    RuntimeOps.set(composer, materialized, setModifier)
                    // The leading icon and the spacer after it have no weight, so they are
                    // measured first and keep their natural width.
                    AppIcon.Icon(AppIcons.playlistIcon(), null, null, 0L, composer, 48, 12)
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.c_2.q(modifier, 16f))
                    // The column is opened while the row is still open, so the composer nests it
                    // as the row's child. Its key hash and locals are read again at this new
                    // position.
                    val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentLocalMap()
                    val columnModifier = ComposedModifiers.materialize(composer, modifier)
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeOps.set(composer, columnPolicy, setPolicy)
                    RuntimeOps.set(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeOps.set(composer, columnModifier, setModifier)
                    // The captured value must be a Playlist, and its name and url fill the two
                    // lines of the column.
                    val playlist = stateHolder as Playlist
                    val name = playlist.name
                    val typographyLocal = AppTypographyLocals.LocalAppTypography
                    // Both texts consume the app typography local: the name uses titleStyle and
                    // the url uses bodyStyle.
                    AppText.Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as AppTypography).titleStyle, composer, 0, 0, 65534)
                    AppText.Text(playlist.url, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.consume(typographyLocal) as AppTypography).bodyStyle, composer, 0, 0, 65534)
                    // This closes the column, while the row stays open for the spacer and the
                    // check mark.
                    composer.end(true)
                    // Weight 1.0 on this spacer takes all the width left over by the unweighted
                    // icon, spacer and column, which pushes the check mark to the far end of the
                    // row.
                    Spacers.Spacer(composer, Weights.weight(rowScope, modifier, 1.0f))
                    // The conditional icon sits in its own replaceable group, so toggling
                    // isDefault only adds or removes content inside this group and does not shift
                    // the slots of anything after it.
                    composer.startReplaceableGroup(-471108941)
                    if (playlist.isDefault) {
                        // The check mark is tinted with the accent color from the app color local.
                        AppIcon.Icon(SymbolIcons.checkIcon(), null, null, (composer.consume(AppColorLocals.LocalAppColors) as AppColors).accent(), composer, 48, 4)
                    }
                    composer.end(false)
                    // This second end(true) closes the row node.
                    composer.end(true)
                }
                Unit
            }
            // Kind 5 is an update block. p1 is the updater scope, whose composer is the one
            // writing to the node, while the key hash and the materialized modifier come from the
            // calling composer in p2.
            5 -> {
                val updaterComposer = (p1 as UpdaterScope).composer
                val composer = p2 as ComposerCore
                val keyHash = composer.compoundKeyHash
                // The captured value must be a UiModifier; it is materialized here so the node
                // receives the resolved chain.
                val materialized = ComposedModifiers.materialize(composer, stateHolder as UiModifier)
                updaterComposer.startReplaceableGroup(509942095)
                RuntimeOps.set(updaterComposer, materialized, NodeSetters.SetModifier)
                val setKeyHash = NodeSetters.SetKeyHash
                // As with node creation, the key hash is written only on insertion or when the
                // stored value differs.
                if (updaterComposer.inserting || updaterComposer.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, updaterComposer, keyHash, setKeyHash)
                }
                updaterComposer.end(false)
                Unit
            }
            // Kind 6 is the measure block that kind 7 builds. p1 is the measure scope, p2 the
            // child, p3 the incoming constraints, and the captured FieldMinSize supplies a packed
            // minimum size.
            6 -> {
                val scope = p1 as MeasureContext
                val measurable = p2 as MeasurableNode
                val constraints = (p3 as LayoutLimits).value
                // minSize packs the width into the upper 32 bits and the height into the lower 32;
                // width 120 and height 48 are stored as (120 shl 32) or 48. With a width range of
                // 0 to 100, the width 120 is clamped to 100, while a height of 48 within 0 to 600
                // stays 48.
                val minSize = (stateHolder as FieldMinSize).minSize
                // Raise the minimum width and height to the measured default text size, within the incoming bounds.
                val placeable = measurable.measure(LayoutLimits.copy(constraints,
                    (minSize shr 32).toInt().coerceIn(LayoutLimits.minWidth(constraints), LayoutLimits.maxWidth(constraints)), 0,
                    (minSize and 0xffffffffL).toInt().coerceIn(LayoutLimits.minHeight(constraints), LayoutLimits.maxHeight(constraints)), 0, 10))
                // The layout takes exactly the child's measured size, so the raised minimum also
                // decides this node's size. Placement is handed to a PlaceLambda built over the
                // placeable.
                scope.layout(placeable.width, placeable.height, emptyMap(), PlaceLambda(placeable, 7))
            }
            // Kind 7 builds a modifier that gives a field at least the size of its default text.
            // Three chained remembered values (resolved style, typeface state, FieldMinSize) feed
            // a remembered kind 6 measure block. They must be read in this order on every pass,
            // because each rememberedValue call returns the next slot in sequence.
            7 -> {
                val composer = p2 as ComposerCore
                composer.startReplaceGroup(1582736677)
                // Density, font resolver and layout direction come from composition locals, so a
                // change to any of them recomposes this branch.
                val density = composer.consume(CompositionLocals.LocalDensity) as ScreenDensity
                val fontResolver = composer.consume(CompositionLocals.LocalFontFamilyResolver) as FontResolver
                val layoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection) as ReadingDirection
                val style = stateHolder as TextStyleSpec
                // The non-short-circuit or makes both changed calls run, so each records its input
                // and the slot positions stay the same whatever the first call returns.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
                var resolvedValue = composer.rememberedValue()
                if (styleChanged || resolvedValue === emptyMarker) {
                    // resolveDefaults fills in unset style fields for this layout direction, and
                    // the result is kept until either the style or the direction changes.
                    resolvedValue = StyleHelpers.resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(resolvedValue)
                }
                val resolvedStyle = resolvedValue as TextStyleSpec
                // The typeface is resolved again only when the resolver or the resolved style
                // changes.
                val resolverChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                var typefaceValue = composer.rememberedValue()
                if (resolverChanged || typefaceValue === emptyMarker) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val weight = spanStyle.fontWeight
                    // Missing values fall back to defaults: weight to Normal, font style to 0 and
                    // font synthesis to 1, so resolve always receives concrete values.
                    val fontWeight = weight ?: FontWeightValue.Normal
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val synthesis = spanStyle.fontSynthesis
                    val synthesisValue = if (synthesis != null) synthesis.value else 1
                    // The resolver is cast to FontResolverImpl, so any other FontResolver
                    // implementation fails here with ClassCastException. The returned ValueState
                    // is what the min-size holder reads below.
                    typefaceValue = (fontResolver as FontResolverImpl).resolve(fontFamily, fontWeight, styleValue, synthesisValue)
                    composer.updateRememberedValue(typefaceValue)
                }
                val typeface = typefaceValue as ValueState
                var sizeValue = composer.rememberedValue()
                // The holder is created once, and this slot never replaces it; later changes go
                // through the in-place update below. It is seeded with the unresolved style, so if
                // resolving changed the style, the comparison below recomputes at once with the
                // resolved one.
                if (sizeValue === emptyMarker) {
                    val value = typeface.value
                    val size = FieldMinSize()
                    sizeValue = size
                    size.layoutDirection = layoutDirection
                    size.density = density
                    size.resolver = fontResolver
                    size.style = style
                    size.typeface = value
                    // computeMinSize derives the packed width and height from style, density and
                    // resolver, and kind 6 unpacks that value at measure time.
                    size.minSize = FieldMinSizes.computeMinSize(style, density, fontResolver)
                    composer.updateRememberedValue(sizeValue)
                }
                val fieldSize = sizeValue as FieldMinSize
                val value = typeface.value
                // Any difference in direction (compared by identity), density, resolver, resolved
                // style or current typeface rewrites all five fields and recomputes minSize. Equal
                // inputs leave the previous minSize untouched.
                if (layoutDirection !== fieldSize.layoutDirection || density != fieldSize.density || fontResolver != fieldSize.resolver
                    || resolvedStyle != fieldSize.style || value != fieldSize.typeface) {
                    fieldSize.layoutDirection = layoutDirection
                    fieldSize.density = density
                    fieldSize.resolver = fontResolver
                    fieldSize.style = resolvedStyle
                    fieldSize.typeface = value
                    fieldSize.minSize = FieldMinSizes.computeMinSize(resolvedStyle, density, fontResolver)
                }
                // fieldSize is the same remembered object on every pass, so the measure block
                // usually survives recomposition and reads the updated minSize only when it runs.
                val sizeChanged = composer.changedInstance(fieldSize)
                var measureBlock = composer.rememberedValue()
                if (sizeChanged || measureBlock === emptyMarker) {
                    // The measure block is this class again with kind 6, capturing the holder, so
                    // the two branches share the FieldMinSize object.
                    measureBlock = ComposeLambda(fieldSize, 6)
                    composer.updateRememberedValue(measureBlock)
                }
                // The kind 6 block and the root modifier are handed to a layout helper, and its
                // result is what this branch returns.
                val result = androidx.compose.ui.layout.a_2.b(modifier, measureBlock as Function3<Any?, Any?, Any?, Any?>)
                composer.end(false)
                result
            }
            // Kind 8 is a media card: an outer box holding an image, and an overlay box with a row
            // of a text column and a footer text.
            8 -> {
                val composer = p2 as ComposerCore
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val topStart = Alignments.TopStart
                    // The outer box and later the overlay box both use a TopStart box policy that
                    // is not limited to its content.
                    val boxPolicy = Boxes.boxMeasurePolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, fillSize)
                    val factory = NodeSetters.Constructor
                    // The applier check is done once and reused for all four nested nodes: outer
                    // box, overlay box, row and column.
                    val validApplier = composer.applier is NodeApplier
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.SetMeasurePolicy
                    RuntimeOps.set(composer, boxPolicy, setPolicy)
                    val setLocalMap = NodeSetters.SetLocalMap
                    RuntimeOps.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    RuntimeOps.set(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The captured value must be a MediaCard, which supplies the image url, title,
                    // description and footer.
                    val card = stateHolder as MediaCard
                    val imageUrl = card.imageUrl
                    val crop = ImageScalings.Crop
                    val black = ColorValue.Black
                    // The tint is black at 0.2 alpha, used to darken the image.
                    val tint = ColorValue.copyAlpha(black, 0.2f)
                    val filter: ColorFilter
                    // On API 29 and later the platform filter comes from ColorFilterHelper.
                    // Earlier versions build a PorterDuffColorFilter from the tint's ARGB int and
                    // the mode converted from the same code 9.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = ColorFilterHelper.INSTANCE.create(tint, 9)
                    } else {
                        val argb = ColorUtils.toArgb(tint)
                        val mode = ColorUtils.toPorterDuffMode(9)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    // Both paths end in a BlendColorFilter that carries the tint, the code and the
                    // platform filter built above.
                    val colorFilter = BlendColorFilter(tint, 9, filter)
                    // The image loads asynchronously from the card's url with Crop scaling and the
                    // darkening filter.
                    AsyncImages.AsyncImage(imageUrl, null,
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0f), 1.5f), crop, colorFilter, composer, 1573296, 3768)
                    // The overlay is aligned to the bottom center of the outer box, and its
                    // modifier is built with a vertical gradient running from transparent to
                    // black.
                    val bottomAligned = boxScope.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), Alignments.BottomCenter)
                    val transparent = ColorValue.Transparent
                    val overlayModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(bottomAligned,
                        Brushes.verticalGradient(listOf(ColorValue(transparent), ColorValue(black)), 0.0f, 14), null, 6), 12f),
                        0.0f, 32f, 0.0f, 0.0f, 13)
                    val overlayPolicy = Boxes.boxMeasurePolicy(topStart, false)
                    val overlayKeyHash = composer.compoundKeyHash
                    val overlayLocalMap = composer.currentLocalMap()
                    val overlayMaterialized = ComposedModifiers.materialize(composer, overlayModifier)
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeOps.set(composer, overlayPolicy, setPolicy)
                    RuntimeOps.set(composer, overlayLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                        CompositeKeys.update(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
                    }
                    RuntimeOps.set(composer, overlayMaterialized, setModifier)
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // The row spreads its children with SpaceBetween and centers them vertically.
                    // The text column has weight 3 and the footer weight 1, so the column takes
                    // three quarters of the row, such as 300 px of 400.
                    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeOps.set(composer, rowPolicy, setPolicy)
                    RuntimeOps.set(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositeKeys.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    RuntimeOps.set(composer, rowMaterialized, setModifier)
                    val columnModifier = Weights.weight(rowScope, modifier, 3.0f)
                    val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeOps.set(composer, columnPolicy, setPolicy)
                    RuntimeOps.set(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeOps.set(composer, columnMaterialized, setModifier)
                    val title = card.title
                    val white = ColorValue.White
                    val typographyLocal = AppTypographyLocals.LocalAppTypography
                    // The title is drawn white with bodyStyle from the app typography.
                    AppText.Text(title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        (composer.consume(typographyLocal) as AppTypography).bodyStyle, composer, 384, 3072, 57338)
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, 2f))
                    val description = card.description
                    // An empty description is replaced by a fixed fallback text, so the second
                    // line is never blank; it is drawn white with captionStyle.
                    AppText.Text(if (description.length == 0) "Sin informaci\u00f3n" else description, null, white, 0L, null, null, null, 0L, null,
                        null, 0L, 2, false, 1, 0, null, (composer.consume(typographyLocal) as AppTypography).captionStyle, composer, 384, 3120, 55290)
                    // This closes the column; the row, the overlay box and the outer box are still
                    // open at this point.
                    composer.end(true)
                    val footer = card.footer
                    val labelStyle = (composer.consume(typographyLocal) as AppTypography).labelStyle
                    // The footer text sits beside the column with weight 1 and labelStyle.
                    AppText.Text(footer, Weights.weight(rowScope, modifier, 1.0f), white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0,
                        null, labelStyle, composer, 384, 3072, 57336)
                    // This ends the three nodes still open: the row, the overlay box and the outer
                    // box.
                    NodeGroups.endNodes(composer, true, true, true)
                }
                Unit
            }
            // Kind 9 extends the incoming modifier in p1 with a magnifier, built from a remembered
            // size state and two remembered lambdas.
            9 -> {
                val modifierIn = p1 as UiModifier
                val composer = p2 as ComposerCore
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocals.LocalDensity) as ScreenDensity
                var sizeValue = composer.rememberedValue()
                if (sizeValue === emptyMarker) {
                    // The size state starts at PixelSize(0L) with a structural equality policy and
                    // is created only once; the same state object goes to both lambdas below.
                    sizeValue = RuntimeOps.mutableStateOf(PixelSize(0L), MarkerObject.StructuralPolicy)
                    composer.updateRememberedValue(sizeValue)
                }
                val magnifierSize = sizeValue as MutableValue
                val manager = stateHolder as SelectionManager
                // The center lambda is rebuilt only when a different manager instance arrives.
                val managerChanged = composer.changedInstance(manager)
                var centerValue = composer.rememberedValue()
                if (managerChanged || centerValue === emptyMarker) {
                    centerValue = CenterLambda(21, manager, magnifierSize)
                    composer.updateRememberedValue(centerValue)
                }
                val center = centerValue as () -> Any?
                val densityChanged = composer.changed(density)
                var sizeCallbackValue = composer.rememberedValue()
                // The size callback is rebuilt only when the density changes, since it is built
                // over the density.
                if (densityChanged || sizeCallbackValue === emptyMarker) {
                    sizeCallbackValue = MagnifierSizeLambda(density, magnifierSize, 1)
                    composer.updateRememberedValue(sizeCallbackValue)
                }
                val onSize = sizeCallbackValue as (Any?) -> Any?
                val springSpec = MagnifierDefaults.springSpec
                // Both lambdas go into a MagnifierModifierLambda, which is added to the incoming
                // modifier through composed; that modifier is the result.
                val result = ComposedModifiers.composed(modifierIn, MagnifierModifierLambda(5, center, onSize))
                composer.end(false)
                result
            }
            // Kind 10 is a tab indicator modifier built from the captured TabSlot's width and left
            // edge.
            10 -> {
                val modifierIn = p1 as UiModifier
                val composer = p2 as ComposerCore
                composer.startReplaceGroup(-1541271084)
                val tab = stateHolder as TabSlot
                val tabWidth = tab.width
                val indicatorSpec = TabIndicatorSpecs.spec
                // Width and left offset both animate with the shared indicator spec, so a change
                // in the tab's values moves through intermediate values rather than jumping.
                val widthState = DpAnimations.animateDpAsState(tabWidth, indicatorSpec, null, null, composer, 0, 12)
                val offsetState = DpAnimations.animateDpAsState(tab.left, indicatorSpec, null, null, composer, 0, 12)
                // The incoming modifier is given BottomStart alignment before the offset and width
                // are added.
                val wrapped = androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(modifierIn,
                    1.0f), Alignments.BottomStart, 2)
                val offsetChanged = composer.changed(offsetState)
                var offsetValue = composer.rememberedValue()
                // The offset lambda is rebuilt only when the offset state object changes.
                if (offsetChanged || offsetValue === emptyMarker) {
                    offsetValue = OffsetLambda(offsetState, 3)
                    composer.updateRememberedValue(offsetValue)
                }
                // Reading widthState.value here makes this branch depend on the animated width, so
                // it recomposes as the width animates. The value is unwrapped from DpValue to a
                // plain float.
                val result = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.a_2.h(wrapped,
                    offsetValue as (Any?) -> Any?), (widthState.value as DpValue).value)
                composer.end(false)
                result
            }
            // Kind 11 draws one slider thumb, with the captured InteractionHub as its interaction
            // source and a fixed size built from 16 and 20.
            11 -> {
                val composer = p2 as ComposerCore
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val thumbs = SliderThumbs.INSTANCE
                    val thumbSize = StyleHelpers.dpSize(16f, 20f)
                    thumbs.Thumb(stateHolder as InteractionHub, null, null, false, thumbSize, composer, 221190, 14)
                }
                Unit
            }
            // Kind 12 is a drawer sheet: a column holding a gradient header, a divider, one item
            // per entry, a spacer and a footer label.
            12 -> {
                val composer = p2 as ComposerCore
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The sheet column is built from the root modifier with the value 250 and
                    // centers its children horizontally from the top.
                    val sheetModifier = androidx.compose.foundation.layout.c_2.q(modifier, 250f)
                    val centerHorizontally = Alignments.CenterHorizontally
                    val top = Arrangements.Top
                    val columnPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, sheetModifier)
                    val factory = NodeSetters.Constructor
                    val validApplier = composer.applier is NodeApplier
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.SetMeasurePolicy
                    RuntimeOps.set(composer, columnPolicy, setPolicy)
                    val setLocalMap = NodeSetters.SetLocalMap
                    RuntimeOps.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    RuntimeOps.set(composer, materialized, setModifier)
                    val headerWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val schemeLocal = SchemeColorLocals.LocalColorScheme
                    // The header gradient runs drawerTop, then drawerMiddle, then drawerTop again,
                    // so both ends share one color.
                    val topColor = (composer.consume(schemeLocal) as SchemeColors).drawerTop
                    val topValue = ColorValue(topColor)
                    val middleColor = (composer.consume(schemeLocal) as SchemeColors).drawerMiddle
                    val middleValue = ColorValue(middleColor)
                    val bottomColor = (composer.consume(schemeLocal) as SchemeColors).drawerTop
                    val headerBackground = androidx.compose.foundation.a_2.a(headerWidth,
                        Brushes.verticalGradient(listOf(topValue, middleValue, ColorValue(bottomColor)), 0.0f, 14), null, 6)
                    val verticalPadding = 12f
                    // The value 12 goes to both the header modifier and the title modifier below.
                    val headerModifier = androidx.compose.foundation.layout.a_2.o(headerBackground, 0.0f, verticalPadding, 0.0f, 0.0f, 13)
                    val headerPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocalMap = composer.currentLocalMap()
                    val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeOps.set(composer, headerPolicy, setPolicy)
                    RuntimeOps.set(composer, headerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        CompositeKeys.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    RuntimeOps.set(composer, headerMaterialized, setModifier)
                    // The header image comes from a fixed drawable resource, with a modifier built
                    // from the value 92.
                    Images.Image(Painters.painterResource(2131231173, composer), null, androidx.compose.foundation.layout.c_2.m(modifier, 92f), null,
                        null, 0.0f, null, composer, 440, 120)
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, verticalPadding, 1)
                    val titlePolicy = Boxes.boxMeasurePolicy(Alignments.Center, false)
                    val titleKeyHash = composer.compoundKeyHash
                    val titleLocalMap = composer.currentLocalMap()
                    val titleMaterialized = ComposedModifiers.materialize(composer, titleModifier)
                    if (!validApplier) {
                        RuntimeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeOps.set(composer, titlePolicy, setPolicy)
                    RuntimeOps.set(composer, titleLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        CompositeKeys.update(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    RuntimeOps.set(composer, titleMaterialized, setModifier)
                    // The title comes from a string resource and is drawn white with the Material
                    // typography's titleStyle.
                    MaterialText.Text(Strings.stringResource(2131820576, composer), null, ColorValue.White, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.consume(MaterialTypographyLocals.LocalMaterialTypography) as MaterialTypography).titleStyle, composer, 384, 0, 65530)
                    // The first end closes the title box and the second closes the header column;
                    // the sheet column stays open for the items.
                    composer.end(true)
                    composer.end(true)
                    Dividers.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    composer.startReplaceableGroup(612272277)
                    // One NavigationDrawerItem is emitted per DrawerEntry, in list order, inside
                    // one replaceable group so the item count can change between passes. An empty
                    // list emits only the group.
                    for (entry in stateHolder as List<DrawerEntry>) {
                        val itemToken = DrawerItemDefaults.token
                        var unselectedContainer = ColorValue.Transparent
                        val selectedBadgeDefault = ColorValue.Neutral
                        val unselectedBadgeDefault = ColorValue.Muted
                        var selectedText = ColorValue.White
                        var unselectedText = (composer.consume(SchemeColorLocals.LocalColorScheme) as SchemeColors).highlight
                        val selectedContainer: Long
                        // The flag word is the constant 0xc (binary 1100), and each test masks a
                        // bit it does not have: 12 and 1, 12 and 2, and 12 and 0x10, 0x20, 0x40 or
                        // 0x80 all give 0. Every test therefore takes its fallback side. The
                        // selected container stays transparent, selected text stays white,
                        // unselected text keeps the scheme highlight, and the badges keep Neutral
                        // and Muted.
                        if ((0xc and 1) != 0) {
                            val elevation = DrawerTokens.containerElevation
                            selectedContainer = SchemeColorLocals.fromToken(32, composer)
                        } else {
                            selectedContainer = unselectedContainer
                        }
                        if ((0xc and 2) != 0) {
                            unselectedContainer = ColorValue.Transparent
                        }
                        val elevation = DrawerTokens.containerElevation
                        // Icon colors are always read from scheme tokens 15 and 19, whatever the
                        // flag word holds.
                        val selectedIcon = SchemeColorLocals.fromToken(15, composer)
                        val unselectedIcon = SchemeColorLocals.fromToken(19, composer)
                        if ((0xc and 0x10) != 0) {
                            selectedText = SchemeColorLocals.fromToken(15, composer)
                        }
                        if ((0xc and 0x20) != 0) {
                            unselectedText = SchemeColorLocals.fromToken(19, composer)
                        }
                        val selectedBadge = if ((0xc and 0x40) != 0) selectedText else selectedBadgeDefault
                        val unselectedBadge = if ((0xc and 0x80) != 0) unselectedText else unselectedBadgeDefault
                        val colors = DrawerItemColors(selectedIcon, unselectedIcon, selectedText, unselectedText, selectedContainer,
                            unselectedContainer, selectedBadge, unselectedBadge)
                        val onClick = entry.onClick
                        // The two content lambdas are remembered under fixed keys, each a
                        // DrawerEntryLambda over the same entry (kinds 0 and 1). The entry's
                        // onClick is passed through unchanged.
                        DrawerItems.NavigationDrawerItem(ComposableLambdas.remember(443471808, composer, DrawerEntryLambda(entry, 0)), onClick, null,
                            ComposableLambdas.remember(489935812, composer, DrawerEntryLambda(entry, 1)), null, null, colors, null, composer, 24630)
                    }
                    composer.end(false)
                    // The remaining-space spacer pushes the footer label to the bottom of the
                    // sheet column.
                    Spacers.Spacer(composer, Weights.remainingSpace(modifier))
                    val footerModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.d(modifier,
                        1.0f), 0.0f, 0.0f, 0.0f, 16f, 7)
                    val highlight = (composer.consume(SchemeColorLocals.LocalColorScheme) as SchemeColors).highlight
                    val labelStyle = (composer.consume(MaterialTypographyLocals.LocalMaterialTypography) as MaterialTypography).labelStyle
                    // The footer is a fixed label in the scheme highlight color, using labelStyle
                    // and alignment value 3.
                    MaterialText.Text("Premium Activo", footerModifier, highlight, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false,
                        0, 0, null, labelStyle, composer, 48, 0, 65016)
                    // This closes the sheet column.
                    composer.end(true)
                }
                Unit
            }
            // Kind 13 is a single text line made of a string resource, a space and the current
            // session's label.
            13 -> {
                val composer = p2 as ComposerCore
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val builder = StringBuilder().append(Strings.stringResource(2131820947, composer)).append(' ')
                    val session = SessionStore.current()
                    // StringBuilder.append given a null String writes the four letters null, so
                    // when there is no current session the line ends with that word.
                    MaterialText.Text(builder.append(session?.label()).toString(),
                        androidx.compose.foundation.layout.a_2.o(UiModifierRoot.INSTANCE, 0.0f, 0.0f, 0.0f, 12f, 7), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                }
                Unit
            }
            else -> {
                // Every other kind comes here, including negative ones. The child is measured with
                // the incoming constraints unchanged, the layout takes the child's size, and
                // placement is handed to a PlacementLambda built over the placeable and the
                // captured ScrollHandle.
                val scope = p1 as MeasureContext
                val placeable = (p2 as MeasurableNode).measure((p3 as LayoutLimits).value)
                val width = placeable.width
                val height = placeable.height
                val handle = stateHolder as ScrollHandle
                scope.layout(width, height, emptyMap(), PlacementLambda(13, placeable, handle))
            }
        }
    }
}
