package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.OpenRewards to onAction.
 */
public class OpenRewardsActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.OpenRewards)
}
