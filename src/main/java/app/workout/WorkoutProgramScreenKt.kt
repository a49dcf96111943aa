/*
 * Lays out a workout program screen inside a Scaffold whose bottom bar is the optional slot passed
 * in, or empty when it is null. The list rows come from ProgramDetailContent, which gets the
 * program and every callback unchanged, so this function only wires layout, padding and
 * background. While isLoading is true, a full-size white box with a centered gray indicator is
 * drawn over the list, which stays composed underneath.
 */
package app.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.LoadingIndicator
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks
import com.proyecto.sportclub.custom.R

@Composable
fun WorkoutProgramScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    program: WorkoutProgram,
    onBackPressed: () -> Unit,
    onSwitchVisibility: ((Boolean) -> Unit)? = null,
    isEditMode: Boolean,
    isReadOnly: Boolean = true,
    workoutId: Long,
    timeZoneData: TimeZoneData,
    formatDate: String,
    onClickVisibility: (WorkoutProgramWeeks) -> Unit,
    onClickEvent: (WorkoutItemInProgram) -> Unit,
    onClickInWorkout: (WorkoutItemInProgram.WorkoutInProgram) -> Unit,
    bottomBar: (@Composable () -> Unit)? = null
) {
    // The Scaffold's padding values are applied to the list so its last rows are not covered by
    // the bottom bar.
    Scaffold(
        bottomBar = { bottomBar?.invoke() }
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            // Called directly in the list scope, so it adds its own list items rather than
            // composing a single item.
            ProgramDetailContent(
                program = program,
                onBackClick = onBackPressed,
                isReadOnly = isReadOnly,
                isEditMode = isEditMode,
                onSwitchVisibility = onSwitchVisibility,
                workoutId = workoutId,
                timeZoneData = timeZoneData,
                formatDate = formatDate,
                onClickVisibility = onClickVisibility,
                onClickEvent = onClickEvent,
                onClickInWorkout = onClickInWorkout
            )
        }
        // Composed after the list so it lies on top; the opaque white background hides the rows
        // until loading ends.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                LoadingIndicator(Modifier.align(Alignment.Center), color = Color.Gray)
            }
        }
    }
}
