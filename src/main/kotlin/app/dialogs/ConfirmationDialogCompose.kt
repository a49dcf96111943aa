/*
 * Draws a Material AlertDialog with a bold title, a description and one or two text buttons tinted
 * with color; the buttons and dismissal only call the given lambdas.
 */
package app.dialogs

import androidx.compose.foundation.layout.Row
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose form of the confirmation dialog: [title], [description] and a confirm button in
 * [color]; a cancel button when [cancelText] is given. Shown while [show] is true; closing it
 * from outside counts as cancel.
 */
@Composable
fun ConfirmationDialog(
    show: Boolean,
    title: String,
    description: String,
    confirmText: String,
    cancelText: String? = null,
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
    color: Color,
) {
    // The dialog stays until the caller sets show to false.
    if (!show) return
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title, fontWeight = FontWeight.Bold) },
        text = { Text(description) },
        confirmButton = {
            Row {
                // With no cancelText only confirm is shown, yet tapping outside still calls
                // onCancel, which defaults to doing nothing.
                if (cancelText != null) TextButton(onClick = onCancel) { Text(cancelText, color = color) }
                TextButton(onClick = onConfirm) { Text(confirmText, color = color) }
            }
        },
    )
}
