package com.rallerel.model

import androidx.annotation.Keep

@Keep
data class Plan(
	val devices: Int = 1,
	val date: Long = 0L,
	val status: Int = -1,
) {
	companion object {
		// The stability flags compiled composables pass for this class.
		@JvmField
		val `$stable` = 0
	}
}
