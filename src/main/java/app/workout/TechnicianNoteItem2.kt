/*
 * Shows a lazy-list section with a localized technician-note heading, followed by the exercise's
 * staff observation in body style, padded 16dp at the sides and 24dp above.
 */
package app.workout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.sectionTitleTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun LazyItemScope.TechnicianNoteItem2(exercise: WorkoutExerciseItem) {
    Column(Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(
            text = stringResource(R.string.txt_technician_note),
            style = sectionTitleTextStyle(),
        )
        // The !! assumes observationStaff is non-null, so callers must add this item only for
        // exercises that have one; otherwise composition throws NullPointerException.
        Text(
            text = exercise.observationStaff!!,
            modifier = Modifier.padding(top = 16.dp),
            style = bodyTextStyle(),
        )
    }
}
