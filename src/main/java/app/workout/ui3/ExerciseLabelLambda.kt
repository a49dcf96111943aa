/*
 * Passes the exercise id as text and its title to onConfirm; a null title throws here.
 */
package app.workout.ui3

import app.workout.navigation.ExerciseForDetailExerciseScreen

internal class ExerciseLabelLambda(private val onConfirm: (String, String) -> Unit, private val data: ExerciseForDetailExerciseScreen) : () -> Unit {
    override fun invoke() {
        onConfirm(
            data.idExercise.toString(),
            data.title!!
        )
    }
}
