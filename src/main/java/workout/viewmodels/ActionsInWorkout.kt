/*
 * Bundles one workout action with a list of workout items into a single value.
 */
package workout.viewmodels

import app.workout2.WorkoutAction
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

internal data class ActionsInWorkout(val action: WorkoutAction, val items: List<WorkoutItem>)
