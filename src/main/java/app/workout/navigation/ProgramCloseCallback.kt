/*
 * Wraps a back action as a plain lambda: it pops one destination and calls onNotVisible only when
 * nothing could be popped.
 */
package app.workout.navigation

import androidx.navigation.NavHostController

class ProgramCloseCallback(
    private val navController: NavHostController,
    private val onNotVisible: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val popped = navController.popBackStack()
        if (!popped) {
            onNotVisible()
        }
    }
}
