/*
 * Builds composable content that renders the TV activity's screen inside the app theme.
 */
package app.ui5

import androidx.compose.runtime.Composable
import com.rallerel.TVActivity
import theme.AppTheme

internal fun tvActivityContent(activity: TVActivity): @Composable () -> Unit = {
    AppTheme {
        activity.TvContent()
    }
}
