/*
 * Returned from a Compose DisposableEffect so that the broadcast receiver is unregistered when the
 * effect leaves composition.
 */
package app.centertab

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class ReceiverDisposable(
    private val context: Context,
    private val receiver: BroadcastReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        // unregisterReceiver throws if the receiver is not registered, so any exception is caught
        // and passed to recordException instead.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.recordException(null)
        }
    }
}
