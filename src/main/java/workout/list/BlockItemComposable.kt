/*
 * Draws a workout block row. It passes the item's name, or blank text when the name is null, and
 * the holder's colour to BlockItem, with fixed padding, the end action shown, and a no-op click.
 */
package workout.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import workout.items.BlockItem

@Composable
fun BlockItemComposable(
    holder: WorkoutListAdapter.ExerciseViewHolder,
    item: WorkoutItem
) =
    BlockItem(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color(holder.color),
        onClickCard = noOpBlockClick,
        name = item.name ?: "",
        showEndAction = true
    )
