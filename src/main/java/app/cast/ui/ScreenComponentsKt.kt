/*
 * Renders a movie detail header, catalog and home screens, stream cards, buttons, a drop-down
 * selector and a popup host through explicit composer calls, and also copies streams to files,
 * maps content URIs, creates unique cache files and estimates tree node sizes. Each composable
 * opens a restart group with a fixed key and, on leaving, registers a restart block that
 * re-invokes it with its original arguments; most also turn the caller's changed bits into dirty
 * bits and skip their body when every parameter is reported unchanged. Layout nodes come from a
 * repeated sequence of applier check, startNode, create or reuse, property updates and end(true),
 * and groups must close in reverse order on every path, including early returns. Remembered slots
 * keep click lambdas, popup layouts and selection state across recompositions, while SharedCache
 * keeps the built drop-down arrow vector for reuse.
 */
package app.cast.ui

import alignment.TextAlignment
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.view.View
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import borders.Borders
import catalog.CatalogPlaceholders
import catalog.CatalogQueryEffect
import catalog.CatalogRestartBlock
import clicks.ClickAction
import composables.IntTextContent
import composables.RestartLambda
import details.DetailRestartBlock
import dimens.Dimens
import dropdown.DropdownItemsContent
import effects.PopupUpdateLambda
import encoding.HexChars
import events.StreamActions
import foundation.IndexedContentLambda
import geometry.Offsets
import geometry.Rect
import geometry.Sizes
import graphics.Color
import graphics.Shapes
import graphics.SolidColor
import home.DropdownRestartBlock
import home.HomeBodyContent
import home.HomeContent
import home.HomeRestartBlock
import image.AsyncImages
import imaging.Images
import injection.ScopeLookup
import insets.SharedCache
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.UUID
import java.util.regex.Pattern
import keys.KeyHashes
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.Rows
import layout.Spacers
import lists.CatalogListContent
import material.Badges
import material.ClickLambda
import material.ColorLocals
import app.dispatch3.ColorScheme
import material.ContentWrapperLambda
import material.Icons
import material.Menus
import material.Scaffolds
import material.Texts
import material.Themes
import material.Typography
import material.TypographyLocals
import measure.ContentScales
import menus.SelectionHandler
import app.model.Movie
import model.MovieDetails
import app.model.Stream
import modifier.Alignments
import modifier.Modifier
import modifier.ModifierMaterializer
import modifier.ModifierRoot
import node.NodeOps
import owners.ViewModelOwnerLocal
import platform.CompositionLocals
import popup.ContentMeasurePolicy
import popup.PopupDisposeLambda
import popup.PopupLayout
import popup.PopupProperties
import popup.PopupSavers
import progress.Loaders
import res.Painters
import runtime.Applier
import runtime.Composer
import runtime.ComposerDefaults
import runtime.Effects
import runtime.MutableState
import runtime.Sentinel
import screens.ScreenLayouts
import selection.ModifierContentRestarter
import shapes.RoundedShapes
import shared.ComposeHelpers
import shared.Gradients
import streams.StreamRestartBlock
import texts.TextContent
import tree.BooleanLeaf
import tree.ChildrenNode
import tree.DeferredLeaf
import tree.LeafNode
import tree.NodeEntry
import tree.NumberLeaf
import tree.StringLeaf
import tree.TreeNode
import ui.Density
import ui.Flows
import ui.GenreChips
import ui.LayoutDirection
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.MoveTo
import vector.PathClose
import vector.RelativeLineTo
import vector.VectorDefaults
import viewmodels.CatalogViewModel
import viewmodels.ConnectionViewModel
import viewmodels.HomeViewModel
import viewmodels.MediaViewModel
import viewmodels.ProgressViewModel
import widgets.ComposeSupport

/**
 * Base for components with a start/stop lifecycle: subclasses must supply start and stop, while
 * isActive answers false and reset does nothing unless overridden.
 */
abstract class ScreenComponentsKt {

    open fun isActive(): Boolean {
        return false
    }

    open fun reset() {}

    abstract fun start()

    abstract fun stop()

    companion object {

        @JvmStatic
        fun popup(
            onDismissRequest: () -> Unit,
            properties: PopupProperties,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            // The fixed key identifies this call site's group; the endRestartGroup at the bottom
            // must pair with it.
            composer.startRestartGroup(-2032877254)
            // Each parameter owns a three-bit slot in changed, starting at bit 1. A zero slot
            // means the caller did not know, so the composer is asked and 4 (different) or 2
            // (same) is written; a non-zero slot is trusted as given.
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Slot 1 covers bits 4 to 6; properties gets 32 when different and 16 when the same,
            // compared with equals.
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(properties)) 32 else 16
            }
            // Slot 2 at bits 7 to 9 gets 256 or 128 for content, compared by instance identity
            // rather than equals.
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
            // 0x93 keeps the force bit and the low bit of each slot; it equals 146 (2 + 16 + 128)
            // only when all three parameters were reported unchanged and recomposition was not
            // forced, and the body is then skipped if the composer also allows skipping.
            if ((dirtyAll and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The host View, density and layout direction come from composition locals; the
                // View and density decide whether the popup layout must be rebuilt, while the
                // direction is only passed to the update action.
                val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
                val density = composer.consume(CompositionLocals.density) as Density
                val layoutDirection = composer.consume(CompositionLocals.layoutDirection) as LayoutDirection
                // The parent composition context links the popup's own composition to this one, so
                // locals and invalidations reach the popup content.
                val parentContext = Effects.rememberCompositionContext(composer)
                // Holding content in updated state lets a new content lambda reach an already
                // created popup without rebuilding it, because the wrapper reads the state each
                // time it composes.
                val currentContent = Effects.rememberUpdatedState(content, composer)
                // The id lives in saveable state, so it survives recreation of this composition;
                // PopupSavers.newId only supplies the initial value.
                val popupId = ComposeHelpers.rememberSaveable(arrayOf<Any>(), null, PopupSavers.newId, composer, 3072, 6) as UUID
                // The non-short-circuit or keeps both changed calls running on every pass, so the
                // slots they read stay in the same order.
                val invalid = composer.changed(view) or composer.changed(density)
                var rememberedLayout = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                // ComposerDefaults.empty marks a slot never written, so this branch runs on first
                // composition as well as after a View or density change.
                if (invalid || rememberedLayout === empty) {
                    val newLayout = PopupLayout(onDismissRequest, properties, view, layoutDirection, density, popupId)
                    rememberedLayout = newLayout
                    val wrapper = ContentWrapperLambda(2, currentContent)
                    val wrappedContent = ComposableLambda(wrapper, true, 488261145)
                    val composeView = newLayout.composeView
                    // The parent context and the wrapped content are set before createComposition,
                    // so the popup's first composition already sees both.
                    composeView.setParentCompositionContext(parentContext)
                    composeView.content.value = wrappedContent
                    composeView.shouldCreateComposition = true
                    composeView.createComposition()
                    // Storing the layout in the slot just read lets later compositions reuse it
                    // until the View or density changes.
                    composer.updateRememberedValue(rememberedLayout)
                }
                val popupLayout = rememberedLayout as PopupLayout
                // changedInstance is true whenever the layout instance differs from the one
                // recorded last time, which rebuilds the dispose action bound to that instance.
                val layoutChanged = composer.changedInstance(popupLayout)
                var disposeAction = composer.rememberedValue()
                if (layoutChanged || disposeAction === empty) {
                    disposeAction = PopupDisposeLambda(popupLayout, 0)
                    composer.updateRememberedValue(disposeAction)
                }
                // The disposable effect is keyed on the layout, so replacing the layout or leaving
                // the composition runs the dispose action built for the old one.
                Effects.disposableEffect(popupLayout, disposeAction as Function1<Any?, Any?>, composer)
                // The update action is rebuilt when the layout, onDismissRequest (slot 0 equal to
                // 4), properties (slot 1 equal to 32) or the layout direction changed; again or
                // keeps every changed call running.
                val needsUpdate = composer.changedInstance(popupLayout) or ((dirtyAll and 0xe) == 4) or
                    ((dirtyAll and 0x70) == 32) or composer.changed(layoutDirection)
                var updateAction = composer.rememberedValue()
                if (needsUpdate || updateAction === empty) {
                    updateAction = PopupUpdateLambda(popupLayout, onDismissRequest, properties, layoutDirection, 5)
                    composer.updateRememberedValue(updateAction)
                }
                // sideEffect runs the remembered update action, which captures the current
                // callback, properties and direction, after each successful composition.
                Effects.sideEffect(updateAction as () -> Unit, composer)
            }
            // endRestartGroup returns null when nothing read inside can invalidate this group;
            // otherwise the update block re-invokes popup with the same arguments and the caller's
            // original changed flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(onDismissRequest, properties, content, changed, 14)
            }
        }

        @JvmStatic
        fun borderedTextButton(
            text: String,
            modifier: Modifier,
            icon: ImageVector?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(97500486)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Icon's slot is forced to 0x180 so it never counts as different; modifier is compared
            // with equals and gets 32 or 16.
            val dirtyWithModifier = (if ((changed and 0x70) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) or 0x180
            // onClick occupies slot 3 (bits 10 to 12): 2048 for a new instance, 1024 for the same
            // one.
            val dirtyAll = if ((changed and 0x1c00) == 0) dirtyWithModifier or (if (composer.changedInstance(onClick)) 2048 else 1024) else dirtyWithModifier
            // The skip test keeps the force bit and the low two bits of the four slots; 1170 = 2 +
            // 16 + 128 + 1024 means text, modifier, icon and onClick are all unchanged. iconArg
            // holds what the restart block receives.
            val iconArg: ImageVector?
            if ((dirtyAll and 0x16db) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                iconArg = icon
            } else {
                val root = ModifierRoot.instance
                // The border shape has corners rounded by 20 percent, and the row spaces its
                // children 4 apart and centres them vertically.
                val shape = RoundedShapes.roundedPercent(20)
                val white = Color.white
                val bordered = Borders.border(modifier, 1f, white, shape)
                val spacing = 4f
                val padded = androidx.compose.foundation.layout.a_2.l(bordered, 8f, spacing)
                val verticalAlignment = Alignments.centerVertically
                val rowPolicy = Rows.measurePolicy(Arrangements.spacedBy(spacing), verticalAlignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val factory = NodeOps.constructor
                // A node may only be emitted through the expected applier type; any other applier
                // aborts through Effects.invalidApplier.
                if (composer.applier !is Applier<*>) {
                    Effects.invalidApplier()
                }
                // startNode opens the node group; when inserting, a fresh node comes from factory,
                // otherwise the node already recorded is reused and only its properties are
                // refreshed below.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Effects.update writes a value into the node only when it differs from the
                // remembered one, so an unchanged policy, locals or modifier costs no node write.
                Effects.update(composer, rowPolicy, NodeOps.setMeasurePolicy)
                Effects.update(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The composite key hash is written only for a new node or when the remembered
                // hash differs from the current position's hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.update(composer, materialized, NodeOps.setModifier)
                composer.startReplaceGroup(-1615685112)
                composer.end(false)
                // The label style is read from the typography local during composition, so a theme
                // change recomposes the text.
                val style = (composer.consume(TypographyLocals.localTypography) as Typography).label
                val clickChanged = composer.changed(onClick)
                // The click lambda is remembered and rebuilt only when onClick changes, so
                // recompositions with the same onClick pass the same instance down.
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === ComposerDefaults.empty) {
                    clickAction = ClickLambda(6, onClick)
                    composer.updateRememberedValue(clickAction)
                }
                // The text's change flags copy slot 0 of this call, which is text itself, and set
                // 0x180 for slot 2.
                Texts.text(
                    text, androidx.compose.foundation.a_2.e(root, false, null, clickAction as () -> Unit, 7), white, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, (dirtyAll and 0xe) or 0x180, 0, 65528
                )
                // end(true) closes the row node opened above; each startNode needs exactly one
                // end(true).
                composer.end(true)
                iconArg = null
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ButtonRestartBlock(text, modifier, iconArg, onClick, changed, 0)
            }
        }

        @JvmStatic
        fun iconCircleButton(
            text: String,
            modifier: Modifier,
            icon: ImageVector?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1608396515)
            // Slot 1 (modifier) is forced to 0x30 so it never counts as different; slot 0 (text)
            // is left as the caller passed it.
            var dirty = changed or 0x30
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composer.changed(icon)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composer.changedInstance(onClick)) 2048 else 1024
            }
            val modifierArg: Modifier
            // 0x16d1 drops bits 1 to 3 of slot 0, so text never affects skipping; 1168 = 16 + 128
            // + 1024 means modifier, icon and onClick are all reported unchanged.
            if ((dirty and 0x16d1) == 1168 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                modifierArg = modifier
            } else {
                val root = ModifierRoot.instance
                val shape = RoundedShapes.circle
                val white = Color.white
                // The circle gets a white border at 25 percent alpha and is then clipped to the
                // same circle, so what is drawn after the clip stays inside it.
                val clipped = ShapeModifiers.clip(Borders.border(root, 1f, Color.withAlpha(white, 0.25f), shape), shape)
                val clickChanged = composer.changed(onClick)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === ComposerDefaults.empty) {
                    clickAction = ClickLambda(7, onClick)
                    composer.updateRememberedValue(clickAction)
                }
                val boxModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.a_2.e(clipped, false, null, clickAction as () -> Unit, 7),
                        Color.withAlpha(white, 0.15f), Shapes.rectangle
                    ), Dimens.small(composer)
                )
                // The box centres its single optional child.
                val boxPolicy = Boxes.measurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                val factory = NodeOps.constructor
                if (composer.applier !is Applier<*>) {
                    Effects.invalidApplier()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, boxPolicy, NodeOps.setMeasurePolicy)
                Effects.update(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.update(composer, materialized, NodeOps.setModifier)
                // The replace group wraps the conditional icon so its presence or absence does not
                // shift the slots that follow.
                composer.startReplaceGroup(1012822171)
                if (icon != null) {
                    // (dirty shr 6) and 0xe moves icon's slot 2 down to slot 0 for Icons.icon; for
                    // example 256 there becomes 4, telling the callee the vector changed.
                    Icons.icon(icon, null, androidx.compose.foundation.layout.c_2.m(root, 20f), white, composer, ((dirty shr 6) and 0xe) or 0xdb0, 0)
                }
                composer.end(false)
                composer.end(true)
                modifierArg = root
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ButtonRestartBlock(text, modifierArg, icon, onClick, changed, 1)
            }
        }

        @JvmStatic
        fun movieDetailHeader(
            movie: Movie,
            details: MovieDetails?,
            mediaViewModel: MediaViewModel?,
            onPlayClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            // No dirty check is made here, so every invocation composes the whole header again.
            composer.startRestartGroup(377598382)
            val insets = SharedCache.systemBarInsets(composer)
            // Tablets ask for the 1280-wide image variant and phones for 780; the segment replaces
            // the size segment already in the backdrop URL.
            val sizeSegment = if (Dimens.isTablet(composer)) "/w1280/" else "/w780/"
            val root = ModifierRoot.instance
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val background = Themes.colors(composer).background
            val backgroundColor = Color(background)
            val surface = Themes.colors(composer).surface
            // The page background runs vertically from the theme's background colour to its
            // surface colour.
            val backdropModifier = androidx.compose.foundation.a_2.a(
                fillMaxSize, Gradients.verticalGradient(listOf(backgroundColor, Color(surface)), 0.0f, 14), null, 6
            )
            val topStart = Alignments.topStart
            // The outer box stacks, in order, the backdrop image, the faded content area and the
            // play area, all aligned to the top start.
            val outerPolicy = Boxes.measurePolicy(topStart, false)
            val outerKeyHash = composer.compoundKeyHash
            val outerLocals = composer.currentLocals()
            val outerModifier = ModifierMaterializer.materialize(composer, backdropModifier)
            val factory = NodeOps.constructor
            // validApplier is checked once and reused for every nested node in this function,
            // since all of them go through the same composer.
            val validApplier = composer.applier is Applier<*>
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setter references are fetched once and shared by all nested nodes below.
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Effects.update(composer, outerPolicy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            Effects.update(composer, outerLocals, setLocals)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                KeyHashes.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Effects.update(composer, outerModifier, setModifier)
            val imageModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.d(root, 1.0f), 0.67f)
            // Example: a backdrop path ending in /w500/abc.jpg becomes /w780/abc.jpg on a phone;
            // only the first /w<digits>/ segment is replaced and a URL without one stays as it is.
            val pattern = Pattern.compile("/w\\d+/")
            val backdropUrl = movie.backdropUrl
            val resizedUrl = pattern.matcher(backdropUrl).replaceFirst(sizeSegment)
            // Older API levels load TMDB images over plain HTTP
            val imageUrl = if (Build.VERSION.SDK_INT <= 23 && resizedUrl.contains("tmdb.org", false)) resizedUrl.replace("https", "http")
            else resizedUrl
            // On API 23 and lower, replace swaps every occurrence of https in the URL, not only
            // the scheme; crop scaling is shared with the play image.
            val crop = ContentScales.crop
            // The movie title doubles as the backdrop's content description.
            AsyncImages.asyncImage(imageUrl, movie.title, imageModifier, crop, null, composer, 1573248, 4024)
            val gradientModifier = androidx.compose.foundation.layout.a_2.o(root, 0.0f, 250f, 0.0f, 0.0f, 13).then(fillMaxSize)
            val transparent = Color.transparent
            val transparentColor = Color(transparent)
            val fadedBackground = Color.withAlpha(Themes.colors(composer).background, 0.95f)
            val fadedColor = Color(fadedBackground)
            val midBackground = Themes.colors(composer).background
            val midColor = Color(midBackground)
            val endBackground = Themes.colors(composer).background
            // The gradient runs from transparent through background at 95 percent alpha to solid
            // background twice, so the backdrop fades into the page colour towards the bottom.
            val contentModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.a(
                    gradientModifier,
                    Gradients.verticalGradient(listOf(transparentColor, fadedColor, midColor, Color(endBackground)), 0.0f, 14), null, 6
                ), 0.0f, 260f, 0.0f, 60f, 5
            )
            val contentPolicy = Boxes.measurePolicy(topStart, false)
            val contentKeyHash = composer.compoundKeyHash
            val contentLocals = composer.currentLocals()
            val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.update(composer, contentPolicy, setMeasurePolicy)
            Effects.update(composer, contentLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                KeyHashes.update(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            Effects.update(composer, contentMaterialized, setModifier)
            // The column is padded by the system bar insets read at the top, so its content stays
            // clear of the bars, and then by the horizontal padding.
            val columnModifier = androidx.compose.foundation.layout.a_2.m(
                SharedCache.insetsPadding(fillMaxSize, insets), Dimens.horizontalPadding(composer), 0.0f, 2
            )
            val centerHorizontally = Alignments.centerHorizontally
            val top = Arrangements.top
            val columnPolicy = Columns.measurePolicy(top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocals()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.update(composer, columnPolicy, setMeasurePolicy)
            Effects.update(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Effects.update(composer, columnMaterialized, setModifier)
            val headlineStyle = Themes.typography(composer).headline
            val titleColor = Themes.colors(composer).onBackground
            val centered = TextAlignment(3)
            Texts.text(movie.title, null, titleColor, 0L, null, null, null, 0L, null, centered, 0L, 0, false, 2, 0, null, headlineStyle, composer, 0, 3072, 56826)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(root, Dimens.small(composer)))
            // While details are null, a progress indicator takes the place of badges, rating and
            // overview; the distinct replace-group keys keep the two branches apart in the slot
            // table.
            if (details == null) {
                composer.startReplaceGroup(-833991227)
                Loaders.indicator(Themes.colors(composer).primary, composer, 0, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-833991138)
                val rowPolicy = Rows.measurePolicy(Arrangements.spacedBy(Dimens.chipSpacing(composer)), Alignments.top, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(composer, root)
                if (!validApplier) {
                    Effects.invalidApplier()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, rowPolicy, setMeasurePolicy)
                Effects.update(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Effects.update(composer, rowMaterialized, setModifier)
                composer.startReplaceGroup(-1380406200)
                val releaseDate = details.releaseDate
                if (releaseDate != null) {
                    // Release date and runtime badges each appear only when present; each sits in
                    // its own replace group so one missing value does not disturb the other's
                    // slots.
                    Badges.badge(null, Themes.colors(composer).primary, 0L, ComposableLambdas.remember(-1464882899, composer, TextContent(releaseDate, 4)), composer, 3072)
                }
                composer.end(false)
                composer.startReplaceGroup(-1380405448)
                val runtime = details.runtime
                if (runtime != null) {
                    // The runtime is truncated to an Int before it reaches the badge content.
                    val minutes = runtime.toInt()
                    Badges.badge(null, Themes.colors(composer).secondary, 0L, ComposableLambdas.remember(1712625766, composer, IntTextContent(minutes, 5)), composer, 3072)
                }
                composer.end(false)
                composer.startReplaceGroup(-833989493)
                val voteAverage = details.voteAverage
                if (voteAverage != null) {
                    // Halving maps the vote average onto the rating bar, e.g. 7.4 becomes 3.7.
                    ComposeSupport.ratingBar(voteAverage.toFloat() / 2, composer, 0)
                }
                composer.end(false)
                // end(true) closes the badge row; the spacer and overview then follow inside the
                // centred column.
                composer.end(true)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(root, Dimens.tiny(composer)))
                val overview = details.overview
                // A missing overview renders as empty text, so the column keeps the same children.
                val overviewText = if (overview == null) "" else overview
                val overviewColor = Themes.colors(composer).onBackground
                val bodyStyle = Themes.typography(composer).body
                Texts.text(overviewText, null, overviewColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 2, false, 6, 0, null, bodyStyle, composer, 0,
                    3120, 54778)
                composer.end(false)
            }
            // A nested start-aligned column holds the optional genre, cast and media sections.
            val listPolicy = Columns.measurePolicy(top, Alignments.start, composer, 0)
            val listKeyHash = composer.compoundKeyHash
            val listLocals = composer.currentLocals()
            val listMaterialized = ModifierMaterializer.materialize(composer, root)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.update(composer, listPolicy, setMeasurePolicy)
            Effects.update(composer, listLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                KeyHashes.update(listKeyHash, composer, listKeyHash, setKeyHash)
            }
            Effects.update(composer, listMaterialized, setModifier)
            // genres and cast are only read through details, so each non-null check also proves
            // details non-null and the !! below cannot throw.
            val genres = if (details != null) details.genres else null
            composer.startReplaceGroup(-1380404038)
            if (genres != null) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(root, Dimens.sectionSpacing(composer)))
                val genreList = details!!.genres!!
                GenreChips.show(genreList, composer, 8)
            }
            composer.end(false)
            val cast = if (details != null) details.cast else null
            composer.startReplaceGroup(-1380403852)
            if (cast != null) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(root, Dimens.sectionSpacing(composer)))
                val castList = details!!.cast!!
                CastRow.show(castList, composer, 8)
            }
            composer.end(false)
            composer.startReplaceGroup(-833988478)
            // The media section appears whenever a MediaViewModel was supplied, whether or not
            // details have loaded.
            if (mediaViewModel != null) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(root, Dimens.sectionSpacing(composer)))
                ComposeHelpers.mediaSection(mediaViewModel, true, composer, 56, 0)
            }
            composer.end(false)
            // These three ends close, in order, the section column, the centred column and the
            // content box.
            composer.end(true)
            composer.end(true)
            composer.end(true)
            // The play area is a sibling of the content box inside the outer box and is emitted
            // after it, so it is drawn above it.
            val playAreaModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.d(root, 1.0f), 0.0f,
                240f, 0.0f, 0.0f, 13)
            val playPolicy = Boxes.measurePolicy(topStart, false)
            val playKeyHash = composer.compoundKeyHash
            val playLocals = composer.currentLocals()
            val playMaterialized = ModifierMaterializer.materialize(composer, playAreaModifier)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.update(composer, playPolicy, setMeasurePolicy)
            Effects.update(composer, playLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != playKeyHash) {
                KeyHashes.update(playKeyHash, composer, playKeyHash, setKeyHash)
            }
            Effects.update(composer, playMaterialized, setModifier)
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.layout.c_2.d(root, 0.3f),
                Alignments.topCenter)
            // The play click lambda is remembered per onPlayClick instance.
            val clickChanged = composer.changed(onPlayClick)
            var clickAction = composer.rememberedValue()
            if (clickChanged || clickAction === ComposerDefaults.empty) {
                clickAction = ClickLambda(13, onPlayClick)
                composer.updateRememberedValue(clickAction)
            }
            val playModifier = androidx.compose.foundation.a_2.e(alignedModifier, false, null, clickAction as () -> Unit, 7)
            // The play image comes from a drawable resource painter and carries the content
            // description Play.
            Images.image(Painters.painter(2131231218, composer), "Play", playModifier, null, crop, 0.0f, null, composer, 24632, 104)
            // Closes the play box and then the outer box, matching the two remaining startNode
            // calls.
            composer.end(true)
            composer.end(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DetailRestartBlock(movie, details, mediaViewModel, onPlayClick, changed, 3)
            }
        }

        @JvmStatic
        fun catalogScreen(
            catalogViewModel: CatalogViewModel,
            progressViewModel: ProgressViewModel,
            query: String,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-992245037)
            // Slots 0 and 1 (the two view models) are forced to 0x12 so they never count as
            // different; only query is compared.
            val dirty = changed or 0x12
            val viewModel: CatalogViewModel
            val progress: ProgressViewModel
            // 0x2db keeps the force bit and the low two bits of the three slots; 146 = 2 + 16 +
            // 128 means nothing changed.
            if (((if ((changed and 0x380) == 0) dirty or (if (composer.changed(query)) 256 else 128) else dirty) and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                viewModel = catalogViewModel
                progress = progressViewModel
            } else {
                // startDefaults brackets default-argument resolution; when bit 0 of changed is set
                // and the composer does not mark defaults invalid, the passed view models are
                // kept.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    viewModel = catalogViewModel
                    progress = progressViewModel
                } else {
                    // Otherwise both view models are resolved from the current ViewModelStoreOwner
                    // and the passed-in ones are not used; a missing owner throws
                    // IllegalStateException.
                    composer.startReplaceGroup(1890788296)
                    val catalogOwner = ViewModelOwnerLocal.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val catalogScope = ScopeLookup.currentScope(catalogOwner, composer)
                    composer.startReplaceGroup(1729797275)
                    // Owners with a default factory supply their creation extras; any other owner
                    // gets CreationExtras.Empty.
                    val catalogExtras = if (catalogOwner is HasDefaultViewModelProviderFactory)
                        catalogOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val catalogResolved = ComposeSupport.resolveViewModel(CatalogViewModel::class.java, catalogOwner, catalogScope, catalogExtras, composer)
                    composer.end(false)
                    composer.end(false)
                    viewModel = catalogResolved as CatalogViewModel
                    // The progress view model is resolved the same way, with its own owner lookup.
                    composer.startReplaceGroup(1890788296)
                    val progressOwner = ViewModelOwnerLocal.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val progressScope = ScopeLookup.currentScope(progressOwner, composer)
                    composer.startReplaceGroup(1729797275)
                    val progressExtras = if (progressOwner is HasDefaultViewModelProviderFactory)
                        progressOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val progressResolved = ComposeSupport.resolveViewModel(ProgressViewModel::class.java, progressOwner, progressScope, progressExtras, composer)
                    composer.end(false)
                    composer.end(false)
                    progress = progressResolved as ProgressViewModel
                }
                composer.endDefaults()
                // Each flow is collected as state so new emissions recompose this screen;
                // errorMessage starts as empty text and searchResults as an empty list, while the
                // others start with whatever Flows.collect supplies.
                val errorMessage = Flows.collectWithInitial(viewModel.errorMessage, "", composer, 56)
                val categories = Flows.collect(viewModel.categories, composer)
                val items = Flows.collect(viewModel.items, composer)
                val empty = emptyList<Any>()
                val searchResults = Flows.collectWithInitial(viewModel.searchResults, empty, composer, 56)
                val progressState = Flows.collect(progress.progress, composer)
                // A non-empty error ends the screen with nothing emitted; the restart block is
                // still registered so a later emission can recompose it.
                if ((errorMessage.value as String).length > 0) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = CatalogRestartBlock(viewModel, progress, query, changed, 0)
                    }
                    return
                }
                composer.startReplaceGroup(952631298)
                // Loading is shown until both items and categories are non-null; the open replace
                // group is closed before the early return so groups stay balanced.
                if ((items.value as List<*>?) == null || (categories.value as List<*>?) == null) {
                    ScreenLayouts.frame(null, CatalogPlaceholders.loading, composer, 48, 1)
                    composer.end(false)
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = CatalogRestartBlock(viewModel, progress, query, changed, 1)
                    }
                    return
                }
                composer.end(false)
                // The query effect is keyed on query, so it restarts whenever the text changes; it
                // is only launched once data has loaded and no error is present.
                Effects.launchedEffect(composer, query, CatalogQueryEffect(query, viewModel, null))
                composer.startReplaceGroup(952631602)
                // Any non-empty query switches to the search results frame; the full catalog list
                // is shown only for an empty query.
                if (query.length > 0) {
                    ScreenLayouts.frame(null, ComposableLambdas.remember(-105210142, composer, IndexedContentLambda(9, viewModel, searchResults)), composer, 48, 1)
                    composer.end(false)
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = CatalogRestartBlock(viewModel, progress, query, changed, 2)
                    }
                    return
                }
                composer.end(false)
                ScreenLayouts.frame(null, ComposableLambdas.remember(-824687083, composer, CatalogListContent(progressState, categories, viewModel, items, 4)), composer, 48, 1)
            }
            // All four exits register a restart block with the same arguments, so any invalidation
            // re-enters this function from the top.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CatalogRestartBlock(viewModel, progress, query, changed, 3)
            }
        }

        @JvmStatic
        fun rectOf(offset: Long, size: Long): Rect {
            // Example: offset (10, 20) with size (30, 40) gives left 10, top 20, right 40 and
            // bottom 60; a negative size yields right below left with no check.
            val left = Offsets.x(offset)
            val top = Offsets.y(offset)
            val x = Offsets.x(offset)
            val right = Sizes.width(size) + x
            val y = Offsets.y(offset)
            val bottom = Sizes.height(size) + y
            return Rect(left, top, right, bottom)
        }

        @JvmStatic
        fun homeScreen(homeViewModel: HomeViewModel, connectionViewModel: ConnectionViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1422553284)
            val dirty: Int
            // When the caller leaves slot 0 empty it is marked unchanged (2), and slot 1 gets 0x10
            // the same way, so view-model identity is never compared.
            if ((changed and 0xe) == 0) {
                dirty = changed or 2
            } else {
                dirty = changed
            }
            val viewModel: HomeViewModel
            val connection: ConnectionViewModel
            // 0x5b keeps the force bit and the low two bits of both slots; 18 = 2 + 16 means both
            // unchanged.
            if (((if ((changed and 0x70) == 0) dirty or 0x10 else dirty) and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                viewModel = homeViewModel
                connection = connectionViewModel
            } else {
                // Same defaults protocol as catalogScreen: both view models are resolved again
                // from the owner unless bit 0 says defaults are still valid.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    viewModel = homeViewModel
                    connection = connectionViewModel
                } else {
                    composer.startReplaceGroup(1890788296)
                    val homeOwner = ViewModelOwnerLocal.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val homeScope = ScopeLookup.currentScope(homeOwner, composer)
                    composer.startReplaceGroup(1729797275)
                    val homeExtras = if (homeOwner is HasDefaultViewModelProviderFactory)
                        homeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val homeResolved = ComposeSupport.resolveViewModel(HomeViewModel::class.java, homeOwner, homeScope, homeExtras, composer)
                    composer.end(false)
                    composer.end(false)
                    viewModel = homeResolved as HomeViewModel
                    composer.startReplaceGroup(1890788296)
                    val connectionOwner = ViewModelOwnerLocal.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val connectionScope = ScopeLookup.currentScope(connectionOwner, composer)
                    composer.startReplaceGroup(1729797275)
                    val connectionExtras = if (connectionOwner is HasDefaultViewModelProviderFactory)
                        connectionOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val connectionResolved = ComposeSupport.resolveViewModel(ConnectionViewModel::class.java, connectionOwner, connectionScope, connectionExtras, composer)
                    composer.end(false)
                    composer.end(false)
                    connection = connectionResolved as ConnectionViewModel
                }
                composer.endDefaults()
                // selectedTab starts at 0 and menuExpanded at false until their flows emit.
                val selectedTab = Effects.collectAsState(viewModel.selectedTab, 0, null, composer, 8, 2)
                val falseValue = false
                val menuExpanded = Effects.collectAsState(viewModel.menuExpanded, falseValue, null, composer, 8, 2)
                Effects.collectAsState(connection.status, 0, null, composer, 56, 2)
                // The dialog flag is remembered once, starting false, and survives recomposition;
                // it is handed to the body content, which can change it.
                var rememberedDialog = composer.rememberedValue()
                if (rememberedDialog === ComposerDefaults.empty) {
                    rememberedDialog = Effects.mutableStateOf(falseValue, Sentinel.structuralEquality)
                    composer.updateRememberedValue(rememberedDialog)
                }
                val dialogVisible = rememberedDialog as MutableState<Boolean>
                // The scaffold gets a transparent container colour and onBackground from the
                // colour scheme local as content colour; the body is a remembered lambda capturing
                // the view model, dialog state, tab and menu state.
                Scaffolds.scaffold(null, HomeContent.topBar, null, null, null, 0, Color.transparent, (composer.consume(ColorLocals.localColors) as ColorScheme).onBackground, null,
                    ComposableLambdas.remember(38018637, composer, HomeBodyContent(viewModel, dialogVisible, selectedTab, menuExpanded, 1)), composer, 806879280, 317)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HomeRestartBlock(viewModel, connection, changed, 0)
            }
        }

        @JvmStatic
        fun streamCard(stream: Stream, actions: StreamActions, composer: Composer, changed: Int) {
            // No dirty check is made, so every call composes the card again.
            composer.startRestartGroup(-1863850617)
            val colorsLocal = ColorLocals.localColors
            // Border and description colours are onBackground at 50 and 65 percent alpha.
            val borderColor = Color.withAlpha((composer.consume(colorsLocal) as ColorScheme).onBackground, 0.5f)
            val descriptionColor = Color.withAlpha((composer.consume(colorsLocal) as ColorScheme).onBackground, 0.65f)
            val root = ModifierRoot.instance
            val spacing = 4f
            val padded = androidx.compose.foundation.layout.a_2.o(root, 0.0f, 0.0f, 0.0f, spacing, 7)
            val actionsChanged = composer.changed(actions)
            var clickAction = composer.rememberedValue()
            // ClickAction wraps actions and is rebuilt only when actions compares as changed.
            if (actionsChanged || clickAction === ComposerDefaults.empty) {
                clickAction = ClickAction(4, actions)
                composer.updateRememberedValue(clickAction)
            }
            val clickable = androidx.compose.foundation.a_2.e(padded, false, null, clickAction as () -> Unit, 7)
            val centerHorizontally = Alignments.centerHorizontally
            // The column centres the image box, spacer, name and description.
            val columnPolicy = Columns.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocals()
            val columnMaterialized = ModifierMaterializer.materialize(composer, clickable)
            val factory = NodeOps.constructor
            val validApplier = composer.applier is Applier<*>
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Effects.update(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            Effects.update(composer, columnLocals, setLocals)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Effects.update(composer, columnMaterialized, setModifier)
            // Painters.stroke supplies the width and brush for the border element, whose corners
            // are rounded by 12.
            val stroke = Painters.stroke(borderColor, 1f)
            val shape = RoundedShapes.rounded(12)
            val boxModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(BorderModifierNodeElement(stroke.width,
                stroke.brush, shape), (composer.consume(colorsLocal) as ColorScheme).background, Shapes.rectangle), 16f)
            val boxPolicy = Boxes.measurePolicy(Alignments.center, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocals()
            val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.update(composer, boxPolicy, setMeasurePolicy)
            Effects.update(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Effects.update(composer, boxMaterialized, setModifier)
            val imageUrl = stream.imageUrl
            var imageModel: Any? = imageUrl
            // A null image URL falls back to a drawable resource; otherwise old API levels get the
            // same https-to-http swap as the detail header.
            if (imageUrl == null) {
                imageModel = 2131230968
            } else if (Build.VERSION.SDK_INT <= 23 && imageUrl.contains("tmdb.org", false)) {
                imageModel = imageUrl.replace("https", "http")
            }
            AsyncImages.asyncImage(imageModel, null,
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.d(root, 0.7f), 1.5f),
                null, null, composer, 440, 4088)
            // Closes the image box, so the spacer and texts below sit in the outer column.
            composer.end(true)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(root, spacing))
            val name = stream.name
            val typographyLocal = TypographyLocals.localTypography
            val titleStyle = (composer.consume(typographyLocal) as Typography).title
            // The name uses the title style in onBackground; the description below uses the label
            // style in the faded colour.
            Texts.text(name, null, (composer.consume(colorsLocal) as ColorScheme).onBackground, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer,
                0, 3120, 55290)
            Texts.text(stream.description, null, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 1, null, (composer.consume(typographyLocal) as Typography).label,
                composer, 0, 27696, 38906)
            // Closes the outer column before the restart group ends.
            composer.end(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StreamRestartBlock(stream, actions, changed, 2)
            }
        }

        @JvmStatic
        fun contentLayout(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1177876616)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 32 else 16
            }
            // 0x13 keeps the force bit and the low bits of both slots; 18 = 2 + 16 means modifier
            // and content are unchanged.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // A single shared measure policy instance is used, so Effects.update never sees it
                // change.
                val policy = ContentMeasurePolicy.instance
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeOps.constructor
                // After (contentFlags shr 6) and 0xe only (dirty shr 3) and 0xe survives, i.e.
                // content's slot moved down to slot 0. Example: dirty 0x24 (content 32, modifier
                // 4) gives 4, so content learns it changed; with 16 it gets 2.
                val contentFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                if (composer.applier !is Applier<*>) {
                    Effects.invalidApplier()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, policy, NodeOps.setMeasurePolicy)
                Effects.update(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.update(composer, materialized, NodeOps.setModifier)
                // Content is invoked inside the node group, so everything it emits becomes
                // children of this node.
                content.invoke(composer, (contentFlags shr 6) and 0xe)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModifierContentRestarter(modifier, content, changed, 1)
            }
        }

        @JvmStatic
        fun dropdownSelector(
            options: List<*>,
            label: String,
            expanded: Boolean,
            onDismiss: () -> Unit,
            onToggle: () -> Unit,
            selectionHandler: SelectionHandler,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1397608862)
            // An empty option list emits nothing, not even the box; the restart block is still set
            // so the call runs again with the same arguments when invalidated.
            if (options.isEmpty()) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = DropdownRestartBlock(options, label, expanded, onDismiss, onToggle, selectionHandler, changed, 0)
                }
            } else {
                // The selection is remembered once and starts at the first option; later changes
                // to options do not reset it.
                var rememberedSelection = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (rememberedSelection === empty) {
                    rememberedSelection = Effects.mutableStateOf(options[0], Sentinel.structuralEquality)
                    composer.updateRememberedValue(rememberedSelection)
                }
                val selected = rememberedSelection as MutableState<Any?>
                val root = ModifierRoot.instance
                val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierMaterializer.materialize(composer, root)
                val factory = NodeOps.constructor
                val validApplier = composer.applier is Applier<*>
                if (!validApplier) {
                    Effects.invalidApplier()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                Effects.update(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                Effects.update(composer, boxLocals, setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                Effects.update(composer, boxMaterialized, setModifier)
                // The row's border uses the primary colour from the colour scheme local, with
                // corners rounded by 4.
                val bordered = Borders.border(androidx.compose.foundation.layout.c_2.d(root, 1.0f), 1f, (composer.consume(ColorLocals.localColors) as ColorScheme).primary,
                    RoundedShapes.rounded(4))
                // onToggle is wrapped once per instance, like the other remembered click lambdas.
                val toggleChanged = composer.changed(onToggle)
                var toggleAction = composer.rememberedValue()
                if (toggleChanged || toggleAction === empty) {
                    toggleAction = ClickAction(1, onToggle)
                    composer.updateRememberedValue(toggleAction)
                }
                val rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(bordered, false, null,
                    toggleAction as () -> Unit, 7), 12f, 10f)
                val rowPolicy = Rows.measurePolicy(Arrangements.horizontalStart, Alignments.top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                if (!validApplier) {
                    Effects.invalidApplier()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, rowPolicy, setMeasurePolicy)
                Effects.update(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Effects.update(composer, rowMaterialized, setModifier)
                // (changed shr 3) and 0xe moves label's slot 1 into slot 0 for the text call.
                Texts.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (changed shr 3) and 0xe, 0, 131070)
                // The drop-down arrow icon is built once and cached
                var arrowIcon = SharedCache.arrowDropDownIcon
                // The vector is built on first use and stored in SharedCache, so later
                // compositions reuse the same ImageVector.
                if (arrowIcon == null) {
                    val builder = ImageVectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(Color.black)
                    val pathNodes = ArrayList<Any>(32)
                    // Move to (7, 10), then relative lines to (12, 15) and (17, 10), closed: a
                    // downward triangle in the 24 by 24 viewport, filled black.
                    pathNodes.add(MoveTo(7.0f, 10.0f))
                    pathNodes.add(RelativeLineTo(5.0f, 5.0f))
                    pathNodes.add(RelativeLineTo(5.0f, -5.0f))
                    pathNodes.add(PathClose.instance)
                    ImageVectorBuilder.addPath(builder, pathNodes, 0, fill)
                    arrowIcon = builder.build()
                    SharedCache.arrowDropDownIcon = arrowIcon
                }
                Icons.icon(arrowIcon, null, null, 0L, composer, 48, 12)
                // Closes the row, so the menu becomes the box's second child.
                composer.end(true)
                val dismissChanged = composer.changed(onDismiss)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ClickAction(2, onDismiss)
                    composer.updateRememberedValue(dismissAction)
                }
                // (changed shr 6) and 0xe passes the change bits of expanded to the menu; the
                // items content captures the options, the remembered selection and the handler.
                Menus.dropdownMenu(expanded, dismissAction as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(2133461779, composer, DropdownItemsContent(options, selected, selectionHandler, changed)), composer, (changed shr 6) and 0xe, 48)
                composer.end(true)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = DropdownRestartBlock(options, label, expanded, onDismiss, onToggle, selectionHandler, changed, 1)
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Null is ignored and an IOException from close is swallowed; any other exception
            // still propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, resourceId: Int): Boolean {
            var stream: InputStream? = null
            try {
                // If openRawResource throws, stream stays null, closeQuietly does nothing and the
                // exception leaves this method; otherwise the stream is closed after the copy
                // whatever its result.
                stream = resources.openRawResource(resourceId)
                return copyToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        @JvmStatic
        fun copyToFile(file: File, input: InputStream): Boolean {
            // Disk writes are allowed on the calling thread for the copy, and the old policy is
            // restored in finally even when an exception other than IOException escapes.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // Append is false, so an existing file is truncated first.
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                // Copies in 1024-byte chunks until read reports end of stream with -1; a read of 0
                // bytes writes nothing and loops again.
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                e.message
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        // Approximate size of a leaf value, including its priority chain
        @JvmStatic
        fun estimateLeafSize(leaf: LeafNode): Long {
            // Booleans and numbers count 8, deferred values 4 and strings their length plus 2; any
            // other leaf type throws IllegalArgumentException.
            val isBoolean = leaf is BooleanLeaf
            var size = 8L
            if (!isBoolean && leaf !is NumberLeaf) {
                if (leaf is DeferredLeaf) {
                    size = 4L
                } else {
                    if (leaf !is StringLeaf) {
                        throw IllegalArgumentException("Unknown leaf node type: " + leaf.javaClass.toString())
                    }
                    size = leaf.value.length + 2L
                }
            }
            // A non-empty priority adds 24 plus the priority's own estimate, recursively. Example:
            // string abc with a number priority gives 5 + 24 + 8 = 37.
            if (leaf.priority.isEmpty()) {
                return size
            }
            // The priority is cast to LeafNode, so a priority of another node type fails with
            // ClassCastException.
            return estimateLeafSize(leaf.priority as LeafNode) + (size + 24L)
        }

        @JvmStatic
        fun estimateSize(node: TreeNode): Long {
            // An empty node counts 4, whatever kind it is.
            if (node.isEmpty()) {
                return 4L
            }
            if (node.isLeafNode()) {
                return estimateLeafSize(node as LeafNode)
            }
            val isChildren = node is ChildrenNode
            node.javaClass.toString()
            val hexDigits = HexChars.digits
            val iterator = node.iterator()
            // Children start from 1 and add, per entry, the key name length, 4 and the child's own
            // estimate, so recursion depth equals tree depth. Example: one child named ab holding
            // string x (3) gives 1 + 2 + 4 + 3 = 10.
            var size = 1L
            while (iterator.hasNext()) {
                val entry = iterator.next() as NodeEntry
                size = size + entry.key.name.length + 4L + estimateSize(entry.node)
            }
            // A non-empty priority adds 12 plus its leaf estimate on top of the children's total.
            return if (!node.getPriority().isEmpty()) size + 12L + estimateLeafSize(node.getPriority() as LeafNode) else size
        }

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            // Without a cache directory no file is made and null comes back.
            val cacheDir = context.cacheDir ?: return null
            // The name combines process and thread id plus an attempt number, e.g.
            // .font1234-5678-0, so concurrent threads of one process try different names.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (attempt in 0 until 100) {
                val file = File(cacheDir, prefix + attempt)
                try {
                    // createNewFile returns false when the name already exists, so the loop moves
                    // on to the next suffix; after 100 taken or failing names null is returned.
                    // The caller owns the file and must delete it.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (ioe: IOException) {
                    // Failed for some reason, try again.
                }
            }
            return null
        }

        @JvmStatic
        fun mapReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            try {
                // A null descriptor ends with null; a FileNotFoundException is an IOException and
                // also yields null.
                val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                // Both the descriptor and the stream are closed on leaving, yet the mapping stays
                // valid because a mapped buffer outlives its channel.
                descriptor.use {
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // The whole file, from offset 0 to its current size, is mapped read-only.
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        @JvmStatic
        fun rotated(modifier: Modifier, degrees: Float): Modifier {
            // A zero angle returns the given modifier itself; any other angle, including negative
            // ones or ones beyond 360, is passed on unchanged.
            return if (degrees != 0.0f) androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, degrees, null, false, 130815) else modifier
        }
    }
}
