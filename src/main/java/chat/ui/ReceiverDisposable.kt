package chat.ui

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import utils.logException
import chat.viewmodel.TimerGetVideoCallViewModel

/**
 * [DisposableEffectResult] that removes the pending callbacks of [chatView]
 * and unregisters [receiver] from [context] when the effect is disposed.
 *
 * @param chatView view model whose [mainHandler] is cleared.
 * @param context Android [Context] used to unregister [receiver].
 * @param receiver [BroadcastReceiver] instance to unregister from [context].
 */
class ReceiverDisposable(
    private val chatView: TimerGetVideoCallViewModel,
    private val context: Context,
    private val receiver: BroadcastReceiver,
) : DisposableEffectResult {

    /**
     * Removes the [chatView] callbacks and unregisters [receiver]; any
     * exception during cleanup is logged instead of being thrown.
     */
    override fun dispose() {
        // Both steps share one try, so if removing callbacks throws, the receiver is never
        // unregistered; the exception is only logged.
        try {
            // Passing chatView as the token removes only callbacks posted with that token, leaving
            // other pending work on mainHandler.
            chatView.mainHandler.removeCallbacks(chatView)
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, such as on a second dispose; the catch below logs it.
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            logException(e, null)
        }
    }
}
