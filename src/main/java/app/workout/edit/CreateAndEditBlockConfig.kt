/*
 * Dialog state for a block; edit fields default to -1 and null.
 */
package app.workout.edit

data class CreateAndEditBlockConfig(
    val showDialog: Boolean,
    val isEdition: Boolean = false,
    val orderToEdit: Int = -1,
    val nameToEdit: String? = null
)
