/*
 * A conditional alert dialog and a thin wrapper over ActivityCompat's rationale check. The dialog
 * holds no state: the caller owns showDialog and must set it false in its actions for the dialog
 * to close.
 */
package app.permission

import android.app.Activity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.app.ActivityCompat

/**
 * The dialog that explains a permission the member refused: the positive action asks again (or
 * opens the app's settings), the negative one closes it. Shown only while [showDialog] is true.
 */
@Composable
fun PermissionDialog(
    title: String,
    content: String,
    positiveField: String,
    negativeField: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    colorSelected: Color,
    showDialog: Boolean
) {
    if (showDialog) {
        AlertDialog(
            onDismissRequest = negativeAction,
            title = { Text(title) },
            text = { Text(content) },
            confirmButton = { TextButton(onClick = positiveAction) { Text(positiveField, color = colorSelected) } },
            dismissButton = { TextButton(onClick = negativeAction) { Text(negativeField, color = colorSelected) } }
        )
    }
}

object PermissionUtils {
    /** Whether the system would still show its request prompt for [permission] after a refusal. */
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
