package com.zalnerix.common.entities.api.diet

/**
 * How a diet generation ended: success, or the server's error code and message.
 */
data class StateGenerationDiet(
    val isSuccess: Boolean,
    val code: Int? = null,
    val message: String? = null
)
