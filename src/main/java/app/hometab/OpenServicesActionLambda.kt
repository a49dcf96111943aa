/*
 * Adapts a NavAction handler into a no-argument callback that opens the services destination.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.OpenServices to onAction.
 */
class OpenServicesActionLambda(
  val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.OpenServices)
}
