package app.video.ui

import app.binding.a0_2
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import l0.g_2
import x.f_2

/**
 * The up button is the only control, and pressing it runs onRetry.
 */
class ActionButtonItem(val onRetry: () -> Unit) : Function3<f_2, g_2, Int, Unit> {
    override fun invoke(item: f_2, composer: g_2, changed: Int) {
        // nothing to redraw when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            // A fresh ToolbarConfig is built on every recomposition, with the up button always
            // shown.
            TopAppBarView.show(
                ToolbarConfig(
                    showUpButton = true,
                    onUpButtonClicked = onRetry,
                    colorUpButton = a0_2(a0_2.e)
                ),
                0.0f,
                null,
                composer,
                8,
                6
            )
        }
    }
}
