/*
 * Removes an activity from favorites on the IO dispatcher. Only on success does it clear the
 * favorite flag on matching cached schedules, and it posts the outcome either way.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeleteFavoriteActivityCoroutine(
    viewModel: TimetableBookingViewModel,
    favoriteActivityId: Int,
) {
    val success = withContext(Dispatchers.IO) {
        viewModel.deleteFavoriteActivitiesRepository.deleteFavoriteActivities(favoriteActivityId)
    } is Result.Success

    if (success) {
        // Every cached schedule whose activity id matches is updated, so several schedules can
        // change at once.
        viewModel.schedules.forEach {
            if (favoriteActivityId == it.activity.id) {
                it.favorite = false
            }
        }
    }

    // favoritesOnly copies the view model's current setting, unlike the assign path, which posts
    // false.
    viewModel.updateFavoriteLiveData.postValue(
        UpdateFavoriteActivity(
            scheduleActivityId = favoriteActivityId,
            isFavorite = false,
            success = success,
            favoritesOnly = viewModel.favoritesOnly
        )
    )
}
