/*
 * Closes the hosting activity when the result screen fires its callback. If the fragment is no
 * longer attached, activity is null and nothing happens.
 */
package app.navigation5

import app.dialogs.ResultScreenFragment
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment

class WorkoutFinishListener(val fragment: WorkoutFragment) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
