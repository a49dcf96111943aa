/*
 * Returns a RowScope composable lambda whose only content is the given text.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun DropdownItemContent(text: String): @Composable RowScope.() -> Unit = {
    Text(text)
}
