/*
 * Marks an activity as a favorite through the repository on the IO dispatcher, then posts an
 * UpdateFavoriteActivity with the outcome.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AssignFavoriteActivityCoroutine(
    viewModel: TimetableBookingViewModel,
    favoriteActivityId: Int,
) {
    // Any result other than Result.Success, including a failure, yields success = false.
    // favoritesOnly is always false here.
    val success = withContext(Dispatchers.IO) {
        viewModel.assignFavoriteActivitiesRepository.assignFavoriteActivities(favoriteActivityId)
    } is Result.Success

    viewModel.updateFavoriteLiveData.postValue(
        UpdateFavoriteActivity(
            scheduleActivityId = favoriteActivityId,
            isFavorite = true,
            success = success,
            favoritesOnly = false
        )
    )
}
