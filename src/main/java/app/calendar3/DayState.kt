/*
 * Three styles a day cell can take, applied by DayView.setEventState.
 */
package app.calendar3

enum class DayState {
  FREE_DAY,
  TRAINING_DAY,
  SELECTED_DAY
}
