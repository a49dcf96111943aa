/*
 * Shows a yes/no dialog: yes calls onClickAccept, while no and an outside tap call
 * onDismissRequest. It never hides itself; the caller closes it by changing showPopUp or
 * isLoading.
 */
package app.workout.edit

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R

/**
 * The pop-up that asks to assign the previewed workout ([workoutName] is its name); accepting
 * hands on to [onClickAccept]. Nothing shows while [showPopUp] is false or a request runs.
 */
@Composable
fun AssignWorkoutDialog(
    showPopUp: Boolean,
    onDismissRequest: () -> Unit,
    workoutName: String,
    idWorkout: String,
    isLoading: Boolean,
    urlImage: String?,
    urlThumbnailImage: String?,
    onClickAccept: () -> Unit
) {
    // While isLoading is true the dialog is gone, so the yes button can't be pressed again during
    // the request.
    if (!showPopUp || isLoading) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.btn_txt_assign_workout)) },
        text = { Text(stringResource(R.string.txt_assign_workout_question, workoutName)) },
        confirmButton = { TextButton(onClick = onClickAccept) { Text(stringResource(R.string.btn_txt_yes)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.btn_txt_no)) } }
    )
}
