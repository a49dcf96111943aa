/*
 * Renders the detail view of one exercise as one scrolling list: a top bar always, then either a
 * loading item or the image, title, tabs and the rows of the selected tab. Two pieces of
 * remembered state drive it: selectedTab, which ExerciseTabs receives and which picks the rows
 * built below, and showDialog, which the serie rows and the start button receive and which
 * ExerciseDialog reads after the list.
 */
package app.workout

import app.workout.navigation.ExerciseForDetailExerciseScreen
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R

@Composable
fun ExerciseScreen(
    onBackClick: () -> Unit,
    isLoading: Boolean,
    workoutId: Long,
    exerciseUi: ExerciseForDetailExerciseScreen,
    settings: RegionalConfigurationDataSettings,
    onClickNavToHistorical: () -> Unit,
    modifier: Modifier = Modifier
) {
    val showDialog = remember {
        mutableStateOf(false)
    }
    // Computed once per composition and passed to every serie row, so all rows share the same
    // superserie flag.
    val isSuperserie = exerciseUi.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE
    // Index of the selected tab
    val selectedTab = remember {
        mutableStateOf(0)
    }

    LazyColumn(
        modifier = modifier.background(colorResource(R.color.white))
    ) {
        item { ExerciseTopBar(onBackClick, onClickNavToHistorical, workoutId) }
        if (isLoading) {
            item { ExerciseLoading(workoutId) }
        } else {
            item { ExerciseImage(exerciseUi) }
            item { ExerciseTitle(exerciseUi) }
            item { ExerciseTabs(workoutId, selectedTab) }
            item(content = smallSpacer)
            // Only indexes 0 and 1 add content; any other value leaves just the tab bar and the
            // two spacers.
            when (selectedTab.value) {
                0 -> {
                    val series = exerciseUi.series
                    items(series) { serie ->
                        ExerciseSerieItem(serie, isSuperserie, settings, workoutId, showDialog)
                    }
                    item { ExerciseStartButton(exerciseUi, workoutId, showDialog) }
                    item { ExerciseSummary(exerciseUi) }
                }
                // Shows only sections that have data: null or blank text hides the description and
                // observations, a level of -1 hides the level, and the video needs both a URL and
                // an image.
                1 -> {
                    if (!exerciseUi.description.isNullOrBlank()) {
                        item { ExerciseDescription(exerciseUi) }
                    }
                    if (!exerciseUi.observations.isNullOrBlank()) {
                        item { ExerciseObservations(exerciseUi) }
                    }
                    if (exerciseUi.level != -1) {
                        item { ExerciseLevel(exerciseUi) }
                    }
                    if (!exerciseUi.videoUrl.isNullOrBlank() && !exerciseUi.videoImage.isNullOrBlank()) {
                        item { ExerciseVideo(exerciseUi) }
                    }
                }
            }
            item(content = bottomSpacer)
        }
    }

    // Composed after the list, so it exists in both the loading and loaded states; confirming
    // flips showDialog, which hides the dialog when it is shown.
    ExerciseDialog(
        show = showDialog.value,
        message = stringResource(R.string.txt_must_workout_assigned),
        confirm = stringResource(R.string.txt_ok),
        workoutId = workoutId,
        onConfirm = { showDialog.value = !showDialog.value }
    )
}
