/*
 * Treats a filter bank as empty only when all four category lists are empty.
 */
package com.zalnerix.common.entities.api.workout.exercisesbank

fun ExercisesFilterBank.isEmpty() =
    strengthExercises.isEmpty() &&
            cardioExercises.isEmpty() &&
            flexibilityExercises.isEmpty() &&
            swimmingExercises.isEmpty()
