/*
 * Pairs a status code with an optional typed payload and optional error details, both null by
 * default.
 */
package com.zalnerix.common.entities.api

data class ResponseApi<T>(
    val responseData: T? = null,
    val code: Int,
    val errorData: ErrorData? = null
)
