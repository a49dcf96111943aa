/*
 * Wraps a call to OutlinedSectionView as a composable lambda. It passes its stored arguments
 * through unchanged, except changed, which gets its lowest bit set.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Vuelve a componer OutlinedSectionView con los mismos argumentos. */
class OutlinedSectionContent(
    val changed: Int,
    val changedRepeat: Int,
    val containerColor: Color,
    val contentColor: Color,
    val modifier: Modifier,
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // changed or 1 forces bit 0 on: for example 0 becomes 1 and 6 becomes 7, while 5 stays 5.
        OutlinedSectionView(
            changed = changed or 1,
            changedRepeat = changedRepeat,
            containerColor = containerColor,
            contentColor = contentColor,
            modifier = modifier,
            label = label,
            onClick = onClick,
            enabled = enabled
        )
    }
}
