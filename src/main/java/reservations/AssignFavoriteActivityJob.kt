/*
 * Asks the repository, on the IO dispatcher, to add an activity to favorites, then publishes an
 * UpdateFavoriteActivity whose third argument is true only when the call returned Result.Success.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Move an activity to favorites.
 */
class AssignFavoriteActivityJob(
    private val viewModel: MyReservationsViewModel,
    private val theActivityId: Int
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            AssignFavoriteActivityResultJob(viewModel, theActivityId)()
        }

        viewModel.favoriteActivityLiveData.value = UpdateFavoriteActivity(
            theActivityId, true,
            result is Result.Success, false
        )
    }
}
