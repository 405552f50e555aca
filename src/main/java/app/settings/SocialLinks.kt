// The app's social network links (app.settings.SocialLinks), missing from the tree: empty until
// something sets them; the share panel shows a button for each link that is set.
package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SocialLinks {
    @JvmField
    val whatsapp: MutableState<String> = mutableStateOf("")

    @JvmField
    val facebook: MutableState<String> = mutableStateOf("")

    @JvmField
    val telegram: MutableState<String> = mutableStateOf("")
}
