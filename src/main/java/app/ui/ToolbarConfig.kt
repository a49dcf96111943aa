package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Every field has a default, so an empty instance means no title, no back or close button, and no
 * right icon.
 */
data class ToolbarConfig(
    val titleText: String? = null,
    val isBack: Boolean = false,
    val onClickBack: () -> Unit = {},
    val isClose: Boolean = false,
    val onClickClose: () -> Unit = {},
    val colorComponent: Color? = null,
    // Screens set the bar's colour under this name too; colorComponent wins when both are set.
    val backgroundColor: Color? = null,
    val colorIcons: Int? = null,
    val iconRight: (@Composable () -> Unit)? = null
)
