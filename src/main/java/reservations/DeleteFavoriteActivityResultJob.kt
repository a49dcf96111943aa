/*
 * Returns the favorites repository's delete result unchanged; DeleteFavoriteActivityJob calls it
 * on the IO dispatcher.
 */
package reservations

class DeleteFavoriteActivityResultJob(
    private val viewModel: MyReservationsViewModel,
    private val theActivityId: Int
) {
    suspend operator fun invoke() =
        viewModel.deleteFavoriteActivitiesRepository.deleteFavoriteActivities(theActivityId)
}
