package com.zalnerix.common.entities.api

/**
 * A single boolean answer, sent as {"value": true}.
 */
data class BooleanResponse(
    val value: Boolean = false
)
