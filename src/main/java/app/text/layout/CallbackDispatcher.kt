package app.text.layout

import android.content.Context
import com.rallerel.MainActivity

/**
 * Callbacks MainActivity hands out. Kind 7 is the saved premium account's check: once the sign-in
 * succeeds, the e-mail and the user are kept in prefs "magma".
 */
class CallbackDispatcher(private val kind: Int, private val activity: MainActivity, private val email: String) : (Any?) -> Unit {
    override fun invoke(user: Any?) {
        activity.getSharedPreferences("magma", Context.MODE_PRIVATE).edit()
            .putString("premium_email", email)
            .putString("premium_user", user as String?)
            .apply()
    }
}
