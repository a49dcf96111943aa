package com.zalnerix.common.entities.api.health

/**
 * One weighing of the classic scale as the backend stores it; bmi and fatIndex are the scale's
 * imc and adiposity.
 */
data class WeightMeasurementData(
    val weight: Float,
    val bmi: Float,
    val boneMass: Float,
    val muscleMass: Float,
    val water: Float,
    val calories: Float,
    val bodyFat: Float,
    val fatIndex: Float,
    val basalMetabolism: Float,
    val date: String
)
