package com.zalnerix.common.entities.uimodel.health.weight

/**
 * One row of a Pro scale weighing's data: the figure, its value, its unit and the string resource
 * that explains it.
 */
data class WeightDataProDetails(
    val type: WeightDataDetailsType,
    val value: String,
    val symbol: String? = null,
    val description: Int? = null
)
