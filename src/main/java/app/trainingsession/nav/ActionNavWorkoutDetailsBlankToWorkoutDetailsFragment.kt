/*
 * Packs the arguments for one navigation action into a Bundle: actionId names the action resource,
 * and arguments writes each property under a fixed string key.
 * WorkoutDetailsFragmentArgs.fromBundle reads these same keys back with matching types, so
 * renaming or retyping a key on one side alone breaks the other. A new Bundle is built on each
 * read of arguments.
 */
package app.trainingsession.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionNavWorkoutDetailsBlankToWorkoutDetailsFragment(
    val exercise: Exercise,
    val title: String,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession>,
    val isEditable: Boolean,
    val hideValidate: Boolean,
    val hideEditComponents: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_nav_workout_details_blank_to_workout_details_fragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared Exercise class, not on the runtime object, so the same
        // branch is taken on every call, and Parcelable wins if Exercise implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
            result.putParcelable("exercise", this.exercise as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
            result.putSerializable("exercise", this.exercise as Serializable)
        } else {
            throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        // The executions and series arrays are passed straight in as Parcelable arrays, which only
        // compiles because Execution and HistoricalSession are Parcelable; fromBundle later casts
        // each element back.
        result.putParcelableArray("executions", this.executions)
        result.putParcelableArray("series", this.series)
        result.putBoolean("isEditable", this.isEditable)
        result.putBoolean("hideValidate", this.hideValidate)
        result.putBoolean("hideEditComponents", this.hideEditComponents)
        return result
    }
}
