/*
 * Renders a single dropdown entry as a plain text label.
 */
package app.workout.edit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun DropdownItemContent(text: String) {
    Text(text = text)
}
