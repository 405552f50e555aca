// The app's small shared composables (app.ui.components), missing from the tree, as the player
// overlay and its panels use them: an overlay action (icon and label, pressed by its label), a
// screen container, a section header with an action, and a social link button.
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** An action over the video: [icon] above [text]; [description] is the icon's, if any. */
@Composable
fun OverlayActionButton(text: String, description: String?, icon: ImageVector, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable { onClick() }.padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = description, tint = Color.White)
        Text(text = text, color = Color.White, style = MaterialTheme.typography.labelSmall)
    }
}

/** A screen's content filling it. */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        content()
    }
}

/** A section title with its action button. */
@Composable
fun SectionHeader(title: String, icon: ImageVector, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        IconButton(onClick = onClick) {
            Icon(icon, contentDescription = title)
        }
    }
}

/** A button opening a social network's link. */
@Composable
fun SocialButton(text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) {
        Text(text = text)
    }
}
