/*
 * Adapts a NavAction handler into a plain no-argument callback for the QR entry point.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.OpenQr to onAction.
 */
public class OpenQrActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.OpenQr)
}
