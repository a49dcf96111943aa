/*
 * Holds the directions for R.id.action_main_diary_to_nav_to_timetable_booking, whose single
 * argument, timetableBookingAction, is optional and defaults to null.
 */
package app.diary.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionMainDiaryToNavToTimetableBooking(
    val timetableBookingAction: TimetableBookingAction? = null
) : NavDirections {

    override val actionId: Int get() = R.id.action_main_diary_to_nav_to_timetable_booking

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. The nullable casts let a null
        // timetableBookingAction be stored as an explicit null entry under the key, so the key is
        // still present.
        if (Parcelable::class.java.isAssignableFrom(TimetableBookingAction::class.java)) {
            result.putParcelable("timetableBookingAction",
                timetableBookingAction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimetableBookingAction::class.java)) {
            result.putSerializable("timetableBookingAction",
                timetableBookingAction as Serializable?)
        }
        return result
    }
}
