package app.booking.ui2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import app.services.viewmodels.DetailsServiceViewModel
import app.nav.services.NavDetailsServicesActivityArgs

// refresh action that reloads the data of the booking
class CancelBookingClick(
    // the view model for the book details screen
    private val viewModel: DetailsServiceViewModel,
    // the arguments for navigating to the details services activity
    private val bookingArgs: NavDetailsServicesActivityArgs,
    // the refreshing state
    private val isLoadingScreen: MutableState<Boolean>
) : () -> Unit {

    /**
     * Pull-to-refresh handler passed to SwipeRefresh; each pull issues one reload request.
     */
    override fun invoke() {
        // The flag goes false again right after the request is issued, not when data arrives, so
        // the spinner only flashes.
        isLoadingScreen.value = true

        val action = bookingArgs.bookingAction
        // A missing schedule id becomes an empty string instead of throwing.
        val activityId = action.idEvent.orEmpty()
        val activityType = DiaryActivityActions.getType(action.actionData)

        viewModel.getExternalActivityData(
            idActivity = activityId,
            type = activityType
        )

        isLoadingScreen.value = false
    }
}
