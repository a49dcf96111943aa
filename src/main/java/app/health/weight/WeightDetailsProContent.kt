/*
 * Renders WeightDetailsProScreen for a WeightDetailsProFragment, passing its weightData and
 * mapping the back, settings and history callbacks. Back goes to the activity's dispatcher.
 * Settings and history need the fragment's navController and are skipped when it is null.
 */
package app.health.weight

import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import app.weight2.WeightDetailsProScreen
import com.proyecto.sportclub.custom.R
import com.zalnerix.health.ui.fragments.WeightDetailsProFragment

class WeightDetailsProContent(val fragment: WeightDetailsProFragment) {

    @Composable
    operator fun invoke() {
        WeightDetailsProScreen(weightData = fragment.args.value.weightData,
            onBack = {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            },
            onSettings = {
                val navController = fragment.navController ?: return@WeightDetailsProScreen
                navController.currentDestination?.let {
                    // Navigation to settings happens only while weight_details_pro is the current
                    // destination. A tap made from any other destination does nothing.
                    if (R.id.weight_details_pro == it.id) {
                        navController.navigate(R.id.nav_to_settings,
                            null)
                    }
                }
            },
            onHistory = {
                val navController = fragment.navController ?: return@WeightDetailsProScreen
                val action = ActionOnlyNavDirections(R.id.action_to_nav_to_weight_history_activity)

                navController.currentDestination?.getAction(action.actionId)?.run {
                    // Navigates only if the current destination defines the history action. The
                    // activity is then finished whether or not navigation happened.
                    navController.navigate(action)
                }

                fragment.activity?.finish()
            })
    }
}
