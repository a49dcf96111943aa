/*
 * Composable that shows the given string as a material Text with default styling.
 */
package app.galvetia.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun textContent(text: String) {
    Text(text)
}
