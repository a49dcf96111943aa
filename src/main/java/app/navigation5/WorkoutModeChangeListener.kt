/*
 * Maps the option chosen on the result screen to the satisfaction dialog. Option 0 opens it with
 * true, option 1 with false, and any other value is ignored.
 */
package app.navigation5

import app.dialogs.ResultScreenFragment
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment

class WorkoutModeChangeListener(val fragment: WorkoutFragment) : ResultScreenFragment.IntListener {
    override fun onOptionSelected(option: Int) {
        // With no else branch, an unexpected option number leaves the workout screen unchanged.
        when (option) {
            0 -> {
                fragment.showSatisfactionDialog(true)
            }
            1 -> {
                fragment.showSatisfactionDialog(false)
            }
        }
    }
}
