/*
 * Cleanup result for a DisposableEffect that registered a BroadcastReceiver: leaving composition
 * calls onSuperSerieUpdated on the view model and unregisters the receiver.
 */
package app.workout.ui3

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.workout.viewmodel.WorkoutViewModel
import com.Zaltalin.TgApp.Timber
/**
 * Returned from the effect's onDispose, so dispose runs when the effect leaves composition or its
 * keys change.
 */
class SeeWorkoutReceiverDisposable(
    private val viewModel: WorkoutViewModel,
    private val context: Context,
    private val receiver: BroadcastReceiver,
) : DisposableEffectResult {
    /**
     * Notifies the view model, then unregisters the receiver. Any exception from either call is
     * caught and passed to Timber.logException, so dispose never throws.
     */
    override fun dispose() {
        try {
            viewModel.onSuperSerieUpdated()
            context.unregisterReceiver(receiver)
        } catch (error: Exception) {
            Timber.logException(error)
        }
    }
}
