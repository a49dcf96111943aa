/*
 * Shows a dropdown option label as plain Material text with default styling.
 */
package app.galvetia.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun DropdownItemText(text: String) = Text(text = text)
