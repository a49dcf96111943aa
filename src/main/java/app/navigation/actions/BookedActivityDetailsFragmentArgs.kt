/*
 * Rebuilds the booked activity details arguments from a Bundle, reading the BookedActivity under
 * the same "data" key that NavToCalendarBookedActivityDetails writes. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null, and UnsupportedOperationException
 * when the type is neither Parcelable nor Serializable.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.BookedActivity
import java.io.Serializable

data class BookedActivityDetailsFragmentArgs(
    val data: BookedActivity
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookedActivityDetailsFragmentArgs {
            // The class loader is set before any read so the stored BookedActivity can be restored
            // with this app's classes.
            bundle.setClassLoader(BookedActivityDetailsFragmentArgs::class.java.classLoader)
            val __data : BookedActivity?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BookedActivity::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookedActivity::class.java)) {
                    // A single bundle.get reads the value whichever way it was stored, so one
                    // branch covers both Parcelable and Serializable.
                    __data = bundle.get("data") as BookedActivity?
                } else {
                    throw UnsupportedOperationException(BookedActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BookedActivityDetailsFragmentArgs(__data)
        }
    }
}
