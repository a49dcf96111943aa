/*
 * Shows a Compose Dialog with a title, a body and two right-aligned text buttons, cancel then
 * accept, tinted with the caller's colour; the caller owns the show flag and both callbacks.
 */
package alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * A dialog that informs and offers two answers (ImagePicker: the photo permissions are denied for
 * good, go to the settings or cancel); dismissing it counts as cancelling.
 */
@Composable
fun InformationDialog(
    show: Boolean,
    title: String,
    description: String,
    acceptText: String,
    cancelText: String,
    onAccept: () -> Unit,
    color: Color,
    onCancel: () -> Unit
) {
    // Nothing is composed while show is false, and the buttons never change show themselves, so
    // onAccept and onCancel must set it false for the dialog to close.
    if (!show) return
    // Back press or a tap outside calls onCancel, the same callback as the cancel button.
    Dialog(onDismissRequest = onCancel) {
        Column(Modifier.background(colorResource(R.color.white)).padding(16.dp)) {
            Text(title, style = titleTextStyle())
            Text(description, style = bodyTextStyle(), modifier = Modifier.padding(vertical = 16.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onCancel) { Text(cancelText, color = color) }
                TextButton(onClick = onAccept) { Text(acceptText, color = color) }
            }
        }
    }
}
