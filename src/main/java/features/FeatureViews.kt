// The app's "features.FeatureViews", missing from the tree: the plans screen's list of premium
// benefits, one line each.
package features

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object FeatureViews {
    @JvmStatic
    @Composable
    fun ItemList(items: List<*>, composer: Composer, changed: Int) {
        for (item in items) Text(text = item.toString())
    }
}
