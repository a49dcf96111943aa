/*
 * Adapts a NavAction handler into a one-String callback, wrapping each received value in an
 * OpenTrainer action.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Passes the received string, unchanged, into NavAction.OpenTrainer.
 */
public class OpenTrainerActionLambda(
  public val onAction: (NavAction) -> Unit,
) : (String) -> Unit {
  override fun invoke(it: String) = it.run { onAction(NavAction.OpenTrainer(this)) }
}
