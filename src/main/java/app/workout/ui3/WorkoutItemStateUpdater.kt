/*
 * Opens the edit flow for a tapped workout list item by writing a config into one of two Compose
 * states. A block item fills blockState from its order and name. A super-serie item fills
 * superSerieState with show set, plus its order, name, number of series and rest time. Any other
 * WorkoutItem type changes neither state.
 */
package app.workout.ui3

import app.workout.edit.BlockEditConfig
import app.workout.edit.EditSuperSetConfig
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class WorkoutItemStateUpdater(
  private val blockState: MutableState<BlockEditConfig?>,
  private val superSerieState: MutableState<EditSuperSetConfig?>
) : (WorkoutItem) -> Unit {
  override fun invoke(item: WorkoutItem) {
    when (item) {
      is WorkoutBlockItem -> {
        // The two trailing true values are passed by position, so their meaning depends on
        // BlockEditConfig's parameter order.
        blockState.value = BlockEditConfig(
          item.order,
          item.name,
          true,
          true
        )
      }
      is WorkoutSuperSerieItem -> {
        superSerieState.value = EditSuperSetConfig(
          show = true,
          order = item.order,
          name = item.name,
          numberOfSeries = item.numberOfSeries,
          restTime = item.restTime
        )
      }
    }
  }
}
