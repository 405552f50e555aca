package com.rallerel.model

import androidx.annotation.Keep

@Keep
data class Pack(
	val title: String = "",
	val duration: Int = 0,
	val devices: Int = 1,
	val price: Int = 0,
) {
	companion object {
		// The stability flags compiled composables pass for this class.
		@JvmField
		val `$stable` = 0
	}
}
