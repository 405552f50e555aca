// Stand-ins for EmojiCompat's EditText helpers under the renamed "emoji" names: the text watcher of
// a field (EmojiCompat processes nothing here: no emoji font is loaded), the shared editable factory
// (one instance, made under its lock; the platform's DynamicLayout watcher class when it loads), and
// a load callback.
package emoji

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class EmojiTextWatcher(@JvmField val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}

class EmojiEditableFactory : Editable.Factory() {
    companion object {
        @JvmField val lock = Any()

        @JvmField
        @Volatile
        var instance: Editable.Factory? = null

        @JvmField var watcherClass: Class<*>? = null
    }
}

interface LoadCallback {
    fun onLoaded()

    fun onFailed(throwable: Throwable?)
}
