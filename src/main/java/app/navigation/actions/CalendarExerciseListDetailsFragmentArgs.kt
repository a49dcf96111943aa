/*
 * Rebuilds the arguments of the calendar exercise list details screen from a Bundle with keys
 * "session", "urlImage" and "urlImageBackground", the same keys NavToCalendarSessionDetails
 * writes. The session must be present and non-null. Both urls must be present as keys but may hold
 * null. Any missing key makes fromBundle throw IllegalArgumentException before an object is built.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class CalendarExerciseListDetailsFragmentArgs(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarExerciseListDetailsFragmentArgs {
            // Set before reading so the stored Session can be restored with this app's classes.
            bundle.setClassLoader(CalendarExerciseListDetailsFragmentArgs::class.java.classLoader)
            val __session : Session?
            if (bundle.containsKey("session")) {
                if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
                        Serializable::class.java.isAssignableFrom(Session::class.java)) {
                    // bundle.get returns the value whether it was stored as Parcelable or as
                    // Serializable.
                    __session = bundle.get("session") as Session?
                } else {
                    throw UnsupportedOperationException(Session::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__session == null) {
                    throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            }
            val __urlImage : String?
            if (bundle.containsKey("urlImage")) {
                // A key written with a null value still passes containsKey, so a null url comes
                // back as null here and does not throw.
                __urlImage = bundle.getString("urlImage")
            } else {
                throw IllegalArgumentException("Required argument \"urlImage\" is missing and does not have an android:defaultValue")
            }
            val __urlImageBackground : String?
            if (bundle.containsKey("urlImageBackground")) {
                __urlImageBackground = bundle.getString("urlImageBackground")
            } else {
                throw IllegalArgumentException("Required argument \"urlImageBackground\" is missing and does not have an android:defaultValue")
            }
            // Only reached once all three keys were found.
            return CalendarExerciseListDetailsFragmentArgs(__session, __urlImage, __urlImageBackground)
        }
    }
}
