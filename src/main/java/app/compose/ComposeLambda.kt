/*
 * Packs many small composable call sites into one two-argument function object. The constructor
 * stores two captured values, a flags integer and a kind, and invoke switches on kind to call one
 * composable with the captures cast to the types that branch expects. Every branch receives the
 * ComposerImpl passed as the first argument. Kinds 2, 8, 21 and 23 read the second argument and
 * may skip to the group end; most other branches forward flags through updateChangedFlags after
 * setting its lowest bit. Kind 21 emits its own layout node and builds an icon vector once,
 * caching it for later calls.
 */
package app.compose

import actions.DismissAction
import actions.SelectAction
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import buttons.BackButton
import categories.CategoryList
import com.rallerel.TVActivity
import content.ItemContent
import content.ItemScope
import details.ItemDetails
import dialogs.ConfirmDialog
import dialogs.InfoDialog
import foundation.SelectionContainer
import graphics.Palette
import graphics.SolidColor
import grid.SelectionGrid
import icons.FireIcon
import interaction.BackAction
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import lambdas.rememberComposableLambda
import layout.Arrangements
import layout.Spacer
import layout.rowMeasurePolicy
import lazy.LazyItemProvider
import lists.FilterBar
import lists.ListScreen
import lists.OptionList
import material.ColorSet
import app.dispatch3.Icon
import material.LocalContentColor
import material.SheetDismissAction
import material.SlotScope
import material.StyledContent
import material.Text
import model.AppState
import model.Entry
import model.EntryDetails
import model.ItemInfo
import app.model.MediaItem
import navigation.Navigator
import node.NodeSetters
import node.provideValue
import pager.FeedSection
import paging.PagingItems
import platform.AndroidComposeView
import providers.ProvidedContentLambda
import reflect.FunctionHandle
import routes.RouteState
import runtime.Applier
import runtime.ComposerImpl
import runtime.ProvidedValue
import runtime.invalidApplier
import runtime.provideLocal
import runtime.provideLocals
import runtime.updateChangedFlags
import runtime.updateNode
import screens.DetailsScreen
import screens.ItemScreen
import sections.PagedSection
import settings.SettingsPanel
import snapshot.StateList
import state.DialogState
import text.SelectionManager
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.materializeModifier
import util.updateKeyHash
import vector.ClosePath
import vector.CurveTo
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeCurveTo
import vector.RelativeLineTo
import vector.RelativeReflectiveCurveTo
import vector.VectorDefaults
import viewmodel.CategoryViewModel
import viewmodel.DetailsViewModel
import viewmodel.FilterViewModel
import viewmodel.ListViewModel
import viewmodel.SettingsViewModel
import widgets.IconAction
import widgets.SearchField

// Composable restart lambdas; kind selects which content is recomposed.
class ComposeLambda(@JvmField val capture1: Any?,
                    @JvmField val capture2: Any?,
                    @JvmField val flags: Int,
                    @JvmField val kind: Int
): Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Shorthand for kind 8: the provider becomes capture1, key becomes capture2, and flags keeps
     * its own slot, so invoke later calls provider.Item with flags as the first argument.
     */
    constructor(flags: Int, provider: LazyItemProvider, key: Any?) : this(provider, key, flags, 8)

    /**
     * The second parameter is only read as an Int by kinds 2, 8, 21 and 23. The other kinds ignore
     * it and rely on the stored flags.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // The first argument must be a ComposerImpl, because every branch hands it on and kind 21
        // calls its node-building methods directly.
        val composer = composerArg as ComposerImpl
        val lazyState = capture2

        when(kind) {

            // In this pattern, 1 or flags forces the lowest bit on before updateChangedFlags. For
            // example, flags 4 becomes 5 and flags 5 stays 5.
            0 -> (capture1 as StateHolder).animateTo(lazyState, composer, updateChangedFlags(1 or flags))

            1 -> (capture1 as ItemContent).Content(lazyState as ItemScope, composer, updateChangedFlags(1 or flags))

            2 -> {
                // Skips only when the second argument masked with 0xb equals exactly 2 and the
                // composer reports skipping. For example, 2 and 10 both mask to 2, while 3 masks
                // to 3 and recomposes.
                if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentColorLocal = LocalContentColor
                    // Supplies ColorSet.contentColor as the value of LocalContentColor. The
                    // captured content lambda is wrapped in a ProvidedContentLambda and remembered
                    // under a fixed key, so the same wrapper is reused across recompositions.
                    provideLocal(provideValue((capture1 as ColorSet).contentColor, contentColorLocal),
                            rememberComposableLambda(1597448597, composer, ProvidedContentLambda(lazyState as ComposableLambda, flags, 0)),
                            composer, 56)
                }
            }

            3 -> ItemScreen(capture1 as Navigator, lazyState as MediaItem, composer, updateChangedFlags(1 or flags))

            4 -> IconAction(capture1 as ImageVector, lazyState as Function0<Unit>, composer, updateChangedFlags(1 or flags))

            5 -> DetailsScreen(capture1 as DetailsViewModel, lazyState as BackAction, composer, updateChangedFlags(1 or flags))

            6 -> ConfirmDialog(capture1 as DialogState, lazyState as DismissAction, composer, updateChangedFlags(1 or flags))

            7 -> InfoDialog(capture1 as Entry, lazyState as EntryDetails, composer, updateChangedFlags(1 or flags))

            8 -> {
                // Unlike kinds 2, 21 and 23, this check masks with 3. Values 2 and 6 skip, but 10
                // (mask 2) also skips and 1 does not.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (capture1 as LazyItemProvider).Item(flags, lazyState, composer, 0)
                }
            }

            9 -> BackButton(capture1 as Modifier, lazyState as ClickAction, composer, updateChangedFlags(1 or flags))

            10 -> ItemDetails(capture1 as MediaItem, lazyState as ItemInfo, composer, updateChangedFlags(1 or flags))

            11 -> SearchField(capture1 as String, lazyState as Function1<String, Unit>, composer, updateChangedFlags(1 or flags))

            12 -> SelectionContainer(capture1 as SelectionManager, lazyState as ComposableLambda, composer, updateChangedFlags(1 or flags))

            // Forwards the captured view and a content function, so that content runs inside the
            // locals this call provides.
            13 -> AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(capture1 as AndroidComposeView,
                    lazyState as Function2<ComposerImpl, Int, Unit>, composer, updateChangedFlags(1 or flags))

            14 -> SettingsPanel(capture1 as SettingsViewModel, lazyState as Modifier, composer, updateChangedFlags(1 or flags))

            15 -> PagedSection(capture1 as FunctionHandle, lazyState as PagingItems, composer, updateChangedFlags(1 or flags))

            16 -> {
                val stableFlags = TVActivity.stableFlags
                (capture1 as TVActivity).AppContent(lazyState as AppState, composer, updateChangedFlags(1 or flags))
            }

            17 -> FeedSection(capture1 as FunctionHandle, lazyState as RouteState, composer, updateChangedFlags(1 or flags))

            18 -> StyledContent(capture1 as ComposableLambda, lazyState as Function2<ComposerImpl, Int, Unit>, composer, updateChangedFlags(flags or 1))

            19 -> {
                val values = capture1 as Array<ProvidedValue>
                val valuesCopy = values.copyOf()
                // Hands provideLocals a fresh copy of the captured array, so the captured array
                // itself is never passed on.
                provideLocals(valuesCopy, lazyState as Function2<ComposerImpl, Int, Unit>, composer, updateChangedFlags(1 or flags))
            }

            20 -> provideLocal(capture1 as ProvidedValue, lazyState as Function2<ComposerImpl, Int, Unit>, composer, updateChangedFlags(1 or flags))

            // Row with the label, preceded by a fire icon when the label is the selected one
            21 -> {
                if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = EmptyModifier
                    // The row spans the full available width before padding is applied.
                    val fillModifier = SizeKt.fillMaxWidth(base, 1.0f)
                    val label = capture1 as String
                    val selected = lazyState as String
                    // The third padding value depends on selection. It is 12 when label equals
                    // selected and 36 otherwise, so the selected row gives less of that space to
                    // padding.
                    val paddedModifier = PaddingKt.padding(fillModifier, 0.0f, 0.0f,
                            if (label == selected) 12.0f else 36.0f, 0.0f, 11)
                    val alignment = Alignments.centerVertically
                    // Children are placed from the start and centered vertically in the row.
                    val measurePolicy = rowMeasurePolicy(Arrangements.start, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    // The padded modifier is materialized against this composer before it is
                    // written into the node below.
                    val rowModifier = materializeModifier(composer, paddedModifier)
                    val factory = NodeSetters.constructor
                    // If the composer's applier is not an Applier, invalidApplier runs and a
                    // NullPointerException follows, so no node is created or updated.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // On the first composition (inserting) a new node is built from the factory.
                    // Otherwise the existing node is reused and only updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each updateNode call pushes a value into the node through its setter. The
                    // order matches the node's properties: measure policy, locals, key hash, then
                    // modifier.
                    updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    updateNode(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written when the node is new or when the remembered value
                    // differs from the current compoundKeyHash, which avoids redundant writes.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updateNode(composer, rowModifier, NodeSetters.setModifier)
                    // The icon and spacer are optional, so they sit in their own replace group;
                    // the end(false) call below closes that group.
                    composer.startReplaceGroup(1895654185)
                    val text = capture1 as String
                    if (text == selected) {
                        // The vector is built only when FireIcon.cached is null and is stored back
                        // afterwards, so later selected rows reuse the same ImageVector.
                        var icon = FireIcon.cached
                        if (icon == null) {
                            // The vector is 24 by 24 in both size and viewport.
                            val builder = ImageVectorBuilder("Filled.LocalFireDepartment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                    false, 96)
                            val defaultFillType = VectorDefaults.defaultFillType
                            val black = Palette.black
                            val firstFill = SolidColor(black)
                            val nodes = ArrayList<Any>(32)
                            nodes.add(MoveTo(12.0f, 12.9f))
                            nodes.add(RelativeLineTo(-2.13f, 2.09f))
                            nodes.add(CurveTo(9.31f, 15.55f, 9.0f, 16.28f, 9.0f, 17.06f))
                            nodes.add(CurveTo(9.0f, 18.68f, 10.35f, 20.0f, 12.0f, 20.0f))
                            nodes.add(RelativeReflectiveCurveTo(3.0f, -1.32f, 3.0f, -2.94f))
                            nodes.add(RelativeCurveTo(0.0f, -0.78f, -0.31f, -1.52f, -0.87f, -2.07f))
                            nodes.add(LineTo(12.0f, 12.9f))
                            nodes.add(ClosePath)
                            // The first path is built from an explicit node list and filled with
                            // black.
                            ImageVectorBuilder.addPath(builder, nodes, 0, firstFill)
                            val secondFill = SolidColor(black)
                            // The second path is drawn with PathBuilder, and its nodes are added
                            // to the same builder as a second black-filled path.
                            val path = PathBuilder(1)
                            path.moveTo(16.0f, 6.0f)
                            path.lineToRelative(-0.44f, 0.55f)
                            path.curveTo(14.38f, 8.02f, 12.0f, 7.19f, 12.0f, 5.3f)
                            path.verticalLineTo(2.0f)
                            path.curveToRelative(0.0f, 0.0f, -8.0f, 4.0f, -8.0f, 11.0f)
                            path.curveToRelative(0.0f, 2.92f, 1.56f, 5.47f, 3.89f, 6.86f)
                            path.curveTo(7.33f, 19.07f, 7.0f, 18.1f, 7.0f, 17.06f)
                            path.curveToRelative(0.0f, -1.32f, 0.52f, -2.56f, 1.47f, -3.5f)
                            path.lineTo(12.0f, 10.1f)
                            path.lineToRelative(3.53f, 3.47f)
                            path.curveToRelative(0.95f, 0.93f, 1.47f, 2.17f, 1.47f, 3.5f)
                            path.curveToRelative(0.0f, 1.02f, -0.31f, 1.96f, -0.85f, 2.75f)
                            path.curveToRelative(1.89f, -1.15f, 3.29f, -3.06f, 3.71f, -5.3f)
                            path.curveTo(20.52f, 10.97f, 18.79f, 7.62f, 16.0f, 6.0f)
                            path.close()
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, secondFill)
                            icon = builder.build()
                            FireIcon.cached = icon
                        }
                        // Draws the icon tinted with Palette.accent, followed by a 4-unit spacer
                        // before the text.
                        Icon(icon, null, null, Palette.accent, composer, 3120, 4)
                        Spacer(composer, SizeKt.width(base, 4.0f))
                    }
                    composer.end(false)
                    // Only bits masked by 0xe of flags reach Text as its changed value. For
                    // example, flags 0x16 gives 0x6.
                    Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            flags and 0xe, 0, 131070)
                    // Closes the row node opened by startReusableNode, after the optional icon
                    // group and the text.
                    composer.end(true)
                }
            }

            // Unlike the other branches, updateChangedFlags runs on flags first and the lowest bit
            // is set afterwards.
            22 -> (capture1 as ComposableLambda).invoke(lazyState, composer, updateChangedFlags(flags) or 1)

            23 -> {
                // When it does not skip, the slot content receives flags shifted right by 9 and
                // masked with 0x70. For example, flags 0x2000 gives 0x10.
                if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (capture1 as Function3<SlotScope, ComposerImpl, Int, Any?>).invoke(lazyState as SlotScope, composer,
                            flags shr 9 and 0x70)
                }
            }

            // Kinds 24 through 27 and the else branch follow the common pattern. Any kind above 27
            // falls into the else branch and is treated as a SelectionGrid call.
            24 -> FilterBar(capture1 as Function1<Any?, Unit>, lazyState as FilterViewModel, composer, updateChangedFlags(flags or 1))

            25 -> CategoryList(capture1 as CategoryViewModel, lazyState as SelectAction, composer, updateChangedFlags(flags or 1))

            26 -> ListScreen(capture1 as ListViewModel, lazyState as SheetDismissAction, composer, updateChangedFlags(flags or 1))

            27 -> OptionList(capture1 as List<*>, lazyState as Function1<Any?, Unit>, composer, updateChangedFlags(flags or 1))

            else -> SelectionGrid(capture1 as StateList, lazyState as Collection<*>, composer, updateChangedFlags(flags or 1))
        }
        // Whatever the called composable returns is discarded; invoke always returns Unit.
        return Unit
    }
}
