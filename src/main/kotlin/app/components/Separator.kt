package app.components

import androidx.compose.runtime.Composable
import app.ui.Divider

/** The thin line between a dialog's content and its buttons. */
@Composable
fun Separator() = Divider()
