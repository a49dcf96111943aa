/*
 * Packs the arguments for the action to the historical sessions screen into a Bundle, keyed by
 * fixed strings that must match what the receiving side reads. It follows the same pattern as the
 * action to the workout details screen, but carries only the exercise, the executions and two
 * flags.
 */
package app.trainingsession.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToHistoricalSessionsFragment(
    val exercise: Exercise,
    val executions: Array<Execution>,
    val isEditable: Boolean,
    val hideEditComponents: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_historical_sessions_fragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Decided by the declared Exercise class, so an Exercise that is neither Parcelable nor
        // Serializable fails on every read of arguments.
        if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
            result.putParcelable("exercise", this.exercise as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
            result.putSerializable("exercise", this.exercise as Serializable)
        } else {
            throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only the array reference is stored here, so the array's contents are not checked or
        // converted at this point.
        result.putParcelableArray("executions", this.executions)
        result.putBoolean("isEditable", this.isEditable)
        result.putBoolean("hideEditComponents", this.hideEditComponents)
        return result
    }
}
