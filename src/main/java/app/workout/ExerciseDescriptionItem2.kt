/*
 * Renders one lazy-list entry that shows a localized section title followed by the exercise's
 * description text, indented 16 dp on both sides.
 */
package app.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.bodyTextStyle
import app.ui.sectionTitleStyle

class ExerciseDescriptionItem2(
    private val exerciseItem: WorkoutExerciseItem
) {

    /**
     * Call this from a LazyColumn item block with that item's scope; the entry is a column with
     * its children aligned to the start edge.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.txt_exercise_description),
                style = sectionTitleStyle()
            )

            // The description must be non-null when this runs, because the !! throws a
            // NullPointerException otherwise.
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = exerciseItem.description!!,
                style = bodyTextStyle()
            )

            // A Spacer with only bottom padding takes up 8 dp of height, leaving a gap under the
            // description before the next list entry.
            Spacer(modifier = Modifier.padding(bottom = 8.dp))

        }
    }
}
