/*
 * Keeps all GradientButton arguments, including both gradient colors, so the call can be replayed
 * with just a Composer.
 */
package ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import buttons.GradientButton

// Re-runs GradientButton with the captured arguments when its scope is recomposed.
class ParamLambdaAdapter(
    private val requestCode: Int,
    private val defaults: Int,
    private val startColor: Long,
    private val endColor: Long,
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value goes unused, and requestCode or 1 sets the lowest bit, so 6
     * becomes 7 and 7 stays 7.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        GradientButton(
            requestCode or 1,
            defaults,
            startColor,
            endColor,
            composer,
            modifier,
            label,
            onClick,
            enabled
        )
    }
}
