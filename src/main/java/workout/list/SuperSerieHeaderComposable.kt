/*
 * Draws a superserie card from a workout item. It shows the item's name, series count, rest time
 * and exercise count, disables its clicks, and nests the superserie's exercises as the card's
 * content.
 */
package workout.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workout.items.SuperSerieHeader

/**
 * Passing item as WorkoutSuperSerieItem in seriesNumber smart-casts item for the arguments that
 * follow, which is why restTime and exercises need no cast of their own. Any other subtype throws
 * at that cast.
 */
@Composable
fun SuperSerieHeaderComposable(
    holder: WorkoutListAdapter.ExerciseViewHolder,
    item: WorkoutItem,
) =

    SuperSerieHeader(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color(holder.color),
        name = item.name ?: "",
        seriesNumber = (item as WorkoutSuperSerieItem).numberOfSeries,
        rest = item.restTime,
        exercisesSize = item.exercises.size,
        onClick = noOpSuperSerieHeaderClick,
        endAction = noOpSuperSerieEndAction,
        showEndAction = true,
        showMoveItem = false,
        // The header hosts the list of exercises of the superserie
        content = { SuperSerieExercisesComposable(item, holder) }
    )
