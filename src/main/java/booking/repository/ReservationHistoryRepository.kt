/*
 * Loads the reservation history from the booking API and trims it to upcoming schedules. The URL
 * is built from the environment base string and an endpoint resource, and the response is awaited.
 * Each calendar day is then filtered: past days are dropped, today keeps only schedules that have
 * not ended, and future days keep all of theirs. Empty days are left out, the rest are sorted by
 * date, and any exception is returned as Result.Failure instead of being thrown.
 */
package booking.repository

import android.content.Context
import app.config.isToday
import util.UrlBuilder.getEnvironmentString
import apiresult.Result
import booking.api.ReservationHistoryService
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import com.zalnerix.common.entities.api.booking.ReservationHistoryItems
import com.zalnerix.common.entities.api.booking.Schedule
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Keeps no state between calls, so each call fetches and filters the history anew.
 */
class ReservationHistoryRepository(
    private val context: Context,
    private val reservationHistoryApi: ReservationHistoryService
){
    /**
     * Filters the fetched history down to schedules from today onward. It replaces
     * resources.calendar on the same response object before returning it.
     */
    suspend fun getReservationHistory(): Result<ReservationHistoryData> {
        return try {
            // The base and endpoint are joined by plain concatenation, so any separator must
            // already be in one of the two strings.
            val url = getEnvironmentString(context, R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_reservations_history_app)
            // await suspends until the request completes; a failure throws into the catch below.
            val resources = reservationHistoryApi.getReservationHistory(url).await()
            val dailySchedule = arrayListOf<ReservationHistoryItems>()
            for(reservationDay in resources.calendar){
                val schedules = arrayListOf<Schedule>()
                // Keep only today and future days; for today, drop schedules that have already ended
                val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Today is formatted and parsed back so that both sides sit at midnight. That
                // makes a dateProgram of today compare equal instead of less. An unparseable
                // dateProgram throws and fails the whole call.
                if(formatDate.parse(reservationDay.dateProgram).time >=
                    formatDate.parse(formatDate.format(Calendar.getInstance().time)).time){
                    if(reservationDay.dateProgram.isToday()){
                        // Sorting by timeStart keeps the surviving schedules of today in start
                        // order.
                        val scheduleSort = reservationDay.schedules.sortedWith(ScheduleTimeComparator())
                        scheduleSort.forEach { schedule ->
                            val formatTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                            // The current time is formatted again for each schedule, so each
                            // comparison uses the minute at which it runs.
                            val today = formatTime.format(Date())
                            // This compares "HH:mm" strings, which only matches time order for
                            // zero-padded 24-hour values. An end of "09:30" against "10:05" is
                            // negative and dropped. A schedule ending this very minute is kept.
                            val currentTime = schedule.timeEnd.compareTo(today)
                            if(currentTime >= 0){
                                schedules.add(schedule)
                            }
                        }
                    } else {
                        // Future days keep every schedule in the server's order, unsorted.
                        schedules.addAll(reservationDay.schedules)
                    }
                }
                // Days left with no schedules are omitted entirely.
                if(schedules.isNotEmpty()){
                    // A new ReservationHistoryItems wraps the kept schedules; the server's day
                    // object is left unchanged.
                    dailySchedule.add(ReservationHistoryItems(reservationDay.dateProgram, schedules))
                }

            }
            // Days are re-sorted chronologically because the filtered list keeps the server's
            // order.
            resources.calendar = dailySchedule.sortedWith(ReservationDateComparator())
            return Result.Success(resources)
        } catch (exception: Exception) {
            // One bad day, such as an unparseable date, makes the whole call fail; no partial
            // history is returned.
            return Result.Failure(exception = exception)
        }
    }

    internal class ScheduleTimeComparator : Comparator<Schedule> {
        override fun compare(a: Schedule, b: Schedule): Int {
            // Times compare as strings, so they must be zero-padded: "09:00" sorts before "10:00",
            // but "9:00" would sort after it.
            return compareValues(a.timeStart, b.timeStart)
        }
    }

    internal class ReservationDateComparator : Comparator<ReservationHistoryItems> {
        /**
         * A null parse result would sort first, as compareValues puts null before any value.
         */
        override fun compare(a: ReservationHistoryItems, b: ReservationHistoryItems): Int {
            // Compares parsed timestamps rather than the raw strings.
            return compareValues(
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(a.dateProgram)?.time,
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(b.dateProgram)?.time
            )
        }
    }
}
