/*
 * Shows one exercise's series as rows and routes every change to DetailExerciseEditableViewModel.
 * Adding and deleting go through its addSerie and deleteSerie extensions, value edits through
 * UpdateSerieCoroutine with a BraroViaResult, and rest time through UpdateControlTimeJob. All are
 * launched on the view model's scope. Three local flags (serieOptions, serieToEdit, editRest)
 * choose which dialog is open, and each handler clears its flag before acting. The screen redraws
 * from exerciseUiStateFlow, while both ways back return the view model's currentExercise rather
 * than the drawn copy.
 */
package app.workout.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import app.picker.Time
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.workout.edit.BraroViaResult
import app.workout2.WorkoutAction
import app.workout2.renderOptions
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import kotlinx.coroutines.launch
import theme.bodyTextStyle
import theme.titleTextStyle
import workout.viewmodels.DetailExerciseEditableViewModel
import workout.viewmodels.UpdateControlTimeJob
import workout.viewmodels.UpdateSerieCoroutine
import workout.viewmodels.addSerie
import workout.viewmodels.deleteSerie

/**
 * One exercise's series as the member edits them (WorkoutSeriesScreen's content): a serie's
 * options (edit its volume, intensity and effort; clone another serie's values onto it; delete
 * it), add a serie, the rest time, the history and the rest timer. Back hands the edited exercise
 * to [onExerciseSelected]; [isReadOnly] leaves out adding and deleting series.
 */
@Composable
fun ExerciseDetail(
    onExerciseSelected: (WorkoutExerciseItem) -> Unit,
    exerciseState: DetailExerciseEditableViewModel,
    isReadOnly: Boolean,
    showHeader: Boolean,
    onSeriesSelected: (WorkoutSeries) -> Unit,
    onHistoricalClicked: (String, String) -> Unit,
    onTimeSelector: (Time) -> Unit,
) {
    val uiState by exerciseState.exerciseUiStateFlow.collectAsState()
    // Until the flow carries an exercise, the view model's currentExercise is drawn.
    val exercise = uiState.exercise ?: exerciseState.currentExercise
    // The view model edits series in place: the rows show a copy taken at each state, so they follow.
    val series = exercise.series.map { it.copy() }
    // The view model's scope lets a launched change finish even after this screen or its dialog
    // leaves composition.
    val scope = exerciseState.viewModelScope
    // The serie whose options menu is open, or null when it is closed.
    var serieOptions by remember { mutableStateOf<WorkoutSeries?>(null) }
    // The serie open in the values dialog, set only from the options menu's Edit.
    var serieToEdit by remember { mutableStateOf<WorkoutSeries?>(null) }
    var editRest by remember { mutableStateOf(false) }
    // Cloning and deleting need a second serie, e.g. an exercise with one serie gets only Edit.
    val severalSeries = series.size > 1

    Column(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
        // The toolbar arrow returns currentExercise, the same as the system back handler below.
        TopAppBarView.show(
            ToolbarConfig(
                titleText = exercise.title ?: exercise.name,
                isBack = true,
                onClickBack = { onExerciseSelected(exerciseState.currentExercise) }
            )
        )
        LazyColumn(Modifier.weight(1f)) {
            // The description row appears only when asked for and when the text is not blank.
            if (showHeader && !exercise.description.isNullOrBlank()) {
                item { Text(exercise.description.orEmpty(), style = bodyTextStyle(), modifier = Modifier.padding(16.dp)) }
            }
            // Each row opens the options dialog for its own serie, one of the copies made above.
            items(series) { serie ->
                Row(
                    Modifier.fillMaxWidth().clickable { serieOptions = serie }.padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text(stringResource(R.string.txt_serie_count, serie.numberSerie), style = titleTextStyle(), modifier = Modifier.weight(1f))
                    Text(serieSummary(serie), style = bodyTextStyle())
                }
            }
            item {
                Row(Modifier.fillMaxWidth().clickable { editRest = true }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Text(stringResource(R.string.txt_rest_time_title), style = titleTextStyle(), modifier = Modifier.weight(1f))
                    // Rest is shown as raw seconds, e.g. 90 stays 90 rather than 1:30.
                    Text(stringResource(R.string.txt_rest_seconds, exercise.restTime), style = bodyTextStyle())
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            // Adding is offered only when editable and while the exercise has fewer than 50
            // series.
            if (!isReadOnly && exercise.series.size < 50) {
                TextButton(onClick = { scope.launch { exerciseState.addSerie() } }) { Text(stringResource(R.string.txt_add_series)) }
            }
            // History gets the exercise id as text and the title, or an empty title when there is
            // none.
            TextButton(onClick = { onHistoricalClicked(exercise.idExercise.toString(), exercise.title.orEmpty()) }) {
                Text(stringResource(R.string.txt_show_history))
            }
            // Splits the rest seconds into hours, minutes and seconds: 3725 gives 3725 / 3600 = 1,
            // 3725 % 3600 / 60 = 125 / 60 = 2 and 3725 % 60 = 5, i.e. 1 h 2 min 5 s.
            TextButton(onClick = {
                val rest = exercise.restTime
                onTimeSelector(Time(rest / 3600, rest % 3600 / 60, rest % 60))
            }) { Text(stringResource(R.string.txt_timer)) }
        }
    }

    // System back returns the same exercise as the toolbar arrow, so either way out yields the
    // same result.
    BackHandler { onExerciseSelected(exerciseState.currentExercise) }

    serieOptions?.let { serie ->
        Dialog(onDismissRequest = { serieOptions = null }) {
            Column(Modifier.background(colorResource(R.color.white))) {
                // linkedMapOf keeps the order Edit, Clone, Delete. The flag beside each comes from
                // severalSeries and isReadOnly, e.g. Delete needs two or more series and an
                // editable exercise.
                renderOptions(
                    linkedMapOf(
                        WorkoutAction.EDIT to true,
                        WorkoutAction.CLONE_SERIE to severalSeries,
                        WorkoutAction.DELETE to (severalSeries && !isReadOnly)
                    )
                ) { action ->
                    serieOptions = null
                    // The options dialog is already closed. Edit opens the values dialog, Clone
                    // hands the serie to onSeriesSelected, and Delete removes it by its number.
                    when (action) {
                        WorkoutAction.EDIT -> serieToEdit = serie
                        WorkoutAction.CLONE_SERIE -> onSeriesSelected(serie)
                        WorkoutAction.DELETE -> scope.launch { exerciseState.deleteSerie(serie.numberSerie) }
                        else -> Unit
                    }
                }
            }
        }
    }

    serieToEdit?.let { serie ->
        SerieValuesDialog(serie, onDismiss = { serieToEdit = null }) { edited ->
            serieToEdit = null
            // The values dialog closes first; the update object is then built and invoked on the
            // view model's scope.
            scope.launch { UpdateSerieCoroutine(exerciseState, edited)() }
        }
    }

    if (editRest) {
        // Remembered inside the if, so the field restarts from the current rest each time the
        // dialog opens.
        var seconds by remember { mutableStateOf(exercise.restTime.toString()) }
        Dialog(onDismissRequest = { editRest = false }) {
            Column(Modifier.background(colorResource(R.color.white)).padding(16.dp)) {
                Text(stringResource(R.string.txt_rest_time_title), style = titleTextStyle())
                // Non-digits are dropped as typed, so the field holds only digits or nothing.
                OutlinedTextField(value = seconds, onValueChange = { seconds = it.filter(Char::isDigit) })
                // An empty field, or a number too large for Int, parses as null and saves 0.
                // Otherwise the seconds are split as for the timer, e.g. 90 becomes 0 h 1 min 30
                // s.
                TextButton(onClick = {
                    editRest = false
                    val total = seconds.toIntOrNull() ?: 0
                    scope.launch { UpdateControlTimeJob(exerciseState, Time(total / 3600, total % 3600 / 60, total % 60))() }
                }) { Text(stringResource(R.string.btn_txt_save)) }
            }
        }
    }
}

/** "12 reps · 40 kg · RIR 2": each value with its unit, the ones not set omitted. */
@Composable
internal fun serieSummary(serie: WorkoutSeries): String = listOfNotNull(
    serie.volumenValue?.takeIf { it.isNotBlank() }?.let { "$it ${serie.volumenType?.let { t -> stringResource(t.abbreviation) }.orEmpty()}" },
    serie.intensityValue?.takeIf { it.isNotBlank() }?.let { "$it ${serie.intensityType?.let { t -> stringResource(t.abbreviation) }.orEmpty()}" },
    serie.effortValue?.takeIf { it.isNotBlank() }?.let { "${serie.effortType?.let { t -> stringResource(t.resourceString) }.orEmpty()} $it" },
).joinToString(" · ") { it.trim() }

/** Edits one serie's volume, intensity and effort, each a value and its unit. */
@Composable
private fun SerieValuesDialog(serie: WorkoutSeries, onDismiss: () -> Unit, onSave: (BraroViaResult) -> Unit) {
    // Each value starts from the serie and each unit from its type. An unset unit falls back to
    // repetitions, kilograms or reps in reserve, so every unit button has a label.
    var volume by remember { mutableStateOf(serie.volumenValue.orEmpty()) }
    var volumeType by remember { mutableStateOf(serie.volumenType ?: WorkoutVolumenType.REPETITIONS) }
    var intensity by remember { mutableStateOf(serie.intensityValue.orEmpty()) }
    var intensityType by remember { mutableStateOf(serie.intensityType ?: WorkoutIntensityType.KILOGRAMS) }
    var effort by remember { mutableStateOf(serie.effortValue.orEmpty()) }
    var effortType by remember { mutableStateOf(serie.effortType ?: WorkoutEffortType.REPS_IN_RESERVE) }
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.background(colorResource(R.color.white)).padding(16.dp)) {
            Text(stringResource(R.string.txt_serie_count, serie.numberSerie), style = titleTextStyle())
            // Each row offers every constant of its enum as a unit, labelled by its resource
            // string.
            ValueWithUnit(R.string.txt_serie_volume, volume, { volume = it }, volumeType.resourceString, WorkoutVolumenType.values().map { it to it.resourceString }) { volumeType = it }
            ValueWithUnit(R.string.txt_serie_intensity, intensity, { intensity = it }, intensityType.resourceString, WorkoutIntensityType.values().map { it to it.resourceString }) { intensityType = it }
            ValueWithUnit(R.string.txt_serie_effort, effort, { effort = it }, effortType.resourceString, WorkoutEffortType.values().map { it to it.resourceString }) { effortType = it }
            Row {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.btn_txt_cancel)) }
                TextButton(onClick = {
                    // A blank value keeps no unit, as the serie had none.
                    onSave(
                        BraroViaResult(
                            serie.idWorkoutExercise, serie.numberSerie,
                            volume.trim().ifBlank { null }, volumeType.takeIf { volume.isNotBlank() },
                            intensity.trim().ifBlank { null }, intensityType.takeIf { intensity.isNotBlank() },
                            effort.trim().ifBlank { null }, effortType.takeIf { effort.isNotBlank() }
                        )
                    )
                }) { Text(stringResource(R.string.btn_txt_save)) }
            }
        }
    }
}

/**
 * One text field with a unit button beside it. The button opens a dropdown of units, and a choice
 * closes the menu before reaching onUnit. The caller owns the text and the unit; only the menu's
 * open flag lives here. label, unitLabel and each unit's text are string resource ids.
 */
@Composable
private fun <T> ValueWithUnit(
    label: Int,
    value: String,
    onValue: (String) -> Unit,
    unitLabel: Int,
    units: List<Pair<T, Int>>,
    onUnit: (T) -> Unit
) {
    var open by remember { mutableStateOf(false) }
    Row(Modifier.padding(top = 8.dp)) {
        OutlinedTextField(value = value, onValueChange = onValue, label = { Text(stringResource(label)) }, modifier = Modifier.weight(1f))
        TextButton(onClick = { open = true }) { Text(stringResource(unitLabel)) }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            units.forEach { (unit, text) ->
                DropdownMenuItem(onClick = { open = false; onUnit(unit) }) { Text(stringResource(text)) }
            }
        }
    }
}
