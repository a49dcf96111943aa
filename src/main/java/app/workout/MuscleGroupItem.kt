/*
 * Renders a lazy-list section for one exercise, with a localized muscle-group heading above a
 * muscle-group graphic. The exercise's muscle group id is resolved through MuscleGroupType.fromId,
 * and only the resulting muscleGroup reaches the drawing component.
 */
package app.workout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.muscles.MuscleGroupType
import app.galvetia.ui.TrainingMuscleGroupComponent
import app.ui.theme.sectionTitleTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun LazyItemScope.MuscleGroupItem(exercise: WorkoutExerciseItem) {
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(
            text = stringResource(R.string.txt_muscle_group),
            style = sectionTitleTextStyle(),
        )
        // Padding on an empty Spacer leaves a 16dp vertical gap between the heading and the
        // graphic.
        Spacer(Modifier.padding(bottom = 16.dp))
        // The graphic fills the column width and is centered horizontally within it.
        TrainingMuscleGroupComponent(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            muscleGroup = MuscleGroupType.fromId(exercise.idMuscleGroup).muscleGroup,
        )
    }
}
