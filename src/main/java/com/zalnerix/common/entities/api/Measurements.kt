/*
 * Pairs a height and a weight as doubles, with no unit stated.
 */
package com.zalnerix.common.entities.api

data class Measurements(
    val height: Double,
    val weight: Double
)
