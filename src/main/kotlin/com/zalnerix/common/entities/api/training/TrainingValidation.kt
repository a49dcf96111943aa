/*
 * Defines the request body of the legacy validate call. It holds the exercise validations, whether
 * the routine is finished, and optionally the day's stats and the satisfaction answer.
 */
package com.zalnerix.common.entities.api.training

/**
 * The bodies of the legacy training's validate call (TrainingRepository.validateExercise and
 * finishWorkout): the exercises validated, and the day of the routine that they belong to.
 */
data class ValidateWorkout(
    val idExerciseDetail: Int,
    val isExerciseValidated: Boolean
)

data class StatWorkout(
    val numberDay: Int,
    val numberWeek: Int,
    val idScBodyWorkoutHeader: Int
)

/**
 * statWorkout and satisfaction default to null, so a plain validation can leave them out.
 */
data class ValidateWorkoutRequest(
    val finishRoutine: Boolean,
    val workOutsValidate: ArrayList<ValidateWorkout>,
    val statWorkout: StatWorkout? = null,
    val deviceUsed: Int,
    /** The member's answer to how the finished session went (Satisfaction.id). */
    val satisfaction: Int? = null
)
