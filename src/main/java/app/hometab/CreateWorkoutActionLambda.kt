package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.Help to onAction.
 */
public class OpenNotificationsActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.Help)
}
