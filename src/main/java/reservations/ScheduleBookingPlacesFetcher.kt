/*
 * Requests booking places for the given schedule's id from bookingPlacesRepository.
 */
package reservations

import com.zalnerix.common.entities.api.booking.Schedule

suspend fun ScheduleBookingPlacesFetcher(viewmodel: TimetableBookingViewModel, schedule: Schedule) =
    viewmodel.bookingPlacesRepository.getBookingPlaces(schedule.id)
