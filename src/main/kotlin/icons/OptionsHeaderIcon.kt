package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The handle drawn at the top of an options sheet (WorkoutOptionsMenu). */
@Composable
fun optionsHeaderIcon(): ImageVector = Icons.Filled.DragHandle
