/*
 * Internal click adapter that forwards each invocation to onAction. The callback is kept private,
 * so only this class can call it.
 */
package app.hometab

import app.navigation.NavAction

internal class NotificationsClick(
    private val onAction: (NavAction) -> Unit,
) : Function0<Unit> {
    /**
     * This click opens the notifications destination.
     */
    override fun invoke() {

        onAction(NavAction.Notifications)
    }
}
