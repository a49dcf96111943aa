/*
 * run only rebinds the argument as this, so any string, empty or not, goes straight into
 * OpenCourse.
 */
package app.hometab

import app.navigation.NavAction

/**
 * Passes the received string, unchanged, into NavAction.OpenCourse.
 */
public class OpenCourseActionLambda(
  public val onAction: (NavAction) -> Unit,
) : (String) -> Unit {
  override fun invoke(it: String) = it.run { onAction(NavAction.OpenCourse(this)) }
}
