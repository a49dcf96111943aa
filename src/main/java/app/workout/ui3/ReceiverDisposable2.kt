/*
 * Cleanup for a Compose DisposableEffect. On dispose it calls onSuperSerieUpdated on the view
 * model, then unregisters the connectivity receiver from the context.
 */
package app.workout.ui3

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.util.reportException
import app.workout.viewmodel.WorkoutViewModel

class ReceiverDisposable2(
    @JvmField val job: WorkoutViewModel,
    @JvmField val context: Context,
    @JvmField val receiver: ConnectivityReceiver,
) : DisposableEffectResult {

    override fun dispose() {
        // Both calls share one try, so an exception from either goes to reportException. A throw
        // from the first skips the unregister.
        try {
            this.job.onSuperSerieUpdated()
            this.context.unregisterReceiver(this.receiver)
        } catch (exception: Exception) {
            reportException(exception, null)
        }
    }
}
