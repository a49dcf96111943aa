/*
 * Turns a row picked in a result dialog into a cancel request for that set of the exercise shown
 * in the given WorkoutDetailsFragment.
 */
package app.trainingsession.nav

import app.dialogs.ResultScreenFragment
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment

class SetSelectionListener(private val fragment: WorkoutDetailsFragment) :
    ResultScreenFragment.IntListener {
    override fun onOptionSelected(position: Int) {
        // With a null dialogHelper nothing is shown, but the cancel request is still sent.
        fragment.dialogHelper?.showDelayed()
        // positions start at zero, set numbers at one
        val set = position + 1
        // Both ids come from the fragment's navArgs, so the fragment's arguments must be readable
        // when the dialog reports a choice.
        fragment.viewModel.requestCancelExercise(
            idWorkout = fragment.navArgs.exercise.idWorkoutHeader,
            set = set,
            exerciseDetail = fragment.navArgs.exercise.idExerciseDetail,
        )
    }
}
