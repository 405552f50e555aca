/*
 * Reads a pushed message from MainActivity's launch intent into Compose states, as a coroutine
 * body, and wraps that body in a callable class that takes the states untyped and casts them back.
 * Only an intent whose "type" extra parses as 4 fills the title, message, button text and url. The
 * show flag is raised only when the message is non-empty. Any exception while reading is recorded
 * with the crash reporter and swallowed.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import com.rallerel.MainActivity
import kotlinx.coroutines.CoroutineScope
import report.CrashReporter

// Copies the message extras of a type 4 launch intent into the given states.
internal fun readIntentExtras(
    activity: MainActivity,
    title: MutableState<String>,
    message: MutableState<String>,
    buttonText: MutableState<String?>,
    url: MutableState<String?>,
    showMessage: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    try {
        if (activity.intent.hasExtra("type")) {
            val typeExtra = activity.intent.getStringExtra("type")
            // A missing or non-numeric type falls back to 1, so "abc" gives 1 and is ignored,
            // while "4" goes on.
            val type = (typeExtra ?: "1").toIntOrNull() ?: 1
            if (type == 4) {
                // An absent title extra falls back to a string resource; a title extra that is
                // present but null gives an empty title.
                title.value = if (activity.intent.hasExtra("title")) {
                    activity.intent.getStringExtra("title") ?: ""
                } else {
                    activity.getString(2131820576)
                }
                var text = ""
                if (activity.intent.hasExtra("msg")) {
                    val msgExtra = activity.intent.getStringExtra("msg")
                    if (msgExtra != null) {
                        text = msgExtra
                    }
                }
                message.value = text
                buttonText.value = if (activity.intent.hasExtra("btn")) activity.intent.getStringExtra("btn") else null
                url.value = if (activity.intent.hasExtra("url")) activity.intent.getStringExtra("url") else null
                // showMessage is never set back to false here, so an empty message leaves its
                // earlier value in place.
                if (message.value.length > 0) {
                    showMessage.value = true
                }
            }
        }
    } catch (e: Exception) {
        CrashReporter.getInstance().recordException(e)
    }
}

/**
 * The effect MainActivity launches to read a pushed message from its intent: the coroutine body of
 * [readIntentExtras] for the given states.
 */
@Suppress("UNCHECKED_CAST")
class IntentExtrasCoroutine(
    private val activity: MainActivity,
    private val title: MutableState<*>,
    private val message: MutableState<*>,
    private val buttonText: MutableState<*>,
    private val url: MutableState<*>,
    private val showMessage: MutableState<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = readIntentExtras(
        activity,
        title as MutableState<String>,
        message as MutableState<String>,
        buttonText as MutableState<String?>,
        url as MutableState<String?>,
        showMessage as MutableState<Boolean>,
    ).invoke(scope)
}
