/*
 * Opens the matching edit dialog for a tapped workout list item by writing a config with show set
 * into shared state. Blocks fill blockEditState and super series fill superSerieEditState, each
 * built from the item's order and name. Any other item type leaves both states unchanged.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.edit.BlockEditConfig
import app.workout.edit.EditSuperSetConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class WorkoutItemClickLambda(
    private val blockEditState: MutableState<BlockEditConfig?>,
    private val superSerieEditState: MutableState<EditSuperSetConfig?>
) : Function1<WorkoutItem, Unit> {
    override fun invoke(item: WorkoutItem) {
        when (item) {
            is WorkoutBlockItem -> {
                // The block's order becomes the dialog index, and isEdit is true for every block
                // tap.
                blockEditState.value = BlockEditConfig(
                    index = item.order,
                    name = item.name,
                    show = true,
                    isEdit = true
                )
            }

            is WorkoutSuperSerieItem -> {
                // numberOfSeries is passed as rounds, so a super serie with 4 series opens with 4
                // rounds.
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
