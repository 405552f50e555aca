/*
 * Opens the app-private preferences file named com.zenvovel.ads.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.SharedPreferences

internal object PreferencesHelper {

    /**
     * The edits made by f are saved together by one apply(); if f throws, nothing is saved.
     */
    fun edit2(context: Context, f: (SharedPreferences.Editor) -> Unit) {
        val editor = getPreferences(context).edit()
        f(editor)
        editor.apply()
    }

    fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences(
        "com.zenvovel.ads",
        Context.MODE_PRIVATE
    )

}
