/*
 * Holds exercise bank items split into strength, cardio, flexibility and swimming lists, each
 * defaulting to empty.
 */
package com.zalnerix.common.entities.api.workout.exercisesbank

data class ExercisesFilterBank(
    val strengthExercises: List<ExerciseBankItem> = emptyList(),
    val cardioExercises: List<ExerciseBankItem> = emptyList(),
    val flexibilityExercises: List<ExerciseBankItem> = emptyList(),
    val swimmingExercises: List<ExerciseBankItem> = emptyList()
)
