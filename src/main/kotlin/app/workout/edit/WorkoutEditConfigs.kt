/*
 * Holds the block-name and super-serie dialogs' state as immutable values whose defaults keep them
 * hidden, and draws a full-width progress bar only on request. A caller opens a dialog by swapping
 * in a copy with show set to true.
 */
package app.workout.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The workout player's block-name dialog: hidden by default; [isEdit] renames the block at
 * [index], otherwise a new block is created.
 */
data class BlockEditConfig(
    val show: Boolean = false,
    val isEdit: Boolean = false,
    val name: String? = null,
    val index: Int = -1,
)

/** The workout player's super-serie dialog: the super serie at [position] with its rounds and rest. */
data class EditSuperSetConfig(
    val show: Boolean = false,
    val name: String? = null,
    val rounds: Int = 0,
    val restTime: Int = 0,
    val position: Int = -1,
)

/** A progress bar in [color] while a machine's data is being synchronised. */
@Composable
fun SyncStatusIndicator(show: Boolean, color: Color) {
    /**
     * Nothing is composed while show is false, so the bar takes no room.
     */
    if (show) LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = color)
}
