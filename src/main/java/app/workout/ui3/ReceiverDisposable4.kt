/*
 * Clean-up result for a disposable effect: on dispose it sets the stored flag for showing the
 * workout in exercise detail back to false, then unregisters the receiver from the context.
 */
package app.workout.ui3

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.preferences.WorkoutPreferences
import com.zalnerix.workout.viewmodels.DetailExerciseEditableViewModel
import utils.logError

internal class ReceiverDisposable4(
    private val viewModel: DetailExerciseEditableViewModel,
    private val context: Context,
    private val receiver: ReceiverCallback
) : DisposableEffectResult {
    override fun dispose() {
        try {
            val workoutPreferences: WorkoutPreferences = viewModel.workoutPreferences
            workoutPreferences.sharedPreferences.edit()
                .putBoolean(workoutPreferences.showingWorkoutInDetailExerciseKey, false)
                .apply()
            context.unregisterReceiver(receiver)
        } catch (ex: Exception) {
            // A failure at either step is only logged, so disposal never throws; if the preference
            // write fails, the receiver is not unregistered.
            logError(ex, null)
        }
    }
}
