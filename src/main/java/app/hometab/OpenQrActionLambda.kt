package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.Back to onAction.
 */
public class OpenQrActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.Back)
}
