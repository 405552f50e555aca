/*
 * Base for URI handlers where subclasses build an Intent and this class launches it.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException

internal abstract class DeepLinkHandler : UriHandler {

    @Throws(URISyntaxException::class)
    override fun handleUri(context: Context, uri: Uri): Boolean {
        // Returns false when buildIntent gives null or launch reports failure.
        buildIntent(context, uri)?.takeIf { it.launch(context) } ?: return false
        return true
    }

    @Throws(URISyntaxException::class)
    abstract fun buildIntent(context: Context, uri: Uri): Intent?

}
