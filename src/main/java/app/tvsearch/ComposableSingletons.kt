package app.tvsearch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope

/** The TV search column's fixed items: the gaps after its header and after each result section. */
object ComposableSingletons {
    @JvmField
    val afterHeader: TvLazyListItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    @JvmField
    val afterFirst: TvLazyListItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

    @JvmField
    val afterSecond: TvLazyListItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
