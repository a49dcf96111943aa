/*
 * Adapts the captured row arguments to a (Composer, Int) function, and calls
 * MiscUtils.ActionTitleRow with them each time it runs.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.binding.MiscUtils
import kotlin.jvm.internal.Lambda

// Recomposition callback: re-invokes the row with the captured arguments
class ContentLambda(
    val changedFlags: Int,
    val changedFlags2: Int,
    val durationMillis: Long,
    val modifier: Modifier,
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The lowest bit of the first flags value is always set, and the Int argument p2 goes unused.
     */
    override fun invoke(p1: Composer, p2: Int) {
        MiscUtils.ActionTitleRow(
            changedFlags or 1,
            changedFlags2,
            durationMillis,
            p1,
            modifier,
            label,
            onClick,
            enabled
        )
    }
}
