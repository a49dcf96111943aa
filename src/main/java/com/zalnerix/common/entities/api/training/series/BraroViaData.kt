/*
 * Pairs an optional observation, null by default, with a required BraroViaList of entries.
 */
package com.zalnerix.common.entities.api.training.series

data class BraroViaData(
    var observation: String? = null,
    var memberWorkoutDetails : BraroViaList
)
