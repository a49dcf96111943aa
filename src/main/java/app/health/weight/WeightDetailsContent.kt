/*
 * Renders WeightScreen for a WeightDetailsFragment and wires its callbacks to navigation. The
 * settings and success callbacks go through the fragment's navController and do nothing when it is
 * null. Back is forwarded to the activity's back dispatcher.
 */
package app.health.weight

import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import app.weight2.WeightScreen
import com.proyecto.sportclub.custom.R
import com.zalnerix.health.ui.fragments.WeightDetailsFragment

class WeightDetailsContent(val fragment: WeightDetailsFragment) {

    @Composable
    operator fun invoke() {
        WeightScreen(weight = fragment.args.value.basculeWeightData,
            onClickSettings = {
                val navController = fragment.navController ?: return@WeightScreen
                navController.currentDestination?.let {
                    // Settings opens only when the current destination is weight_details,
                    // which makes repeated taps after navigating away harmless.
                    if (R.id.weight_details == it.id) {
                        navController.navigate(R.id.nav_to_settings,
                            null)
                    }
                }
            },
            onNavSuccess = {
                val navController = fragment.navController ?: return@WeightScreen
                val action = ActionOnlyNavDirections(R.id.action_nav_to_weight_history_activity)

                navController.currentDestination?.getAction(action.actionId)?.run {
                    // Navigates only if the current destination defines
                    // action_nav_to_weight_history_activity, which avoids asking the NavController
                    // for an action this destination lacks. The activity is finished whether or
                    // not navigation happened.
                    navController.navigate(action)
                }
                fragment.activity?.finish()
            },
            onBackPressed = {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            })
    }
}
