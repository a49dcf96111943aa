/*
 * Describes the navigation action to the calendar session details screen. Its arguments Bundle
 * holds the Session, Parcelable first and Serializable second, plus both image urls.
 * CalendarExerciseListDetailsFragmentArgs reads back these same three keys.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class NavToCalendarSessionDetails(
  val session: Session,
  val urlImage: String?,
  val urlImageBackground: String?
) : NavDirections {
    override val actionId: Int = R.id.nav_to_calendar_session_details

    override val arguments: Bundle
        @Suppress("CHECKRESULT")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
                result.putParcelable("session", this.session as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
                result.putSerializable("session", this.session as Serializable)
            } else {
                throw UnsupportedOperationException(Session::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // putString writes the key even when the url is null, which the reading side needs
            // because it throws when either url key is absent.
            result.putString("urlImage", this.urlImage)
            result.putString("urlImageBackground", this.urlImageBackground)
            return result
        }
}
