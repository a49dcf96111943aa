/*
 * Draws a dashed ring in the given color across its parent, inset evenly from each edge.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun DashedCircle(color: Color) {

    Canvas(modifier = Modifier.fillMaxSize()) {

        // Twice the 10dp topLeft offset, so shrinking the arc's box by it leaves a 10dp margin on
        // every side.
        val dashWidth = 20.dp.toPx()

        // A full 360-degree sweep without the center gives a closed ring; the dash intervals are
        // in pixels: 50 on, 50 off, 10 on, 20 off.
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(10.dp.toPx(), 10.dp.toPx()),
            size = Size(size.width - (dashWidth), size.height - (dashWidth)),
            style = Stroke(
                width = 2.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(50f, 50f, 10f, 20f)
                )
            )
        )
    }
}
