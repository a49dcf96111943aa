package com.zalnerix.common.entities.api.healthtest

import com.zalnerix.common.entities.uimodel.health.weight.WeightData

/**
 * One weighing of the member's history as the backend sends it. dateScale is the scale's local
 * date, dateScaleUTC the same moment in UTC; weighingType tells the scale (5 and 7 the classic
 * scales, 8 the Pro scale with segmental data).
 */
data class WeightUnitData(
    val adiposity: Double,
    val adiposityStatus: String,
    val ageMetabolica: Int,
    val assessment: String,
    val dailyCalories: Double,
    val dateScaleUTC: String,
    val dateScale: String,
    val id: String,
    val imc: Double,
    val imcStatus: String,
    val massBone: Double,
    val massBoneStatus: String,
    val massFat: Double,
    val massFatStatus: String,
    val massMuscle: Double,
    val massMuscleStatus: String,
    val physicalValuation: Int,
    val scaleJSON: String,
    val tmb: Double,
    val water: Double,
    val waterStatus: String,
    val weighingType: Int,
    val weight: Double
)

/**
 * The weighing as the detail screens show it.
 */
fun WeightUnitData.toWeightData(): WeightData = WeightData(
    weight = weight.toFloat(),
    bodyFat = massFat.toFloat(),
    muscleMass = massMuscle.toFloat(),
    imc = imc.toFloat(),
    boneMass = massBone.toFloat(),
    visceralFat = adiposity.toFloat(),
    basalMetabolism = tmb.toFloat(),
    percentageWater = water.toFloat(),
    calories = dailyCalories.toFloat(),
    adiposity = adiposity.toFloat(),
    date = dateScale
)
