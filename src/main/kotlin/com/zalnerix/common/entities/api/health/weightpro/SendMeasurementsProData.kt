package com.zalnerix.common.entities.api.health.weightpro

/**
 * One weighing of the 8-electrode (Pro) scale, sent and read back by its id; detail holds the
 * segmental fat and muscle in kilograms.
 */
data class SendMeasurementsProData(
    val date: String?,
    val bodyFat: Float,
    val basalMetabolism: Float,
    val imc: Float,
    val height: Int,
    val muscleMass: Float,
    val visceralFat: Float,
    val percentageWater: Float,
    val weight: Float,
    val boneMass: Float,
    val detail: SendMeasurementsProDetail
)
