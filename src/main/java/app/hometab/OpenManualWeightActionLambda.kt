/*
 * Wraps onAction so a no-argument click can trigger navigation. Each invocation calls onAction
 * exactly once and returns Unit.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.OpenManualWeight to onAction.
 */
public class OpenManualWeightActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.OpenManualWeight)
}
