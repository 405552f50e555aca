/*
 * Scaffold body that shows one of three boxes depending on state read on every call: a centered
 * loading status, a centered placeholder while the item list is null, or top-start search results.
 * Each branch builds its layout node by hand in a fixed order. It starts a reusable node, then
 * creates or reuses it, then sets the measure policy, composition locals, composite key hash and
 * modifier, then emits the child, and finally ends the node. Replaceable groups must stay balanced
 * in every branch. The toggle callback is kept in the composer's remembered slots so it survives
 * recompositions.
 */
package app.ui6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.model.ViewMode
import app.player.ui3.StateAction
import app.ui.playlist.PlaylistComposables
import app.ui.status.StatusComposables

/**
 * Named `(PaddingValues, Composer, Int) -> Unit` scaffold content.
 *
 * Shows a centered loading box while loading, a centered placeholder box while the item
 * list is still null, and the search results otherwise.
 */
class ListPaneContent(
    private val modifier: Modifier,
    private val isLoading: MutableState<*>,
    private val items: MutableState<*>,
    private val toggleState: MutableState<*>,
    private val mediaType: MutableState<*>,
    private val query: MutableState<*>,
    private val viewMode: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        p1: PaddingValues,
        composer: Composer,
        intValue: Int,
    ) {
        // Fills in the padding parameter's change bits only when the caller left them at zero. If
        // composer.changed(p1) reports a change, 4 is added; otherwise 2 is added.
        var i = intValue
        if ((intValue and 0xE) == 0) {
            i = intValue or if (composer.changed(p1)) 4 else 2
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping. For example,
        // intValue 0 with unchanged padding gives i = 2, and 2 and 91 is 2, not 18, so the body
        // still runs.
        if ((i and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1690903019)
            // The state must hold a Boolean. A null or any other type makes this cast throw.
            val value = isLoading.value as Boolean
            val center = Alignment.Center
            val applier = composer.applier

            // Loading branch: the box is padded by the scaffold insets, fills the available space
            // and centers its child.
            if (value) {
                val boxModifier = modifier.padding(p1).fillMaxSize()
                val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(boxModifier)
                val factory = ComposeUiNode.Constructor
                // Every branch performs this applier check before it starts a node.
                if (applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new node is created from the factory. On later passes the
                // existing node at this position is reused instead.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only when the node is new or the remembered
                // hash differs, so unchanged recompositions skip the apply.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                StatusComposables.StatusContent(null, ListPaneSingletons.loadingContent, composer, 48, 1)
                composer.endNode()
                // Closes the group opened before the loading check, so this branch leaves the
                // groups balanced.
                composer.endReplaceableGroup()
            } else {
                // The non-loading path closes the outer group immediately. The placeholder and
                // results groups that follow are therefore siblings of it, not children.
                composer.endReplaceableGroup()
                // Only a null list shows the placeholder. An empty but non-null list still goes to
                // the search results.
                if ((items.value as List<*>?) == null) {
                    composer.startReplaceableGroup(-1690902589)
                    val boxModifier = modifier.padding(p1).fillMaxSize()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    StatusComposables.StatusContent(null, ListPaneSingletons.pendingContent, composer, 48, 1)
                    composer.endNode()
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1690902154)
                    // Unlike the other two boxes, this one does not fill the maximum size and
                    // aligns its content to the top start.
                    val boxModifier = modifier.padding(p1)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val type = mediaType.value as SearchMediaType?
                    val text = query.value as String?
                    val mode = viewMode.value as ViewMode?
                    val toggle = toggleState
                    // The toggle state must hold a non-null Boolean.
                    val toggled = toggle.value as Boolean
                    val toggleChanged = composer.changed(toggle)
                    // The callback is rebuilt only when the toggle state object changes or nothing
                    // has been remembered yet. Otherwise SearchResults receives the same
                    // StateAction instance on each recomposition.
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle == Composer.Empty) {
                        onToggle = StateAction(8, toggle)
                        composer.updateRememberedValue(onToggle)
                    }
                    // Passes the nullable media type, query and view mode exactly as read from
                    // state, with changed flags of 0.
                    PlaylistComposables.SearchResults(type, text, mode, toggled, onToggle as Function0<*>, composer, 0)
                    composer.endNode()
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
