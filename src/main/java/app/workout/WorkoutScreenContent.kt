/*
 * Lays out the workout screen as one LazyColumn on a white background, inset by the padding the
 * caller supplies. Every constructor value is kept unchanged and handed to WorkoutScreenBody,
 * which is called in the list's content block and so adds the list's entries. This class only
 * binds the screen's state and callbacks to a scrolling container. The MutableState fields and the
 * coroutine scope are shared with that body, so changes it makes are visible to whoever created
 * them.
 */
package app.workout

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import f0.p3_2
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.CoroutineScope
import app.workout.navigation.ExerciseForDetailExerciseScreen
import app.workout2.WorkoutEvent

class WorkoutScreenContent(
    private val enabled: Boolean,
    private val workoutData: WorkoutUiData?,
    private val onClick: () -> Unit,
    private val containerColor: Long,
    private val contentPadding: Int,
    private val title: String,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val showDivider: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val flags: Int,
    private val visibleState: MutableState<Boolean>,
    private val settings: RegionalConfigurationDataSettings,
    private val coroutineScope: CoroutineScope,
    private val loadingState: MutableState<WorkoutEvent>,
    private val snackbarHostState: p3_2,
    private val onEvent: (ExerciseForDetailExerciseScreen) -> Unit
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding comes before background in the modifier chain, so the white fill covers only the
        // area inside the insets and not the insets themselves.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(colorResource(R.color.white))
        ) {
            // Arguments are passed by name, so their order here need not match the constructor's.
            // showDivider and showFooter appear swapped relative to it without any effect.
            WorkoutScreenBody(
                enabled = enabled,
                workoutData = workoutData,
                onClick = onClick,
                containerColor = containerColor,
                contentPadding = contentPadding,
                title = title,
                showHeader = showHeader,
                showDivider = showDivider,
                showFooter = showFooter,
                onToggle = onToggle,
                flags = flags,
                visibleState = visibleState,
                settings = settings,
                coroutineScope = coroutineScope,
                loadingState = loadingState,
                snackbarHostState = snackbarHostState,
                onEvent = onEvent
            )
        }
    }
}
