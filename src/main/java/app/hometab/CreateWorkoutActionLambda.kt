/*
 * Lets a plain click callback trigger navigation without an inline lambda. Every invocation calls
 * onAction exactly once and returns Unit.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Takes no arguments and always dispatches NavAction.CreateWorkout to onAction.
 */
public class CreateWorkoutActionLambda(
  public val onAction: (NavAction) -> Unit,
) : () -> Unit {
  override fun invoke(): Unit = onAction(NavAction.CreateWorkout)
}
