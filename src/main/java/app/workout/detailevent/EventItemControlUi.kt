/*
 * Holds the editable state of one event's detail form: title resource, name, unit flags, start
 * date, text fields, notes and media. The four var fields can change in place; the rest change
 * only through copy.
 */
package app.workout.detailevent

import com.zalnerix.common.entities.api.workout.programs.Image
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import com.zalnerix.common.entities.uimodel.workout.program.VirtualEventType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class EventItemControlUi(
    val eventTypeTitle: Int,
    val eventName: String,
    val isImperial: Boolean,
    val isSport: Boolean,
    val date: Calendar,
    var dateField: String = "",
    var hourField: String = "",
    var duration: Int = 0,
    var durationField: String = "",
    val distance: Double? = null,
    val distanceFieldError: Boolean = false,
    val distanceType: SportDistanceType = SportDistanceType.METERS,
    val distanceField: String = "",
    val technicalNotes: String? = "",
    val description: String? = "",
    val anotations: String? = "",
    val imgUrl: String? = null,
    val urlVideo: String? = null,
    val image: Image? = null,
    val imageThumbnail: Image? = null,
    val type: VirtualEventType? = null
) {
    /**
     * Converts the instant to UTC. For example, 10:00 at UTC+2 becomes the same day at
     * "T08:00:00Z".
     */
    fun formatDateUtc(): String {
        // A fixed locale keeps ASCII digits and the Gregorian calendar; the pattern itself is fixed.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            // Without this, the local wall time would carry the literal Z suffix.
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date.time)
    }
}
