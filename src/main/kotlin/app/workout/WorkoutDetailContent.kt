/*
 * Lays out a header row, then a body picked from the load state, then an action area. The body
 * checks loading first and missing data second. So a spinner hides any earlier data, and the retry
 * button appears only once loading has stopped with no data. The list takes the leftover height,
 * which keeps the action buttons on screen. All state lives with the caller: the favourite,
 * assigned and loading flags come in as parameters, and taps only call back.
 */
package app.workout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import app.workout.navigation.ExerciseForDetailExerciseScreen
import app.workout.navigation.toExerciseForDetail
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.BookingDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * A workout as the preview shows it: its name, description and items (blocks, super-series and
 * exercises, each exercise opening its detail), the favourite switch, and the actions: assign it,
 * or delete it when it is the member's own ([showSharedButton]). Without data it offers a retry.
 */
@Composable
fun WorkoutDetailContent(
    containerColor: Color,
    contentColor: Color,
    onBackClick: () -> Unit,
    urlImage: String?,
    isLoading: Boolean,
    onFavoriteClick: (Boolean) -> Unit,
    onShowDetailExercise: (ExerciseForDetailExerciseScreen) -> Unit,
    onAssignWorkoutClick: () -> Unit,
    showSharedButton: Boolean,
    onClickDelete: () -> Unit,
    onRetry: () -> Unit,
    isWorkoutFavorite: Boolean,
    isAssignedWorkout: Boolean,
    workoutData: WorkoutUiData?,
    settings: BookingDataSettings
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text("<") }
            // Falls back to an empty name while data is missing, so the header keeps its shape
            // during loading and retry.
            Text(workoutData?.name.orEmpty(), style = titleTextStyle(), modifier = Modifier.weight(1f))
            // Hands on the negated flag, which is the state wanted after the tap; the star only
            // changes when the caller passes a new isWorkoutFavorite.
            TextButton(onClick = { onFavoriteClick(!isWorkoutFavorite) }) {
                Text(
                    (if (isWorkoutFavorite) "★ " else "☆ ") + stringResource(R.string.txt_mark_favorite),
                    color = containerColor
                )
            }
        }
        when {
            isLoading -> CircularProgressIndicator(color = containerColor, modifier = Modifier.padding(16.dp))
            workoutData == null -> TextButton(onClick = onRetry) { Text(stringResource(R.string.btn_txt_try_again)) }
            else -> LazyColumn(Modifier.weight(1f)) {
                workoutData.description?.takeIf { it.isNotBlank() }?.let { description ->
                    item { Text(description, style = bodyTextStyle(), modifier = Modifier.padding(16.dp)) }
                }
                // Each element is drawn by its type: a block as a heading (its title, else its
                // name), a super serie as its name with its exercises under it, and an exercise as
                // a tappable row.
                items(workoutData.details) { item ->
                    when (item) {
                        is WorkoutBlockItem -> Text(
                            item.title ?: item.name.orEmpty(),
                            style = titleTextStyle(),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                        is WorkoutSuperSerieItem -> Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                            Text(item.name.orEmpty(), style = titleTextStyle())
                            // The super serie's exercises sit inside its one lazy item, not as
                            // items of their own.
                            item.exercises.forEach { ExerciseRow(it, onShowDetailExercise) }
                        }
                        is WorkoutExerciseItem -> ExerciseRow(item, onShowDetailExercise)
                    }
                }
            }
        }
        // Actions need loading to be finished, data to be present and the workout not yet
        // assigned; an assigned workout shows neither delete nor assign.
        if (!isLoading && workoutData != null && !isAssignedWorkout) {
            // Delete is added above assign only when showSharedButton is true.
            if (showSharedButton) {
                TextButton(onClick = onClickDelete, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.btn_txt_delete), color = containerColor)
                }
            }
            // contentColor reaches only this button.
            PrimaryButton(
                backgroundColor = containerColor,
                contentColor = contentColor,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.btn_txt_assign_workout),
                onClick = onAssignWorkoutClick
            )
        }
    }
}

/**
 * One exercise as a tappable row; the exercise is converted with toExerciseForDetail when it is
 * tapped, not on each draw.
 */
@Composable
private fun ExerciseRow(exercise: WorkoutExerciseItem, onShowDetailExercise: (ExerciseForDetailExerciseScreen) -> Unit) {
    Column(
        Modifier.fillMaxWidth().clickable { onShowDetailExercise(exercise.toExerciseForDetail()) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The title wins over the name; with neither, the line is empty.
        Text(exercise.title ?: exercise.name.orEmpty(), style = bodyTextStyle())
        // Shows the number of series, for example "3 x" for three; an exercise with no series gets
        // no second line.
        if (exercise.series.isNotEmpty()) Text("${exercise.series.size} x", style = bodyTextStyle())
    }
}
