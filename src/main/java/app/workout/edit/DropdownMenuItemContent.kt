/*
 * Renders a dropdown menu item's content as plain text of the given string.
 */
package app.workout.edit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun DropdownMenuItemContent(
    item: String
) {
    Text(
        text = item
    )
}
