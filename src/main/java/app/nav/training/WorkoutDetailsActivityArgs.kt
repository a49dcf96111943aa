/*
 * Rebuilds this screen's single required argument, a WorkoutDetailsData, from a Bundle. fromBundle
 * either returns an instance holding a non-null value or throws, so the rest of the screen can
 * rely on workoutDetailsData being present.
 */
package app.nav.training

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import java.io.Serializable

data class WorkoutDetailsActivityArgs(
    val workoutDetailsData: WorkoutDetailsData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsActivityArgs {
            // Sets the bundle's class loader to this class's loader so the Parcelable or
            // Serializable payload can be read back into app classes.
            bundle.classLoader = WorkoutDetailsActivityArgs::class.java.classLoader
            val __workoutDetailsData : WorkoutDetailsData?
            when {
                bundle.containsKey("workoutDetailsData") -> {
                    // The type is checked before the read. A type that is neither Parcelable nor
                    // Serializable throws UnsupportedOperationException instead of a cast failure.
                    if (Parcelable::class.java.isAssignableFrom(WorkoutDetailsData::class.java) ||
                            Serializable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                        __workoutDetailsData = bundle.get("workoutDetailsData") as WorkoutDetailsData?
                    } else {
                        throw UnsupportedOperationException(WorkoutDetailsData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A present key holding null throws IllegalArgumentException, the same as a
                    // missing key handled below.
                    if (__workoutDetailsData == null) {
                        throw IllegalArgumentException("Argument \"workoutDetailsData\" is marked as non-null but was passed a null value.")
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"workoutDetailsData\" is missing and does not have an android:defaultValue")
            }
            return WorkoutDetailsActivityArgs(__workoutDetailsData)
        }
    }
}
