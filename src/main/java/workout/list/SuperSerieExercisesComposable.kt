/*
 * Draws each exercise of a superserie as its own row, with a divider after each one. It is used as
 * the content slot of SuperSerieHeaderComposable.
 */
package workout.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import components.HorizontalDivider
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workout.format.ExerciseSettings
import workout.items.SuperSerieExerciseItem

@Composable
fun SuperSerieExercisesComposable(
    item: WorkoutItem,
    holder: WorkoutListAdapter.ExerciseViewHolder
) {

    // Casts to WorkoutSuperSerieItem, so any other item throws here.
    val superserie = item as WorkoutSuperSerieItem
    // The index is unused, and exercises are drawn in list order. An empty list draws nothing.
    // Each row uses the holder's colour and settings, has its number, selection state, move handle
    // and body background turned off, and ignores clicks.
    superserie.exercises.forEachIndexed { _, exercise ->
        SuperSerieExerciseItem(
            color = Color(holder.color),
            photo = exercise.imageThumbnail
                ?: "https://images.example/tasks/no-photo.jpg",
            title = exercise.title ?: "",
            settings = ExerciseSettings(exercise, holder.settings),
            showEndAction = true,
            showMoveItem = false,
            showBodyBackground = false,
            showNumber = false,
            state = exercise.state,
            showSelectedState = false,
            onClick = noOpSuperSerieExerciseClick,
        )

        // The divider follows every exercise, including the last one.
        HorizontalDivider()
    }
}
