/*
 * Removes an activity from favorites on the IO dispatcher. On success it clears the local favorite
 * flags before publishing UpdateFavoriteActivity, which is posted whether or not the call
 * succeeded.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remove an activity from favorites.
 */
class DeleteFavoriteActivityJob(
    private val viewModel: MyReservationsViewModel,
    private val theActivityId: Int
) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            DeleteFavoriteActivityResultJob(viewModel, theActivityId)()
        }

        val success = result is Result.Success
        if (success) {
            // Every schedule with that activity id is cleared across all groups, so activity 7
            // listed in two groups loses its flag in both.
            viewModel.groupedSchedules.forEach { pair ->
                pair.second.forEach { schedule ->
                    if (theActivityId == schedule.activity.id) {
                        schedule.favorite = false
                    }
                }
            }
        }
        viewModel.favoriteActivityLiveData.value = UpdateFavoriteActivity(
            theActivityId, false,
            success, false
        )
    }
}
