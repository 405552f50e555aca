/*
 * Serves a lazy layout with item count, keys, indexes, content types and per-item composition.
 * Counts, content types and fallback keys come from itemsSource, and keys and indexes come from
 * keyIndexMap. Item composes each entry in a restart group, wraps it in PinnableItems.PinnableItem
 * with scope.pinnedItemList, and registers a ComposableSwitch so that the same index, key and
 * flags are recomposed later.
 */
package app.lazy.ui

import app.compose.ContentLambda
import app.gridcontent.ComposableSwitch
import keymap.RangeKeyIndexMap
import lambdas.ComposableLambdaFactory
import layout.ContentBuilder
import layout.KeyIndexMap
import pinning.PinnableItems
import runtime.Composer

/**
 * Item provider that looks keys up in a key-index map and falls back to the items source.
 */
class LazyItemProvider(
    @JvmField val scope: ItemsState,
    @JvmField val itemsSource: LazyItemsSource,
    @JvmField val lazyListState: androidx.compose.foundation.lazy.a_2,
    keyIndexMap: RangeKeyIndexMap
) : ContentBuilder {
    @JvmField val keyIndexMap: KeyIndexMap = keyIndexMap

    override fun itemCount(): Int {
        return itemsSource.itemCount()
    }

    override fun getKey(index: Int): Any {
        // A key missing from the map (null) falls back to itemsSource.defaultKey for that index.
        return keyIndexMap.getKey(index) ?: itemsSource.defaultKey(index)
    }

    override fun getIndex(key: Any): Int {
        return keyIndexMap.getIndex(key)
    }

    override fun getContentType(index: Int): Any? {
        return itemsSource.contentType(index)
    }

    override fun Item(index: Int, key: Any, composer: Composer, changed: Int) {
        composer.startRestartGroup(-462424778)
        val currentChanged = if ((changed and 6) == 0) {
            changed or if (composer.changedInt(index)) 4 else 2
        } else {
            changed
        }
        // Each argument owns its own bits: index uses the mask 6 (4 or 2), key uses 0x30 (32 or
        // 16), and this uses 0x180 (256 or 128). Any bits the caller already set are kept.
        val finalChanged = if ((changed and 0x30) == 0) {
            currentChanged or if (composer.changedInstance(key)) 32 else 16
        } else {
            currentChanged
        }
        val changed3 = if ((changed and 0x180) == 0) {
            finalChanged or if (composer.changed(this)) 256 else 128
        } else {
            finalChanged
        }
        if ((changed3 and 0x93) == 0x92 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The flags for PinnableItem shift the key bits down and the index bits up, then OR in
            // 0xC00. For example, a changed key (32) becomes 4 and an unchanged index (2) becomes
            // 16.
            PinnableItems.PinnableItem(key, index, scope.pinnedItemList, ComposableLambdaFactory.composableLambda(-824725566, composer, ContentLambda(index, 1, this)), composer, ((changed3 shr 3) and 14) or 0xC00 or ((changed3 shl 3) and 112))
        }
        val scope2 = composer.endRestartGroup()
        if (scope2 != null) {
            // Recomposition replays with the caller's original changed value, not the computed
            // one.
            scope2.updateScope = ComposableSwitch(this, index, key, changed, 2)
        }
    }

    /**
     * Equality depends only on itemsSource, and hashCode matches it, so scope, lazyListState and
     * keyIndexMap are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}
