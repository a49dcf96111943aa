/*
 * A data class for one calendar entry: an Int type and a title are required, and every other field
 * (session, exercise, booked activity, URLs, event ids) is nullable and defaults to null.
 */
package calendar.ui

import com.zalnerix.common.entities.api.training.BookedActivity
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session

data class CalendarLog(
	val type: Int,
	val title: String,
	val session: Session? = null,
	val exercise: Exercise? = null,
	val bookedActivity: BookedActivity? = null,
	val urlSession: String? = null,
	val urlSessionBackground: String? = null,
	val eventIdValidated: String? = null,
	val eventIdTrainingProgram: String? = null,
	val eventDetailsType: Int? = null,
)
