/*
 * Opens workout details. It reads the workoutDetailsData bundle from its launch arguments, copies
 * each field out, and hands them to the details fragment through a navigation action from the
 * host's start destination. The layout must contain fragmentNavHost, or the cast to
 * NavHostFragment throws.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.proyecto.sportclub.custom.databinding.ActivityWorkoutDetailsBinding
import app.nav.training.WorkoutDetailsActivityArgs
import app.trainingsession.nav.ActionNavWorkoutDetailsBlankToWorkoutDetailsFragment

class WorkoutDetailsActivity : BaseScaledActivity() {

    private val args: WorkoutDetailsActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityWorkoutDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentNavHost) as NavHostFragment

        val navController = navHostFragment.navController

        val title = args.workoutDetailsData.title
        val exercise = args.workoutDetailsData.exercise
        // The lists become arrays because the action's constructor takes arrays for executions and
        // series.
        val executions = args.workoutDetailsData.executions.toTypedArray()
        val series = args.workoutDetailsData.series.toTypedArray()
        val isEditable = args.workoutDetailsData.isEditable
        val hideValidate = args.workoutDetailsData.hideValidate
        val hideEditCompontents = args.workoutDetailsData.hideEditCompontents
        // Arguments are positional: exercise comes before title here, unlike the order in which
        // they were read above.
        val actionFinal = ActionNavWorkoutDetailsBlankToWorkoutDetailsFragment(
            exercise,
            title,
            executions,
            series,
            isEditable,
            hideValidate,
            hideEditCompontents
        )
        // Navigation is skipped unless the current destination defines this action, so a recreated
        // activity neither navigates a second time nor throws.
        navController.currentDestination?.let {
            navController.currentDestination?.getAction(R.id.action_nav_workout_details_blank_to_workout_details_fragment)
                ?.let {
                    navController.navigate(
                        actionFinal
                    )
                }
        }
    }
}
