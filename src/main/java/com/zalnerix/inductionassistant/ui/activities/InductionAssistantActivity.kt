/*
 * Hosts the induction assistant's navigation graph and, on creation, routes either to the booking
 * detail, when the launch arguments carry a booking action, or to the task list, passing the tasks
 * along in a bundle. A back press on the task list can first navigate home and then finish, when
 * the launch configuration asks for it. onCreate assigns navController before anything that can
 * throw, and onBackPressed relies on it.
 */
package com.zalnerix.inductionassistant.ui.activities

import app.induction3.InductionAssistantActivityArgs
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import databinding.ActivityInductionAssistantBinding
import induction.ActionToBookingDetailDirections
import logging.ErrorLogger

class InductionAssistantActivity : BaseScaledActivity() {

    private lateinit var navController: NavHostController

    /**
     * The activity's navigation arguments.
     */
    private val args: InductionAssistantActivityArgs by navArgs()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set as content before the lookup below, or the NavHostFragment is not
        // found and the cast fails.
        val binding = ActivityInductionAssistantBinding
            .inflate(layoutInflater, null, false)

        setContentView(binding.root)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        navController = navHostFragment.navController as NavHostController
        try {
            // A booking action opens the booking detail, otherwise the task list is shown
            args.inductionConfigData.bookingAction?.let { bookingAction ->
                val action = ActionToBookingDetailDirections(bookingAction)
                // navigate throws for an action the current destination does not define, so it is
                // only called when the graph offers it.
                if (navController.currentDestination?.getAction(R.id.action_to_booking_detail) != null) {
                    navController.navigate(action)
                }
            } ?: run {
                // A null list puts a null array in the bundle; the list fragment then treats the
                // argument as absent and loads the tasks itself.
                var onBoardingTaskList = args.inductionConfigData.onBookingActionList?.toTypedArray()
                if (navController.currentDestination?.getAction(R.id.action_to_induction_assistant_list) != null) {
                    val bundle = Bundle()
                    // The key matches the argument the list fragment reads as onBoardingTaskList.
                    bundle.putParcelableArray(
                        "onBoardingTaskList", onBoardingTaskList
                    )
                    navController.navigate(
                        R.id.action_to_induction_assistant_list,
                        bundle
                    )
                }
            }
        } catch (e: IllegalStateException) {
            // navArgs throws IllegalStateException when the intent has no extras, so the report
            // records whether they were null before the activity closes.
            ErrorLogger.reportError(
                e,
                mapOf(
                    "intent_extras_is_null" to "${intent.extras == null}",
                    "intent_action" to "${intent.action}"
                )
            )
            finish()
        }
    }

    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.induction_assistant_list_fragment &&
            args.inductionConfigData.openHomeActivity
        ) {
            val bundle = Bundle()
            // The empty bundle passes no arguments, and finish runs whether or not the home
            // navigation happened.
            if (navController.currentDestination?.getAction(R.id.action_to_nav_to_home) != null) {
                navController.navigate(
                    R.id.action_to_nav_to_home,
                    bundle
                )
            }
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
