package app.io

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.lazyList
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Helpers that the composables of several screens share; the compiled code also reaches
 * foundation's LazyList (the layout under LazyColumn and LazyRow) here, as PagedCategoryRow.
 */
object MediaComposeUtils {
    /** The factory that builds the app's view models for [owner] (they may take a context). */
    @JvmStatic
    fun createViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        createHiltViewModelFactory(owner, composer)

    @JvmStatic
    fun pauseIcon(): ImageVector = Icons.Filled.Pause

    @JvmStatic
    fun playIcon(): ImageVector = Icons.Filled.PlayArrow

    /**
     * Foundation's LazyList in compiled form (modifier, state, contentPadding, reverseLayout,
     * isVertical, flingBehavior, userScrollEnabled, beyondBoundsItemCount, horizontalAlignment,
     * verticalArrangement, verticalAlignment, horizontalArrangement, content): every item is
     * composed (see the lazy list stand-in).
     */
    @JvmStatic
    fun PagedCategoryRow(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean, isVertical: Boolean,
        flingBehavior: FlingBehavior, userScrollEnabled: Boolean, beyondBoundsItemCount: Int,
        horizontalAlignment: Alignment.Horizontal?, verticalArrangement: Arrangement.Vertical?,
        verticalAlignment: Alignment.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        content: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = lazyList(if (isVertical) "lazyColumn" else "lazyRow", modifier, state, content, composer)
}
