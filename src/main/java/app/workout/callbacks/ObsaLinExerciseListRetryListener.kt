/*
 * Retry action for the exercise list. It shows the progress bar, hides the list, and reloads the
 * exercises of the workout id from the navigation arguments.
 */
package app.workout.callbacks

import android.view.View
import app.dialogs.ResultScreenFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment

class ObsaLinExerciseListRetryListener(
    val fragment: ObsaLinExerciseListFragment,
) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.recyclerView.visibility = View.GONE

        fragment.viewModel.loadExercises(idWorkout = fragment.navArgs.workoutInfo.id)
    }
}
