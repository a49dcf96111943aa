package com.zalnerix.common.entities.api.health.weightpro

import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro

/**
 * A stored Pro weighing as the screens use it; the member's age and gender come from their
 * personal data, the segmental figures from the detail.
 */
fun SendMeasurementsProData.toWeightDataPro(age: Int, gender: Int): WeightDataPro = WeightDataPro(
    weight = weight,
    date = date,
    bodyFatPercentage = bodyFat,
    muscleMass = muscleMass,
    imc = imc,
    visceralFat = visceralFat,
    basalMetabolism = basalMetabolism,
    boneMass = boneMass,
    percentageWater = percentageWater,
    muscleKgTrunk = detail.muscleKgTrunk,
    muscleKgLeftLeg = detail.muscleKgLeftLeg,
    muscleKgRightLeg = detail.muscleKgRightLeg,
    muscleKgLeftArm = detail.muscleKgLeftArm,
    muscleKgRightArm = detail.muscleKgRightArm,
    bodyFatKgTrunk = detail.bodyFatKgTrunk,
    bodyFatKgLeftLeg = detail.bodyFatKgLeftLeg,
    bodyFatKgRightLeg = detail.bodyFatKgRightLeg,
    bodyFatKgLeftArm = detail.bodyFatKgLeftArm,
    bodyFatKgRightArm = detail.bodyFatKgRightArm,
    gender = gender,
    age = age,
    height = height
)
