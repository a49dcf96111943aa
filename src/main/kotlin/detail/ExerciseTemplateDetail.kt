/*
 * Draws a scrolling column: a header row with a back button, the exercise's title and a history
 * link, then, unless loading, the exercise's non-empty texts and one line per series. Every tap
 * goes straight to a lambda from the caller.
 */
package detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.navigation.ExerciseForDetailExerciseScreen
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * One exercise of a workout template: its name, muscle group, description and observations,
 * its series (volume and intensity as the template sets them), and the way to its history.
 * [actionColor] is the colour of the actions.
 */
@Composable
fun ExerciseTemplateDetail(
    onBackClick: () -> Unit,
    isLoading: Boolean,
    actionColor: Color,
    settings: RegionalConfigurationDataSettings,
    onClickNavToHistorical: () -> Unit,
    exercise: ExerciseForDetailExerciseScreen,
    modifier: Modifier = Modifier
) {
    // The whole column scrolls, so long descriptions and many series stay reachable on small
    // screens.
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text("<") }
            // The title is used if present, then the name; with neither, the header text is empty,
            // and weight(1f) lets it fill the space between the two buttons.
            Text(exercise.title ?: exercise.name.orEmpty(), style = titleTextStyle(), modifier = Modifier.weight(1f))
            TextButton(onClick = onClickNavToHistorical) { Text(stringResource(R.string.txt_exercise_history), color = actionColor) }
        }
        // While loading, only the header and a spinner are drawn: the early return leaves the
        // Column lambda and skips the texts and the series.
        if (isLoading) {
            CircularProgressIndicator(color = actionColor, modifier = Modifier.padding(16.dp))
            return@Column
        }
        // The order is fixed: muscle group, description, staff notes, member notes. Null or blank
        // entries are dropped, so no empty gap is drawn.
        val texts = listOf(exercise.muscleGroup, exercise.description, exercise.observationsStaff, exercise.observationsMember)
        texts.filterNot { it.isNullOrBlank() }.forEach {
            Text(it!!, style = bodyTextStyle(), modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        }
        exercise.series.forEach { serie ->
            val values = listOfNotNull(serie.volumenValue, serie.intensityValue, serie.effortValue).joinToString(" · ")
            // Each series shows its number and its non-null values joined by a middle dot. For
            // example, number 2 with volume "12", intensity "60 kg" and no effort gives "2. 12 ·
            // 60 kg".
            Text("${serie.numberSerie}. $values", style = bodyTextStyle(), modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        }
    }
}
