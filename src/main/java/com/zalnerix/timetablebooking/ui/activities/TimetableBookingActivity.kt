/*
 * Hosts a navigation graph and forwards the TimetableBookingAction from its launch arguments to
 * the main timetable booking destination.
 */
package com.zalnerix.timetablebooking.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseScaledActivity
import app.timetable.filter.TimetableBookingActivityArgs
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction
import java.io.Serializable

class TimetableBookingActivity : BaseScaledActivity() {

    /**
     * Read lazily from the activity's intent extras the first time it is used.
     */
    val args: TimetableBookingActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            com.proyecto.sportclub.custom.databinding.ActivityTimetableBookingBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)

        val navHost =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHost.navController

        val action = args.timetableBookingAction

        val currentDestination = navController.currentDestination
        // The action is looked up on the destination shown right after the layout is set. If that
        // destination has no such action, nothing navigates.
        val navAction = currentDestination?.getAction(
            R.id.action_to_mainTimetableBooking
        )
        if (navAction != null) {
            val bundle = Bundle().apply {
                // The action goes in under "timetableBookingAction" as a Parcelable if its type is
                // one, otherwise as a Serializable. If it is neither, the bundle is left empty.
                when {
                    Parcelable::class.java.isAssignableFrom(
                        TimetableBookingAction::class.java
                    ) -> {
                        putParcelable("timetableBookingAction", action)
                    }

                    Serializable::class.java.isAssignableFrom(TimetableBookingAction::class.java) -> {
                        putSerializable("timetableBookingAction", action as Serializable)
                    }
                }
            }
            navController.navigate(R.id.action_to_mainTimetableBooking, bundle)
        }

    }

}
