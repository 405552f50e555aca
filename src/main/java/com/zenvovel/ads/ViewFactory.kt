/*
 * Creates an AdView from the application context rather than the given one, then sets the
 * listener, which may be null.
 */
package com.zenvovel.ads

import android.content.Context

internal object ViewFactory {

    fun create(context: Context, listener: AdView.Listener?) =
        AdView(context.applicationContext).apply { setListener(listener) }

}
