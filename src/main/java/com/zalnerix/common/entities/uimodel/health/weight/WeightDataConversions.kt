/*
 * Converts weight models into the API shapes that send or hold measurements, and estimates daily
 * calories from basal metabolism and an activity level. The JvmName annotation places these
 * top-level functions in the JVM class WeightDataKt, which is the name Java callers use to reach
 * them.
 */
@file:JvmName("WeightDataKt")

package com.zalnerix.common.entities.uimodel.health.weight

import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProData
import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProDetail
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import kotlin.math.roundToInt

/**
 * Multiplies the level's activityFactor by basal metabolism and rounds to the nearest whole
 * number. For example, 1.2 × 1523 = 1827.6 gives 1828. A NaN product makes roundToInt throw.
 */
fun ActivityLevel.diaryComsumedCalies(basalMetabolism: Double): Int {
    return (activityFactor * basalMetabolism).roundToInt()
}

/***
 * Conversion de datos
 */
fun WeightDataPro.toSendMeasurementsData(): SendMeasurementsProData {
    // Copies the flat measurements across by name, with bodyFatPercentage becoming the bodyFat
    // field. The ten per-segment fat and muscle kilograms are grouped into one
    // SendMeasurementsProDetail.
    return SendMeasurementsProData(
        date = this.date,
        bodyFat = this.bodyFatPercentage,
        basalMetabolism = this.basalMetabolism,
        imc = this.imc,
        height = this.height,
        muscleMass = this.muscleMass,
        visceralFat = this.visceralFat,
        percentageWater = this.percentageWater,
        weight = this.weight,
        boneMass = this.boneMass,
        detail = SendMeasurementsProDetail(
            bodyFatKgTrunk = this.bodyFatKgTrunk,
            bodyFatKgLeftLeg = this.bodyFatKgLeftLeg,
            bodyFatKgLeftArm = this.bodyFatKgLeftArm,
            bodyFatKgRightLeg = this.bodyFatKgRightLeg,
            bodyFatKgRightArm = this.bodyFatKgRightArm,
            muscleKgTrunk = this.muscleKgTrunk,
            muscleKgLeftLeg = this.muscleKgLeftLeg,
            muscleKgLeftArm = this.muscleKgLeftArm,
            muscleKgRightLeg = this.muscleKgRightLeg,
            muscleKgRightArm = this.muscleKgRightArm,
        )
    )
}

fun WeightData.toWeightUnitData(): WeightUnitData{
    // Arguments are passed by position, so their order must follow WeightUnitData's constructor.
    // Float values are widened to Double, and the text and Int slots without a source get empty
    // strings and zeros.
    return WeightUnitData(
        this.adiposity.toDouble(),
        "",
        0,
        "",
        this.calories.toDouble(),
        "",
        this.date,
        "",
        this.imc.toDouble(),
        "",
        this.boneMass.toDouble(),
        "",
        this.bodyFat.toDouble(),
        "",
        this.muscleMass.toDouble(),
        "",
        0,
        "",
        this.basalMetabolism.toDouble(),
        this.percentageWater.toDouble(),
        "",
        0,
        this.weight.toDouble()
    )
}
