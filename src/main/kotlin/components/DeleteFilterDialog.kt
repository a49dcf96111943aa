/*
 * Lays out a filter screen's two actions in one row, with clear at the start and confirm at the
 * end. The caller sets each button's enabled state separately, so either button can be off while
 * the other is on.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Bottom bar of a filter screen: clear the filter (title, enabled while a filter was applied) and
 * confirm the selection (confirmText, enabled while something is selected).
 */
@Composable
fun DeleteFilterDialog(
    title: String,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String,
    enabled: Boolean,
    confirmEnabled: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        TextButton(onClick = onClose, enabled = enabled) {
            // An explicit text colour overrides the button's disabled tint, so the grey for the
            // disabled state has to be set by hand.
            Text(text = title, color = if (enabled) primaryColor else Color.Gray)
        }
        // Only the enabled colours are passed; while confirmEnabled is false, the button falls
        // back to Material's disabled colours.
        Button(
            onClick = onConfirm,
            enabled = confirmEnabled,
            colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor, contentColor = secondaryColor)
        ) {
            Text(text = confirmText)
        }
    }
}
