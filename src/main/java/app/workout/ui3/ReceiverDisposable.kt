/*
 * Provides the cleanup for a Compose DisposableEffect. When it is disposed, it resets the stored
 * bottom bar value to -1 and then unregisters the broadcast receiver.
 */
package app.workout.ui3

import ad.logError
import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import workout.viewmodels.CreateNewWorkoutViewModel

// Resets the stored bottom bar value and unregisters the receiver on dispose
class ReceiverDisposable(
    private val viewModel: CreateNewWorkoutViewModel,
    private val context: Context,
    private val receiver: BroadcastReceiver
) : DisposableEffectResult {
    override fun dispose() {
        // Both calls share one try block, so an exception from the preference write skips the
        // unregister call. Any Exception is logged and not rethrown.
        try {
            viewModel.workoutSaveableManager.getWorkoutPreferences().setBottomBarValueForNavBar(
                -1
            )
            context.unregisterReceiver(receiver)
        } catch (throwable: Exception) {
            throwable.logError(null)
        }
    }
}
