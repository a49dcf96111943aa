package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.OpenSettings to onAction.
 */
public class OpenSettingsActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.OpenSettings)
}
