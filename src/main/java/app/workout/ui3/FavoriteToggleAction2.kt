/*
 * Forwards a favorite tap on a self-assigned list entry to either the workout or the program
 * callback, passing the entry's id and its current isFavorite flag.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedWorkoutType
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedProgram
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import kotlin.jvm.internal.Lambda

internal class FavoriteToggleAction2(
    private val item: SelfAssignedListItem,
    private val onFavoriteWorkout: (String, Boolean) -> Unit,
    private val onFavoriteProgram: (String, Boolean) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Only the WORKOUT type goes to the workout callback; every other type is cast to
        // SelfAssignedProgram, and that cast throws if the item's class does not match its type.
        if (item.type == SelfAssignedWorkoutType.WORKOUT) {
            val selfAssignedWorkout = (item as SelfAssignedWorkout)
            onFavoriteWorkout.invoke(
                selfAssignedWorkout.id,
                selfAssignedWorkout.isFavorite
            )
        } else {
            val selfAssignedProgram = (item as SelfAssignedProgram)
            onFavoriteProgram.invoke(
                selfAssignedProgram.id,
                selfAssignedProgram.isFavorite
            )
        }
    }
}
