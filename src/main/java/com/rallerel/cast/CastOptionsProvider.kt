/*
 * Gives the Cast framework its options: sessions use the default media receiver application, and
 * getAdditionalSessionProviders returns null, so no extra session providers are added.
 */
package com.rallerel.cast

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {

	override fun getCastOptions(context: Context): CastOptions {
		val options = LaunchOptions.Builder().setAndroidReceiverCompatible(true).build()
		return CastOptions.Builder()
			.setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
			.build()
	}

	override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
		return null
	}
}
