/*
 * Shows a nav-host layout and at once navigates to the type-register screen. It passes the
 * timeInMillis navigation argument in a bundle under the key "timeInMillis". If the current
 * destination lacks that action, navigation is skipped and the start destination stays on screen.
 */
package com.zalnerix.training.calendar.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.calendar.args.RegisterLogsInCalendarActivityArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.training.databinding.ActivityRegisterLogsInCalendarBinding

internal class RegisterLogsInCalendarActivity : BaseScaledActivity() {

    private val args by navArgs<RegisterLogsInCalendarActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRegisterLogsInCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController
        // Checking for the action first avoids the exception navigate throws for an action the
        // current destination does not know.
        if (navController.currentDestination?.getAction(R.id.action_to_type_register_fragment) != null) {
            navController.navigate(
                R.id.action_to_type_register_fragment,
                Bundle().apply {
                    putLong("timeInMillis", args.timeInMillis)
                }
            )
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
