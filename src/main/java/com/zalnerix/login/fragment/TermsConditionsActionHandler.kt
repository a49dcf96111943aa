/*
 * Maps a NavigationScreen value from the terms screen to one NavController action, and ignores any
 * other screen. HOME also finishes the hosting activity. Each navigation first checks that the
 * current destination can resolve the action, so a repeated or late call does nothing instead of
 * failing.
 */
package com.zalnerix.login.fragment

import androidx.navigation.ActionOnlyNavDirections
import app.navigation7.NavigationScreen
import com.proyecto.sportclub.custom.R

/**
 * [TermsConditionsFragment] Terms And Conditions Navigation Actions.
 */
class TermsConditionsActionHandler(
    private val fragment: TermsConditionsFragment
) : Function1<NavigationScreen, Unit> {
    override fun invoke(action: NavigationScreen) {
        when (action) {
            NavigationScreen.HOME -> {
                navigate(R.id.action_termsConditionsFragment_to_homeActivity)
                // activity is null once the fragment is detached, and then nothing is finished.
                fragment.activity?.finish()
            }
            NavigationScreen.CONFIG_2FA -> {
                navigate(R.id.action_termsConditionsFragment_to_config_2fa_graph)
            }
            NavigationScreen.INDUCTION -> {
                navigate(R.id.action_termsConditionsFragment_to_inductionForm)
            }
            else -> {}
        }
    }

    private fun navigate(action: Int) {
        val controller = fragment.navController
        val directions = ActionOnlyNavDirections(action)
        // NavController.navigate throws on an action it cannot resolve, so this check turns a
        // stale call into a no-op.
        if (controller.currentDestination?.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }
}
