/*
 * Returns the view model's calendar repository result for loading calendar types.
 */
package reservations

internal suspend fun CheckCalendarTypesResultCoroutine(viewModel: TimetableBookingViewModel) = viewModel.calendarAppRepository.loadCalendarTypes()
