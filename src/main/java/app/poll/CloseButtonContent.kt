/*
 * Composable content that draws a top app bar in close mode, whose close click sends the CLOSE
 * action to the given callback through CloseActionFunction.
 */
package app.poll

import androidx.compose.runtime.Composable

import app.diary.nav.ActionCallback
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import kotlin.jvm.internal.Lambda

class CloseButtonContent(
    private val callback: ActionCallback,
) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val config = ToolbarConfig(
            isClose = true,
            onClickClose = CloseActionFunction(callback),
        )
        TopAppBarView(config = config)
    }
}
