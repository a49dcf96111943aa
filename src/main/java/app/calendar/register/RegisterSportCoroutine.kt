/*
 * Registers a sport in the same way as an activity, but the request sets id_sport rather than
 * id_activity. The sport supplies no duration, so without braroVia both time and distance are sent
 * as 0. The outcome is reported on the view model's loading value.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.BraroVia
import dateformat.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

suspend fun registerSportCoroutine(
    dateMillis: Long, trainingSport: Sport, braroVia: BraroVia?,
    viewModel: CalendarRegisterViewModel, notes: String
){
    val result = withContext(Dispatchers.IO) {
        val id_sport = trainingSport.id
        // Unlike the activity version, there is no sport-level duration to fall back on, so a null
        // braroVia gives 0.
        val time = braroVia?.duration ?: 0
        val distance = braroVia?.distance ?: 0
        // Without a serie date, use the given day or else the current UTC time
        val date_performed = braroVia?.datePerformed ?: if(dateMillis > 0){
            DateFormatter.formatDate(dateMillis)
        }else{
            // The pattern writes 'Z' literally, so the formatter's zone is set to UTC to keep that
            // true.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date())
        }
        val body = ParamsRegisterNewActivityOrSport(
            id_sport = id_sport,
            notes = notes,
            date_performed = date_performed,
            time = time,
            distance = distance
        )
        viewModel.calendarRepository.registerNewActivityOrSport(body)
    }
    // This is set after the IO block returns; it is true only when the repository returned
    // Result.Success.
    viewModel.loading.value = result is Result.Success<*>
}
