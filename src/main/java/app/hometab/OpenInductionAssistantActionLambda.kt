/*
 * Wraps onAction so a no-argument click can trigger navigation. Each call sends one action and
 * returns Unit.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.Profile to onAction.
 */
public class OpenInductionAssistantActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.Profile)
}
