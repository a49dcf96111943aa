/*
 * Lays out an exercise detail screen as a scaffold. The caller supplies the bottom bar, and the
 * body is a lazy list filled by WorkoutExerciseLazyList. Screen-local state is remembered here and
 * handed to the list builder as mutable state objects, so the list reads and writes it across
 * recompositions. That state is the selected index, the sheet-open flag, the observation text, the
 * rest time and the scroll position. The system back press goes to the same callback as the
 * on-screen back button.
 */
package app.workout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import liststate.rememberListState
import app.picker.TimeValue
import timeutils.parseRestTime

@Composable
fun ExerciseDetailScreen(
    modifier: Modifier = Modifier,
    isLoadingMode: Boolean = true,
    isExpanded: Boolean,
    timestamp: Long,
    settings: RegionalConfigurationDataSettings,
    exercise: WorkoutExerciseItem,
    isEditable: Boolean,
    isLapEnabled: Boolean,
    showLaps: Boolean,
    onSaveObservations: (String) -> Unit,
    onSaveChangesTimeControl: (TimeValue) -> Unit,
    onClickBack: () -> Unit,
    onClickQr: () -> Unit,
    onClickSync: () -> Unit,
    onSeriesChanged: ((series: WorkoutSeries) -> Unit)? = null,
    onClickActionSection: (WorkoutSeries) -> Unit,
    onClickHistorical: () -> Unit,
    contenBottomBar: @Composable () -> Unit
) {
    // The list content receives the state object itself, not its value, so writes made inside the
    // list trigger recomposition here.
    val isBottomSheetOpen = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableStateOf(0) }
    // A null observation starts the field as empty text. Because remember has no key, a later
    // change of exercise does not reset this value.
    val exerciseObservationText = remember { mutableStateOf(exercise.observationMember ?: "") }
    // Parsed once, on first composition, from the exercise's rest time. Like the observation text,
    // it is not re-parsed if a different exercise is passed in later.
    val restTime = remember { mutableStateOf(parseRestTime(exercise.restTime)) }
    val listState = rememberListState()
    // The scaffold's padding values are applied to the list so its last rows are not covered by
    // the caller's bottom bar.
    Scaffold(
        bottomBar = { contenBottomBar() }
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier
                .padding(paddingValues)
                .background(colorResource(R.color.white)),
            state = listState,
            content = WorkoutExerciseLazyList(
                exercise = exercise,
                isLoadingMode = isLoadingMode,
                isExpanded = isExpanded,
                selectedIndex = selectedIndex,
                exerciseObservationText = exerciseObservationText,
                onClickBack = onClickBack,
                onClickQr = onClickQr,
                onClickSync = onClickSync,
                settings = settings,
                isLapEnabled = isLapEnabled,
                timestamp = timestamp,
                showLaps = showLaps,
                onSeriesChanged = onSeriesChanged,
                isBottomSheetOpen = isBottomSheetOpen,
                onClickHistorical = onClickHistorical,
                durationMillis = 500,
                onSaveObservations = onSaveObservations,
                onSaveChangesTimeControl = onSaveChangesTimeControl,
                onClickActionSection = onClickActionSection,
                listState = listState,
                isEditable = isEditable,
                restTime = restTime
            )
        )
    }
    // While this screen is composed, the system back gesture is intercepted and handled exactly
    // like the back button.
    BackHandler { onClickBack() }
}
