package app.health.weight

import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.health.ui.fragments.WeightDetailsFragment
import weightui.WeightDetailScreen

class WeightDetailsContent(val fragment: WeightDetailsFragment) {

    @Composable
    operator fun invoke() {
        // A fresh scale reading: not in the history yet, so it is saved rather than deleted
        WeightDetailScreen(weightData = fragment.viewModel.value.basculeWeightData,
            idWeightData = null,
            isGEClassicWeight = false,
            onMenuOptionsClick = {
                val navController = fragment.navController ?: return@WeightDetailScreen
                navController.currentDestination?.let {
                    // Settings opens only when the current destination is weight_details_pro,
                    // which makes repeated taps after navigating away harmless.
                    if (R.id.weight_details_pro == it.id) {
                        navController.navigate(R.id.nav_to_settings,
                            null)
                    }
                }
            },
            onSaved = {
                val navController = fragment.navController ?: return@WeightDetailScreen
                val action = ActionOnlyNavDirections(R.id.action_nav_to_weight_history_activity)

                navController.currentDestination?.getAction(action.actionId)?.run {
                    navController.navigate(action)
                }
                fragment.activity?.finish()
            },
            onCloseActivity = {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            })
    }
}
