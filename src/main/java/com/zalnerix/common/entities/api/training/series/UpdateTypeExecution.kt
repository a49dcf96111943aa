/*
 * Wraps a single required integer value, which cannot change after construction.
 */
package com.zalnerix.common.entities.api.training.series

data class UpdateTypeExecution(
    val value: Int
)
