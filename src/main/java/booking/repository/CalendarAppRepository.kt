/*
 * Builds booking-service URLs from an environment base string plus a formatted endpoint resource,
 * then calls CalendarService and wraps the awaited response in Result. One path turns a yyyy-MM-dd
 * date into slash-separated parts for a single-day calendar request. The other fetches booking
 * types and maps each to an id and display name. Both catch exceptions and return Failure, so
 * callers handle outcomes only through Result.
 */
package booking.repository

import android.content.Context
import util.UrlBuilder.getEnvironmentString
import apiresult.Result
import booking.api.CalendarService
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.CalendarBookingType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarAppRepository(
    private val context: Context,
    private val calendarAppApi: CalendarService
){

    /**
     * Requests calendar data for a single day. The same formatted date is passed as both endpoint
     * arguments, so the range starts and ends on that day. Any exception is returned as
     * Failure instead of being thrown.
     */
    suspend fun getCalendarApp(date: String): Result<CalendarData> {
        return try {
            val formatDate = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
            // Unparseable text throws ParseException, which the catch below turns into Failure.
            val dateResult = formatDate.parse(date)
            if (dateResult == null) {
                return Result.Failure(exception = Throwable())
            }

            val calendar = Calendar.getInstance()
            calendar.time = dateResult

            // Day and month are zero-padded to two digits, so "2024-02-05" becomes "2024/02/05".
            var day = calendar.get(Calendar.DAY_OF_MONTH)
            var stringDay = day.toString()
            if (day<10){
                stringDay = "0$day"
            }

            // Calendar.MONTH is zero-based, so February reads 1 and becomes 2 before padding.
            var month = calendar.get(Calendar.MONTH) + 1
            var stringMonth = month.toString()
            if (month<10){
                stringMonth = "0$month"
            }

            val year = calendar.get(Calendar.YEAR)
            val stringYear = year.toString()

            val url = getEnvironmentString(context, R.string.url_base_booking) +
                    context.resources.getString(
                        R.string.endpoint_calendar_app,
                        "$stringYear/$stringMonth/$stringDay",
                        "$stringYear/$stringMonth/$stringDay",
                    )
            return Result.Success(calendarAppApi.getCalendarData(url).await())
        } catch (exception: Exception) {
            return Result.Failure(exception = exception)
        }
    }

    /**
     * Requests the booking-type list and converts it to CalendarBookingType entries, or returns
     * Failure on any exception.
     */
    suspend fun getCalendarBookingTypes(): Result<List<CalendarBookingType>> {
        return try {
            val url = getEnvironmentString(context, R.string.url_base_booking) +
                    context.getString(R.string.endpoint_calendar_app_types)
            val response = calendarAppApi.getCalendarBookingTypes(url).await()
            val calendar = arrayListOf<CalendarBookingType>()
            // Entries without translations are skipped, so reading index 0 cannot go out of
            // bounds; only the first translation supplies the name.
            response.filter { it.activitiesGroupTranslate.isNotEmpty() }.forEach {
                calendar.add(
                    CalendarBookingType(
                        id = it.activityGroupCenterBasic.id,
                        name = it.activitiesGroupTranslate[0].translate
                    )
                )
            }
            return Result.Success(calendar)
        } catch (exception: Exception) {
            return Result.Failure(exception = exception)
        }
    }
}
