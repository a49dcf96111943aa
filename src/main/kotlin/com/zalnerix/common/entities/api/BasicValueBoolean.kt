package com.zalnerix.common.entities.api

/**
 * A single boolean sent as {"value": ...}.
 */
data class BasicValueBoolean(
    val value: Boolean
)
