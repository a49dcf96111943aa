/*
 * Does the same dispatch as WorkoutItemClickLambda, but writes into non-nullable states. A block
 * item publishes a BlockEditConfig with show and isEdit set. A super serie item publishes an
 * EditSuperSetConfig with its order, name, series count and rest time. Any other item type is
 * ignored.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.edit.BlockEditConfig
import app.workout.edit.EditSuperSetConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class WorkoutItemSelectLambda(
    private val blockEditState: MutableState<BlockEditConfig>,
    private val superSerieEditState: MutableState<EditSuperSetConfig>
) : Function1<WorkoutItem, Unit> {
    override fun invoke(item: WorkoutItem) {
        when (item) {
            is WorkoutBlockItem -> {
                // Blocks picked here open the rename dialog at once.
                blockEditState.value = BlockEditConfig(
                    index = item.order,
                    name = item.name,
                    show = true,
                    isEdit = true
                )
            }

            is WorkoutSuperSerieItem -> {
                // The item's order is stored as position here, while the block branch stores the
                // same field as index.
                superSerieEditState.value = EditSuperSetConfig(
                    show = true,
                    position = item.order,
                    name = item.name,
                    rounds = item.numberOfSeries,
                    restTime = item.restTime
                )
            }

            else -> {}
        }
    }
}
