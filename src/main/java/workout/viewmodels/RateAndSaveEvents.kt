/*
 * Holds the finish-screen flags for loading, confirm success and save error, and nests the user
 * events the rate-and-save flow receives.
 */
package workout.viewmodels

import android.content.Context
import android.net.Uri

data class RateAndSaveEvents(
    val loading: Boolean = false,
    val onConfirmProcessSuccess: Boolean = false,
    val onSaveError: Boolean = false
) {
    /** What the member does on the finish screen (FinishWorkoutScreen), handed to RateAndSaveViewModel.onEvent. */
    sealed class UserEvent
    /**
     * These classes are nested in RateAndSaveEvents, not in UserEvent, so they are referenced as
     * RateAndSaveEvents.OnRateChanged and so on.
     */
    class OnRateChanged(val rate: Int) : UserEvent()
    class OnSaveTrainingChanged(val save: Boolean) : UserEvent()
    class OnNameChanged(val name: String) : UserEvent()
    class OnImageSelected(val uri: Uri?, val context: Context) : UserEvent()
    class OnConfirm(val context: Context) : UserEvent()
}
