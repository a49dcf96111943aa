/*
 * Builds a request to register an activity, sends it through the view model's calendar repository
 * on the IO dispatcher, and then reports the outcome on the view model. When braroVia is present,
 * its values take priority over the activity's own duration and over both date fallbacks.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.BraroVia
import dateformat.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

suspend fun registerActivityCoroutine(
    dateMillis: Long, activity: Activity, braroVia: BraroVia?,
    viewModel: CalendarRegisterViewModel, notes: String
){
    val result = withContext(Dispatchers.IO) {
        val id_activity = activity.id
        // The time falls back to the activity's durationSeconds only when braroVia?.duration gives
        // null; the distance falls back to 0.
        val time = braroVia?.duration ?: activity.durationSeconds
        val distance = braroVia?.distance ?: 0
        // Without a serie date, use the given day or else the current UTC time
        val date_performed = braroVia?.datePerformed ?: if(dateMillis > 0){
            DateFormatter.formatDate(dateMillis)
        }else{
            // The 'Z' is literal text, so the formatter is set to UTC to make the stamp match it.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date())
        }
        val body = ParamsRegisterNewActivityOrSport(
            id_activity = id_activity,
            notes = notes,
            date_performed = date_performed,
            time = time,
            distance = distance
        )
        viewModel.calendarRepository.registerNewActivityOrSport(body)
    }
    // This runs after withContext returns, on the caller's context; loading becomes true only for
    // Result.Success.
    viewModel.loading.value = result is Result.Success<*>
}
