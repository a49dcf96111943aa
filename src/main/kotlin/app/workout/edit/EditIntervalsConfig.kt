package app.workout.edit

/** Whether the intervals' edit dialog is shown. */
data class EditIntervalsConfig(val showDialog: Boolean)
