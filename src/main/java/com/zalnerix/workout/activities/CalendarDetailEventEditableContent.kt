/*
 * Shows the editable calendar event for a program session by switching on the view model's UI
 * state. It shows a centred loader while loading, the program navigation graph once data is
 * present, and closes the activity on error.
 */
package com.zalnerix.workout.activities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.workout2.CalendarEditableEventData
import app.workout.navigation.buildProgramNavGraph
import app.ui.LoadingIndicator

@Composable
internal fun CalendarDetailEventEditableContent(
    activity: CalendarDetailEventEditableActivity,
    sessionData: CalendarEditableEventData,
) {
        // Each new uiState value recomposes this function and re-runs the branch choice below.
        val uiState = activity.viewModel.uiState.collectAsState()

        // Loading is checked first, then data, then error. A state that matches none of them
        // renders nothing.
        if (uiState.value.loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = activity.viewModel.customAppRepository.getPrimaryColor()
                )
            }
        } else if (uiState.value.data != null) {
            val navController = rememberNavController()
            // The graph closes the activity once the event is saved (or left).
            buildProgramNavGraph(
                navController = navController,
                idProgram = sessionData.idProgram,
                workoutItemInProgram = uiState.value.data!!,
                closeActivity = CalendarDetailEventSavedClose(activity)
            )
        } else if (uiState.value.error) {
            activity.finish()
        }
    }
