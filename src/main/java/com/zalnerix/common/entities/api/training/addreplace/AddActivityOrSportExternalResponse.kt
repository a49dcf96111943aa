/*
 * Holds one record of plain immutable values with no behavior of its own; as a data class it gets
 * equals, hashCode, copy and toString generated over every constructor property.
 */
package com.zalnerix.common.entities.api.training.addreplace

/**
 * Properties typed Any accept any non-null value, so readers must check or cast them before use,
 * and equality depends on those values' own equals. dateCompleted stays an unparsed String.
 */
data class AddActivityOrSportExternalResponse(
        val averageHeartRate: Any,
        val averageSpeed: Any,
        val avgHeartRate: Any,
        val caloriesConsumption: Int,
        val dateCompleted: String,
        val details: Any,
        val distance: Double,
        val distanceClimbed: Any,
        val duration: Int,
        val equipmentName: Any,
        val fcObjective: Any,
        val id: Int,
        val idActivity: Int,
        val idEquipment: Any,
        val idExercise: Any,
        val idMember: Int,
        val idPartWorkout: Int,
        val idSport: Any,
        val idSystemForeign: Int,
        val idTypeWorkout: Int,
        val idWorkoutDetails: Any,
        val maxHeartRate: Any,
        val minHeartRate: Any,
        val numberRepetition: Any,
        val numberSerie: Int,
        val restTime: Int,
        val rhythm: Any,
        val weight: Int,
        val weightDecimal: Double,
        val workoutName: Any,
)
