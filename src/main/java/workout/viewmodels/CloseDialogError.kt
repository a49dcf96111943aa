/*
 * Replaces the add-or-replace state with one holding only nulls and false flags.
 */
package workout.viewmodels

import workout.viewmodels.AddOrReplaceExerciseViewModel.AddOrReplaceExerciseState

fun AddOrReplaceExerciseViewModel.closeDialogError() {
    mutableState.value =
        AddOrReplaceExerciseState(null, false, null, false)
}
