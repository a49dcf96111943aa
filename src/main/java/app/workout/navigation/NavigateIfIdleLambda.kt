/*
 * Back action that pops the navigation back stack and calls onSuccess only when nothing could be
 * popped.
 */
package app.workout.navigation

import androidx.navigation.NavHostController

class NavigateIfIdleLambda(val navController: NavHostController, val onSuccess: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onSuccess()
        }
    }
}
