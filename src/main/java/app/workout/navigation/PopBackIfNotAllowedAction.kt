/*
 * Pops the back stack when it can, and onSuccess runs only when popBackStack returns false because
 * nothing was popped.
 */
package app.workout.navigation

import androidx.navigation.NavController

class PopBackIfNotAllowedAction(
    private val navController: NavController,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onSuccess()
        }
    }
}
