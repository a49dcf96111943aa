/*
 * Hosts the self-assigned workout list, giving the nav graph the view model and callback objects.
 * Filter results from FilterWorkoutsContract run filtering again with the current search query and
 * load flag. A broadcast with the close-routine action finishes the activity. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it stays active for the activity's
 * lifetime.
 */
package com.zalnerix.workout.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import app.workout.filter.FilterWorkoutsContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.workout.navigation.showSelfAssignedWorkoutNavGraph
import workout.viewmodels.SelfAssignedWorkoutsViewModel

class SelfAssignedWorkoutListActivity : BaseScaledComponentActivity() {

    internal val viewModel: SelfAssignedWorkoutsViewModel by viewModel()

    // Filters chosen on the filter screen come back here; on a cancel the list and filters stay.
    internal val activityLauncher = registerForActivityResult(FilterWorkoutsContract()) { result ->
        if (result.first) {
            viewModel.filtersSelected = result.second
            // Keeps the current search query and loadStarted, so only the filters change.
            viewModel.filterWorkouts(result.second, viewModel.searchQuery, viewModel.loadStarted)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val navController = rememberNavController()
            showSelfAssignedWorkoutNavGraph(
                navController = navController,
                openFilterBy = SelfAssignedFilterApply(this),
                closeActivity = SelfAssignedWorkoutListClose(this),
                onActionAssinedWorkoutSuccess = SelfAssignedOpenWorkoutHandler(this),
                selfAssignedWorkoutListViewModel = viewModel
            )
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY")
        // Not exported, so other apps cannot deliver this action to the receiver.
        ContextCompat.registerReceiver(this, closeRoutineReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(closeRoutineReceiver)
    }

    /**
     * Initialized during construction, before onCreate runs, so it already exists when it is
     * registered even though it is declared below.
     */
    private val closeRoutineReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other action is ignored.
            if (intent?.action == "com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY") {
                finish()
            }
        }
    }
}
