package app.hometab

import app.navigation.NavAction

internal class TrainingTabClick(
    private val onAction: (NavAction) -> Unit,
) : Function0<Unit> {
    /**
     * Despite its name, this click opens the notifications destination.
     */
    override fun invoke() {

        onAction(NavAction.Notifications)
    }
}
