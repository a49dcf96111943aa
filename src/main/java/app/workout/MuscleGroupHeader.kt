/*
 * Lazy-list item that shows an exercise's muscle group set and muscle group as a padded title and
 * subtitle row.
 */
package app.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.galvetia.ui.ItemTextRow

class MuscleGroupHeader(
    private val item: WorkoutExerciseItem,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both fields must be non-null for header items; the !! operators throw
        // NullPointerException during composition otherwise.
        ItemTextRow(
            modifier = Modifier.padding(16.dp),
            title = item.muscleGroupSet!!,
            subtitle = item.muscleGroup!!,
        )
    }
}
