/*
 * Hosts the sign-up steps navigation host and, right after the layout is set, moves it from the
 * blank start step to the gender step. The register data and center token that this activity
 * received as navigation arguments are passed on to the gender step.
 */
package com.zalnerix.login.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import signup.MainStepsSignUpActivityArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import register.StepsBlankToGenderAction

class MainStepsSignUpActivity : BaseScaledActivity() {
    private val args by navArgs<MainStepsSignUpActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main_steps_sign_up, null, false)
            ?: throw NullPointerException("rootView")

        setContentView(root as CoordinatorLayout)

        val navController = findNavController(R.id.fragment_nav_host_sign_up)

        val direction =
            StepsBlankToGenderAction(args.registerData, args.centerToken)
        // When the current destination has no such action, as when it is already past the blank
        // step, nothing is navigated. This avoids the exception that navigate throws for an action
        // the destination lacks.
        if (navController.currentDestination?.getAction(R.id.action_steps_blank_fragment_to_steps_gender) != null) {
            navController.navigate(direction)
        }
    }
}
