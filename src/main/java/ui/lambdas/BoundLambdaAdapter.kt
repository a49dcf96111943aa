/*
 * Stores every DayCell argument so the call can be replayed from any (Composer, Int) caller, with
 * only the composer supplied at call time.
 */
package ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import calendar.DayCell

// Re-runs DayCell with the captured arguments when its scope is recomposed.
class BoundLambdaAdapter(
    private val requestCode: Int,
    private val defaults: Int,
    private val color: Long,
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : (Composer, Int) -> Unit {

    /**
     * changed is ignored, and requestCode or 1 forces the lowest bit on, so 4 becomes 5 and 5
     * stays 5.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        DayCell(
            requestCode or 1,
            defaults,
            color,
            composer,
            modifier,
            label,
            onClick,
            enabled
        )
    }
}
