/*
 * Draws a single exercise row from a workout item. It uses the holder's colour and settings, takes
 * the title and thumbnail from the item, and turns off clicks and move handles.
 */
package workout.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import workout.format.ExerciseSettings
import workout.items.ExerciseItem

@Composable
fun ExerciseItemComposable(
    holder: WorkoutListAdapter.ExerciseViewHolder,
    item: WorkoutItem
) {

    // The item is cast to WorkoutExerciseItem, so any other subtype throws here.
    // WorkoutListAdapter calls this only for that subtype. A null thumbnail falls back to a fixed
    // placeholder image URL.
    ExerciseItem(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = Color(holder.color),
        photo = (item as WorkoutExerciseItem).imageThumbnail
            ?: "https://images.example/tasks/no-photo.jpg",
        title = item.title ?: "",
        settings = ExerciseSettings(item, holder.settings),
        onClick = noOpExerciseClick,
        showEndAction = true,
        showMoveItem = false,
    )
}
