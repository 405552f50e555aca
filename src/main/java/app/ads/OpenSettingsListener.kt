/*
 * Dialog button handler that, for any button index, opens the system app-details settings screen
 * for the package com.rallerel, started from the given activity with FLAG_ACTIVITY_NEW_TASK.
 */
package app.ads

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenSettingsListener(val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", "com.rallerel", null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
