/*
 * Draws the scrollbar thumb as a rounded rectangle at the vertical position in thumbOffset,
 * reading that state on each draw.
 */
package calvadex

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class ThumbCanvasDrawer(
    private val thumbOffset: MutableState<Float>,
    private val settings: CalvaDexSettings,
    private val scrollState: BoxWithConstraintsScope
): (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The thumb starts a quarter of the canvas width in and is half as wide, so it is
            // centred. For example, a 40px canvas gives x 10 and width 20.
            val thumbOffsetBound = Offset(this.size.width / 4f, thumbOffset.value)
            // The height is the box height divided by settings.thumbHeight, the same thumb size
            // the drag handler uses for its travel limit.
            drawRoundRect(
                color = settings.thumbColor,
                topLeft = thumbOffsetBound,
                size = Size(this.size.width / 2f, scrollState.maxHeight.toPx() / settings.thumbHeight.toFloat()),
                cornerRadius = CornerRadius(20f, 20f)
            )
        }
    }
}
