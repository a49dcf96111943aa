/*
 * Adapts a NavAction handler into a no-argument callback that asks for the rewards to be shown.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.ShowRewards to onAction.
 */
public class ShowRewardsActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.ShowRewards)
}
