package ui

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.rallerel.MainActivity

/**
 * The pushed message's button: it opens the message's link when it has one and closes the dialog.
 * Its text is the message's button text, else OK.
 */
class DialogConfirmButton(
    private val url: MutableState<*>,
    private val activity: MainActivity,
    private val showDialog: MutableState<Any?>,
    private val changed: Int,
    private val buttonText: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        TextButton(onClick = {
            (url.value as String?)?.takeIf { it.isNotEmpty() }?.let {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            showDialog.value = false
        }) {
            Text(buttonText.value as String? ?: activity.getString(android.R.string.ok))
        }
    }
}
