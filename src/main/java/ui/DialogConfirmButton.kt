package ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.screens.IconButtonLambda
import com.rallerel.MainActivity

/**
 * The pushed message's button: it opens the message's link when it has one and closes the dialog.
 * Its text is the message's button text, else "Ok" (the first commit's IconButtonLambda, kind 1).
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
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                } catch (e: ActivityNotFoundException) {
                }
            }
            showDialog.value = false
        }) {
            IconButtonLambda(1, buttonText).invoke(RowScopeInstance, composer, 0)
        }
    }
}
