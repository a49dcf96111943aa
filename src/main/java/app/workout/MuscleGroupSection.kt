/*
 * Renders the muscle-group block of the exercise detail list and can be used directly as lazy-item
 * content. The block is a full-width column with a localized subtitle and, below it, an image. The
 * image is chosen by mapping the exercise's muscle group type through MuscleGroup.fromType.
 */
package app.workout

import androidx.compose.foundation.layout.Arrangement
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
import com.proyecto.sportclub.custom.R
import app.workout.navigation.ExerciseForDetailExerciseScreen
import app.galvetia.ui.ResourceIcon
import musclegroup.MuscleGroup
import theme.subtitleTextStyle

class MuscleGroupSection(
    private val muscleGroup: ExerciseForDetailExerciseScreen
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        scope.apply {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.txt_muscle_group),
                    style = subtitleTextStyle()
                )
                // The spacer gets its size from bottom padding alone, giving a 16 dp gap between
                // the title and the image.
                Spacer(modifier = Modifier.padding(bottom = 16.dp))
                // align comes from the column's scope and centers the icon horizontally within the
                // padded column.
                ResourceIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    resource = MuscleGroup.fromType(muscleGroup.muscleGroupType).image
                )
            }
        }
    }
}
