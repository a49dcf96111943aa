/*
 * Back callback that pops the stack and calls onExit only when nothing was popped.
 */
package app.workout.navigation

import androidx.navigation.NavHostController

class ExitIfNotPoppedAction(
    private val navController: NavHostController,
    private val onExit: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (navController.popBackStack()) return

        onExit()
    }
}
