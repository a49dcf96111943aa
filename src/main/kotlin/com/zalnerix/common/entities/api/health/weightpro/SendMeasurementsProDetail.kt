package com.zalnerix.common.entities.api.health.weightpro

/** Segmental fat and muscle of a Pro weighing, in kilograms. */
data class SendMeasurementsProDetail(
    val bodyFatKgTrunk: Float,
    val bodyFatKgLeftLeg: Float,
    val bodyFatKgLeftArm: Float,
    val bodyFatKgRightLeg: Float,
    val bodyFatKgRightArm: Float,
    val muscleKgTrunk: Float,
    val muscleKgLeftLeg: Float,
    val muscleKgLeftArm: Float,
    val muscleKgRightLeg: Float,
    val muscleKgRightArm: Float
)
