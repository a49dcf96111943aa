package app.workout.edit

/** What the super-serie dialog (showEditDialog) saves: its name, laps and rest in seconds. */
data class EditSuperSerieResult(
    val title: String?,
    val laps: Int,
    val rest: Int,
)
