/*
 * Returns the repository's result for the id unchanged; AssignFavoriteActivityJob runs it on the
 * IO dispatcher.
 */
package reservations

class AssignFavoriteActivityResultJob(
    private val viewModel: MyReservationsViewModel,
    private val theActivityId: Int
) {
    suspend operator fun invoke() = viewModel.assignFavoriteActivitiesRepository.assignFavoriteActivities(
        activityId = theActivityId
    )
}
