/*
 * Rebuilds the workout details arguments from a Bundle, reading the keys that
 * ActionNavWorkoutDetailsBlankToWorkoutDetailsFragment writes. The exercise, title, executions and
 * series are required: a missing key or a null value throws IllegalArgumentException. The three
 * flags are optional and fall back to defaults. Each value is read and checked in constructor
 * order, so the first bad argument stops the read.
 */
package app.trainingsession.nav

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import androidx.navigation.NavArgs
import java.io.Serializable

data class WorkoutDetailsFragmentArgs(
    val exercise: Exercise,
    val title: String,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession>,
    val isEditable: Boolean,
    val hideValidate: Boolean,
    val hideEditComponents: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsFragmentArgs {
            // Set before any read so that the app's own Parcelable and Serializable classes can be
            // unmarshalled from the Bundle.
            bundle.setClassLoader(WorkoutDetailsFragmentArgs::class.java.classLoader)
            val __exercise : Exercise?
            if (bundle.containsKey("exercise")) {
                if (Parcelable::class.java.isAssignableFrom(Exercise::class.java) ||
                        Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
                    // bundle.get returns whatever was stored under the key, and the cast throws
                    // ClassCastException if that is not an Exercise.
                    __exercise = bundle.get("exercise") as Exercise?
                } else {
                    throw UnsupportedOperationException(Exercise::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value, so having the key is not enough.
                if (__exercise == null) {
                    throw IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __executions : Array<Execution>?
            if (bundle.containsKey("executions")) {
                val executions = bundle.getParcelableArray("executions")
                // Each element is cast to Execution into a new typed array. An empty array passes
                // as an empty array, and an element of another type throws ClassCastException.
                __executions = executions?.map { it as Execution }?.toTypedArray()
                if (__executions == null) {
                    throw IllegalArgumentException("Argument \"executions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"executions\" is missing and does not have an android:defaultValue")
            }
            val __series : Array<HistoricalSession>?
            if (bundle.containsKey("series")) {
                val series = bundle.getParcelableArray("series")
                // Same conversion as executions, with a null array rejected just after.
                __series = series?.map { it as HistoricalSession }?.toTypedArray()
                if (__series == null) {
                    throw IllegalArgumentException("Argument \"series\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"series\" is missing and does not have an android:defaultValue")
            }
            val __isEditable : Boolean
            // A missing key means editable (true). The action class shown always writes all three
            // flags, so these defaults only apply to Bundles built some other way.
            if (bundle.containsKey("isEditable")) {
                __isEditable = bundle.getBoolean("isEditable")
            } else {
                __isEditable = true
            }
            val __hideValidate : Boolean
            if (bundle.containsKey("hideValidate")) {
                __hideValidate = bundle.getBoolean("hideValidate")
            } else {
                // When the key is absent, hideValidate defaults to false, so the validate control
                // stays visible.
                __hideValidate = false
            }
            val __hideEditComponents : Boolean
            if (bundle.containsKey("hideEditComponents")) {
                __hideEditComponents = bundle.getBoolean("hideEditComponents")
            } else {
                // When the key is absent, hideEditComponents defaults to false, so the edit
                // components are shown.
                __hideEditComponents = false
            }
            // After the null checks above, the nullable locals are smart-cast to non-null and
            // passed in the primary constructor's order.
            return WorkoutDetailsFragmentArgs(__exercise, __title, __executions, __series,
                    __isEditable, __hideValidate, __hideEditComponents)
        }
    }
}
