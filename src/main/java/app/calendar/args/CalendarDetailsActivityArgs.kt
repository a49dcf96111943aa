/*
 * Holds the arguments of the calendar details screen and rebuilds them from a Bundle whose keys
 * match the property names. fromBundle requires an Int under "logType" and throws
 * IllegalArgumentException without it. Every other key is optional and becomes null when absent.
 * The three object arguments are cast after checking that their declared class is Parcelable or
 * Serializable; otherwise UnsupportedOperationException is thrown.
 */
package app.calendar.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.BookedActivity
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class CalendarDetailsActivityArgs(
  val logType: Int,
  val session: Session? = null,
  val exercise: Exercise? = null,
  val urlImage: String? = null,
  val urlImageBackground: String? = null,
  val bookedActivity: BookedActivity? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CalendarDetailsActivityArgs {
      // Sets the loader used to instantiate stored Parcelable values, so the app's own classes can
      // be unmarshalled.
      bundle.setClassLoader(CalendarDetailsActivityArgs::class.java.classLoader)
      val __logType : Int
      // getInt returns 0 for a missing key, so containsKey is what tells absence apart from a real
      // 0.
      if (bundle.containsKey("logType")) {
        __logType = bundle.getInt("logType")
      } else {
        throw IllegalArgumentException("Required argument \"logType\" is missing and does not have an android:defaultValue")
      }

      val __session : Session?
      if (bundle.containsKey("session")) {
        // The check tests the declared class, not the stored value, so it passes or fails the same
        // way on every call.
        if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
            Serializable::class.java.isAssignableFrom(Session::class.java)) {
          // A key stored with null yields null; a value of another type makes the cast throw
          // ClassCastException.
          __session = bundle.get("session") as Session?
        } else {
          throw UnsupportedOperationException(Session::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __session = null
      }
      val __exercise : Exercise?
      if (bundle.containsKey("exercise")) {
        if (Parcelable::class.java.isAssignableFrom(Exercise::class.java) ||
            Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
          __exercise = bundle.get("exercise") as Exercise?
        } else {
          throw UnsupportedOperationException(Exercise::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __exercise = null
      }
      val __urlImage : String?
      if (bundle.containsKey("urlImage")) {
        // An explicitly stored null gives the same result as an absent key.
        __urlImage = bundle.getString("urlImage")
      } else {
        __urlImage = null
      }
      val __urlImageBackground : String?
      if (bundle.containsKey("urlImageBackground")) {
        __urlImageBackground = bundle.getString("urlImageBackground")
      } else {
        __urlImageBackground = null
      }
      val __bookedActivity : BookedActivity?
      if (bundle.containsKey("bookedActivity")) {
        if (Parcelable::class.java.isAssignableFrom(BookedActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(BookedActivity::class.java)) {
          __bookedActivity = bundle.get("bookedActivity") as BookedActivity?
        } else {
          throw UnsupportedOperationException(BookedActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bookedActivity = null
      }
      // Positional order here must follow the constructor's parameter order.
      return CalendarDetailsActivityArgs(__logType, __session, __exercise, __urlImage,
          __urlImageBackground, __bookedActivity)
    }
  }
}
