/*
 * Requests the favorite activities list from the view model's favoriteActivitiesRepository.
 */
package reservations

suspend fun FavoriteActivitiesFetcher(viewModel: TimetableBookingViewModel) =
    viewModel.favoriteActivitiesRepository.getFavoriteActivities()
