/*
 * Groups Compose versions of a compact switch and its colours in one object.
 */
package components

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The compact switch of the view-system CustomCompactSwitch and its colours.
 */
object CompactSwitchComponents {

    /**
     * Passes straight through to the Material 3 Switch; the caller holds the checked state and
     * must pass colours, for example from compactSwitchColors.
     */
    @Composable
    fun CompactSwitch(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        colors: SwitchColors,
    ) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = colors,
        )
    }

    /** The track of a checked switch takes [color] (a colour int); null keeps the theme's. */
    @Composable
    fun compactSwitchColors(color: Int?): SwitchColors =
        if (color == null) SwitchDefaults.colors() else SwitchDefaults.colors(checkedTrackColor = Color(color))
}
