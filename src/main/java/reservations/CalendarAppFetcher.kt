/*
 * Requests the calendar for viewModel.selectedDate from calendarAppRepository.
 */
package reservations

suspend fun CalendarAppFetcher(viewModel: TimetableBookingViewModel) =
    viewModel.calendarAppRepository.getCalendarApp(viewModel.selectedDate)
