/*
 * Turns a historical series record from the API into the UI model and fills in defaults for
 * missing data. The public extension hands off to a private mapper. That mapper copies the
 * identifiers, date and series number unchanged and sends each present value through
 * formatNumericValue. Volume and intensity fall back to "0" and to repetitions or kilograms.
 * Effort value falls back to an empty string only when it is null.
 */
package com.zalnerix.common.entities.api.workout

import au.formatNumericValue

import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/**
 * Maps the dto to the ui model, replacing null or blank values and types with default values
 */
private fun getHistoricalSerie(dto: HistoricalSerieDto): HistoricalSerie {
    // Example: volumeValue " " with a null volumeType maps to "0" in REPETITIONS. A blank
    // effortValue is still formatted, not replaced.
    return HistoricalSerie(
        idWorkout = dto.idWorkout,
        idWorkoutDetail = dto.idWorkoutDetail,
        dateCompleted = dto.dateCompleted,
        numberSerie = dto.numberSerie,
        volumeValue = if (dto.volumeValue.isNullOrBlank()) "0" else {
            // isNullOrBlank returned false, so the compiler treats the value as non-null here.
            dto.volumeValue.formatNumericValue()
        },
        volumeType = dto.volumeType?.let { WorkoutVolumenType.getType(it) }
            ?: WorkoutVolumenType.REPETITIONS,
        intensityValue = if (dto.intensityValue.isNullOrBlank()) "0" else {
            dto.intensityValue.formatNumericValue()
        },
        intensityType = dto.intensityType?.let { WorkoutIntensityType.getType(it) }
            ?: WorkoutIntensityType.KILOGRAMS,
        effortValue = dto.effortValue?.formatNumericValue() ?: "",
        effortType = WorkoutEffortType.getType(dto.effortType)
    )
}


/**
 * [toHistoricalSerie] maps the api dto to the ui model class HistoricalSerie
 */
internal fun HistoricalSerieDto.toHistoricalSerie() =
    getHistoricalSerie(this)
