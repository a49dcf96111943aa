package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.Reload to onAction.
 */
class OpenServicesActionLambda(
  val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.Reload)
}
