/*
 * Maps each exercise kind to its numeric id, which runs from 5 for strength to 8 for swimming.
 */
package utils

/**
 * The exercise bank's four kinds; [value] is the bank's idTypeObjetive (and a workout exercise's
 * typeWorkout), the id AddOrReplaceExerciseViewModel selects a group by.
 */
enum class ExerciseType(val value: Int) {
    STRENGTH(5),
    CARDIO(6),
    MOVILITY(7),
    SWIMMING(8),
}
