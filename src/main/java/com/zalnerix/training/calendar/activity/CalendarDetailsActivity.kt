/*
 * Hosts a navigation graph and, once the layout is set, moves to one details screen chosen from
 * the activity's navigation arguments. Log type 1 leads to the session details. Otherwise a booked
 * activity, if present, leads to the booked-activity details. If neither applies, an exercise
 * opens the register-logs screen with isEdition set to true. Each navigation happens only when the
 * current destination declares the matching action, and nothing happens when the chosen branch's
 * data is null.
 */
package com.zalnerix.training.calendar.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.calendar.args.CalendarDetailsActivityArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import com.zalnerix.training.databinding.ActivityCalendarDetailsBinding
import app.navigation.actions.ActionToRegisterLogsInCalendarDetailsFragment
import app.navigation.actions.NavToCalendarBookedActivityDetails
import app.navigation.actions.NavToCalendarSessionDetails

internal class CalendarDetailsActivity : BaseScaledActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCalendarDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController

        // Log type 1 opens the session details
        if (calendarArgs.logType == 1) {
            // With log type 1 and no session, only the start destination is shown; the other
            // branches are not tried.
            calendarArgs.session?.let { sessionData ->
                val action = NavToCalendarSessionDetails(
                    sessionData,
                    calendarArgs.urlImage,
                    calendarArgs.urlImageBackground
                )
                if (navController.currentDestination
                        ?.getAction(R.id.nav_to_calendar_session_details) != null
                ) {
                    navController.navigate(action)
                }
            }
        } else if (calendarArgs.bookedActivity != null) {
            // The null check on the line above is what makes the non-null assertion hold.
            val action = NavToCalendarBookedActivityDetails(calendarArgs.bookedActivity!!)
            if (navController.currentDestination
                    ?.getAction(R.id.nav_to_calendar_booked_activity_details) != null
            ) {
                navController.navigate(action)
            }
        } else {
            // The exercise's workout type id is passed as the sub-filter id, together with the
            // exercise itself and isEdition set to true.
            calendarArgs.exercise?.let { exercise ->
                val action = ActionToRegisterLogsInCalendarDetailsFragment(
                    RegisterInCalendarDetailsData(
                        subFilterId = exercise.idTypeWorkout,
                        exercise = exercise,
                        isEdition = true
                    )
                )
                if (navController.currentDestination
                        ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment)
                    != null
                ) {
                    navController.navigate(action)
                }
            }
        }
    }

    /**
     * These arguments are read from the intent extras when first accessed, which happens inside
     * onCreate.
     */
    val calendarArgs by navArgs<CalendarDetailsActivityArgs>()
}
