package com.zalnerix.common.entities.api.healthtest

/**
 * The member's weighings, as the weight-history endpoint sends them.
 */
data class WeightHistory(val history: List<WeightUnitData>)
