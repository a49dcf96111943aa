/*
 * Wraps a single nullable string value; omitting it leaves value null.
 */
package com.zalnerix.common.entities.api.training.series

data class UpdateObservationsSerie(
    val value: String? = null
)
