/*
 * Wraps the single string identifier that the API returns.
 */
package com.zalnerix.common.entities.api.workout

data class ResponseWorkoutId(
    val value: String
)
