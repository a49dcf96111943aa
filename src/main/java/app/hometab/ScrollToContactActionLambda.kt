/*
 * Adapts a NavAction handler into a no-argument callback that asks for a scroll to the contact
 * part.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.ScrollToContact to onAction.
 */
public class ScrollToContactActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.ScrollToContact)
}
