package com.rallerel.model

import androidx.annotation.Keep

@Keep
data class Plan(
	val devices: Int = 1,
	val date: Long = 0L,
	val status: Int = -1,
)
