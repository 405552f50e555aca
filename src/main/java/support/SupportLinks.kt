package support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's website and contact links, as they are configured (none until then). */
object SupportLinks {
    @JvmField
    val websiteUrl = MutableStateFlow<Any?>(null)

    @JvmField
    val contactUrl = MutableStateFlow<Any?>(null)

    @JvmStatic
    fun openWebsite(context: Context, url: String?) = open(context, url)

    @JvmStatic
    fun openContact(context: Context, url: String?) = open(context, url)

    /** Support goes to the contact link. */
    @JvmStatic
    fun openSupport(context: Context) = open(context, contactUrl.value as String?)

    private fun open(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
