package app.gridcontent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** fillParentMaxWidth as this package's compiled item lambdas call it: the fraction of the row. */
internal fun LazyItemScope.a(fraction: Float): Modifier = with(this) { Modifier.fillParentMaxWidth(fraction) }
