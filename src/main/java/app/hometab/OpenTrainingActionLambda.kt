/*
 * Adapts a NavAction handler into a no-argument callback for the training entry point, with
 * nothing else captured.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.OpenTraining to onAction.
 */
public class OpenTrainingActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.OpenTraining)
}
