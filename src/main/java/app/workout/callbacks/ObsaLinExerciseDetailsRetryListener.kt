/*
 * Retry action for the exercise details screen. When invoked, it shows the progress bar, hides the
 * list, and asks the view model to reload details for the exercise id in the navigation arguments.
 */
package app.workout.callbacks

import android.view.View
import app.dialogs.ResultScreenFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment

class ObsaLinExerciseDetailsRetryListener(
    val fragment: ObsaLinExerciseDetailsFragment,
) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.recyclerView.visibility = View.GONE

        fragment.viewModel.loadExerciseDetails(
            idExercise = fragment.navArgs.exerciseInfo.id
        )
    }
}
