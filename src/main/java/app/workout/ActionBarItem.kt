package app.workout

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.LoadingIndicator

@Composable
fun ActionBarItem(
    onClick: () -> Unit,
    color: Long,
) {
    // Always enabled; color is passed to the indicator as its only argument.
    IconButton(onClick = onClick, enabled = true) {
        LoadingIndicator(color = Color(color.toULong()))
    }
}
