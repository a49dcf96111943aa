/*
 * Retry action for the session list. It shows the progress bar, hides the list, and reloads the
 * sessions for the header id in the navigation arguments.
 */
package app.workout.callbacks

import android.view.View
import app.dialogs.ResultScreenFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment

class ObsaLinSessionListRetryListener(
    val fragment: ObsaLinSessionListFragment,
) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.recyclerView.visibility = View.GONE

        fragment.listViewModel.loadSessions(
            idHeader = fragment.navArgs.idWorkoutHeader
        )
    }
}
