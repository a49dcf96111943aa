/*
 * A shared do-nothing callback, used as ExerciseItem's default onClick.
 */
package app.workout.ui2

val NoOpAction: () -> Unit = {}
