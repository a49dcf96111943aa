package com.zalnerix.workout.activities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.workout2.CalendarEditableEventData
import app.workout.navigation.ProgramNavGraph
import app.ui.LoadingIndicator
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Compose content for an editable calendar event. It shows a loader, then the program graph, or
 * closes the activity.
 */
class CalendarDetailEventEditableContent(
    @JvmField val activity: CalendarDetailEventEditableActivity,
    @JvmField val sessionData: CalendarEditableEventData,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // Collecting the state recomposes this content whenever the view model's ui state changes.
        val uiState = activity.viewModel.uiState.collectAsState()

        // Loading wins over the other states, so the loader shows even if an item is already
        // present.
        if (uiState.value.loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = activity.viewModel.customAppRepository.primaryColor()
                )
            }
        } else if (uiState.value.item != null) {
            val navController = rememberNavController()
            // The back button is hidden, so onBack only runs when the graph calls it itself.
            ProgramNavGraph(
                navController = navController,
                idProgram = sessionData.idProgram,
                title = uiState.value.item!!,
                onBack = CalendarDetailEventSavedClose(activity),
                hideBackBtn = true
            )
        } else if (uiState.value.finished) {
            // finish is called during composition and may run again on any recomposition before
            // the activity goes away.
            activity.finish()
        }
    }
}
