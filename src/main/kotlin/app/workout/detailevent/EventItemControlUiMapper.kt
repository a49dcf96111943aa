/*
 * Fills the fields common to every item into a base value first, then the subtype adds its own
 * through copy; a subtype not listed gets the base as it is, with no annotations.
 */
package app.workout.detailevent

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The edit form's state for an activity, sport or virtual event of a program: its date is the
 * event's start read as UTC and shown in [timeZone] (now when the event has none).
 */
fun WorkoutItemInProgram.toEventItemControlUi(isImperial: Boolean, timeZone: TimeZone): EventItemControlUi {
    // Starts at the current moment, and stays so when dateTimeStart is null or fails to parse, as
    // runCatching turns the failure into null.
    val date = Calendar.getInstance(timeZone)
    dateTimeStart?.let { start ->
        runCatching {
            // The pattern has no zone of its own, so the formatter's UTC setting is what makes the
            // text read as UTC; a trailing Z is removed first.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { this.timeZone = TimeZone.getTimeZone("UTC") }
                .parse(start.removeSuffix("Z"))
        }.getOrNull()?.let { date.time = it }
    }
    // Both formatters show the instant in timeZone, so the fields hold the local date and time.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { this.timeZone = timeZone }
    val hourFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply { this.timeZone = timeZone }
    // A null duration gives 0 as the number but an empty field.
    val base = EventItemControlUi(
        eventTypeTitle = R.string.txt_guided_activity,
        eventName = name,
        isImperial = isImperial,
        isSport = false,
        date = date,
        dateField = dateFormat.format(date.time),
        hourField = hourFormat.format(date.time),
        duration = duration ?: 0,
        durationField = duration?.toString().orEmpty(),
        technicalNotes = technicalNotes,
        description = description,
        imgUrl = imgUrl
    )
    // A sport's distanceType id is matched against the SportDistanceType entries, with METERS when
    // none matches.
    return when (this) {
        is WorkoutItemInProgram.ActivityInProgram -> base.copy(anotations = anotations)
        is WorkoutItemInProgram.SportInProgram -> base.copy(
            eventTypeTitle = R.string.txt_free_sport,
            isSport = true,
            anotations = anotations,
            distance = distance,
            distanceType = SportDistanceType.values().firstOrNull { it.idSportDistanceType == distanceType }
                ?: SportDistanceType.METERS,
            distanceField = distance?.toString().orEmpty()
        )
        is WorkoutItemInProgram.VirtualEventInProgram -> base.copy(
            eventTypeTitle = R.string.txt_virtual_event,
            anotations = anotations,
            urlVideo = url,
            image = image,
            imageThumbnail = imageThumbnail,
            type = type
        )
        else -> base
    }
}
