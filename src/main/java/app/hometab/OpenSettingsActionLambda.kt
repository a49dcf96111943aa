package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.Close to onAction.
 */
public class OpenSettingsActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.Close)
}
