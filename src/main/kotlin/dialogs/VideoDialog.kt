/*
 * A Material AlertDialog that the caller controls through show. Both buttons and an outside tap
 * report back through the caller's lambdas, and one of those lambdas has to turn show off to close
 * the dialog.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.bodyTextStyle
import theme.buttonTextStyle
import theme.titleTextStyle

/**
 * The video classes' question dialog (a premium class): its buttons are drawn in the club's
 * [color] (ARGB). Shown while [show] is true.
 */
@Composable
fun VideoDialog(
    show: Boolean,
    dialogTitle: String,
    dialogText: String,
    confirmText: String,
    dismissText: String,
    color: Long,
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Returning before AlertDialog composes nothing, which is how the dialog disappears.
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(text = dialogTitle, style = titleTextStyle()) },
        text = { Text(text = dialogText, style = bodyTextStyle()) },
        confirmButton = {
            TextButton(onClick = onConfirmation) {
                // Color(Long) reads the low 32 bits as ARGB, so a value with no alpha bits draws a
                // fully transparent label.
                Text(text = confirmText, style = buttonTextStyle(), color = Color(color))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = dismissText, style = buttonTextStyle(), color = Color(color))
            }
        }
    )
}
