/*
 * A parcelable serie whose order defaults to numberSerie when it is constructed. The Builder fills
 * one mutable instance for series made on the device.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One serie of an exercise of a workout: its volume, intensity and effort, each a value and its
 * unit.
 */
@Parcelize
data class WorkoutSeries(
    var idWorkoutExercise: String? = null,
    var numberSerie: Int = 1,
    var volumenValue: String? = null,
    var volumenType: WorkoutVolumenType? = null,
    var intensityValue: String? = null,
    var intensityType: WorkoutIntensityType? = null,
    var effortValue: String? = null,
    var effortType: WorkoutEffortType? = null,
    var order: Int = numberSerie,
) : Parcelable {

    class Builder {
        private val innerInstance = WorkoutSeries()

        fun idWorkoutExercise(id: String?) = apply { innerInstance.idWorkoutExercise = id }

        /**
         * order's default is taken only at construction, so a later change to numberSerie alone
         * would leave order behind. Setting both keeps them equal. Example:
         * Builder().numberSerie(3) gives numberSerie 3 and order 3, where order would otherwise
         * stay 1 from the empty constructor.
         */
        fun numberSerie(numberSerie: Int) = apply {
            innerInstance.numberSerie = numberSerie
            innerInstance.order = numberSerie
        }

        /**
         * Each of volume, intensity and effort sets its value and its unit together, so neither is
         * left from an earlier call.
         */
        fun volumen(value: String?, type: WorkoutVolumenType?) = apply {
            innerInstance.volumenValue = value
            innerInstance.volumenType = type
        }

        fun intensity(value: String?, type: WorkoutIntensityType?) = apply {
            innerInstance.intensityValue = value
            innerInstance.intensityType = type
        }

        fun effort(value: String?, type: WorkoutEffortType?) = apply {
            innerInstance.effortValue = value
            innerInstance.effortType = type
        }

        /**
         * Returns the instance the setters changed, not a copy.
         */
        fun build() = innerInstance
    }
}
