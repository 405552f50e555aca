/*
 * A generic reply wrapper; an instance built with all defaults has no error, no result and success
 * false.
 */
package com.zenvovel.ads

data class Response<T>(
    @u7.b_2("error")
    val error: ApiError? = null,
    @u7.b_2("result")
    val result: T? = null,
    @u7.b_2("success")
    val success: Boolean = false
)
