/*
 * Lists the candidate exercises with every serie summarised through serieSummary, lets one be
 * highlighted, and confirms it to the caller. The only local state is the picked exercise. It is
 * remembered, not saved, and compared with == against each row, so any row equal to the pick is
 * highlighted. The theme's primary colour tints the highlight and the cancel text.
 */
package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.repository.SettingsRepository
import app.ui.DualTextRow
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import org.koin.compose.koinInject
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * Picks the exercise whose loads [exerciseSelected] takes (the clone-loads screen): the other
 * exercises with their series; confirm hands the picked one to [onResultCloneLoad], which stays
 * disabled until one is picked.
 */
@Composable
fun ExerciseSelectionScreen(
    onBackClick: () -> Unit,
    onResultCloneLoad: (WorkoutExerciseItem) -> Unit,
    exerciseSelected: WorkoutExerciseItem,
    listExercises: List<WorkoutExerciseItem>,
    settingsRepository: SettingsRepository = koinInject()
) {
    // Null until a row is tapped; a later tap replaces it, so at most one exercise is picked.
    var picked by remember { mutableStateOf<WorkoutExerciseItem?>(null) }
    // Read from the settings repository on every composition.
    val primary = settingsRepository.customAppRepository.getPrimaryColor()
    Column(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
        TopAppBarView.show(ToolbarConfig(titleText = stringResource(R.string.txt_load_import), isBack = true, onClickBack = onBackClick))
        // The receiving exercise's title, or empty text when it has none.
        Text(exerciseSelected.title.orEmpty(), style = titleTextStyle(), modifier = Modifier.padding(16.dp))
        // Takes the height left over, so the cancel and confirm row stays at the bottom.
        LazyColumn(Modifier.weight(1f)) {
            items(listExercises) { exercise ->
                Column(
                    Modifier.fillMaxWidth()
                        .background(if (exercise == picked) primary.copy(alpha = 0.2f) else Color.Transparent)
                        .clickable { picked = exercise }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text(exercise.title.orEmpty(), style = titleTextStyle())
                    // Every serie of a candidate is written out, so a row grows with its series.
                    exercise.series.forEach { serie ->
                        Text("${stringResource(R.string.txt_serie_count, serie.numberSerie)}: ${serieSummary(serie)}", style = bodyTextStyle())
                    }
                }
            }
        }
        // Confirm is disabled while nothing is picked, and its click still checks for null before
        // calling back.
        DualTextRow(
            leftText = stringResource(R.string.btn_txt_cancel),
            onClickLeft = onBackClick,
            rightText = stringResource(R.string.btn_txt_confirm),
            rightEnabled = picked != null,
            leftColor = primary.toArgb().toLong(),
            rightColor = settingsRepository.customAppRepository.getButtonTextColor().toArgb().toLong(),
            onClickRight = { picked?.let(onResultCloneLoad) }
        )
    }
}
