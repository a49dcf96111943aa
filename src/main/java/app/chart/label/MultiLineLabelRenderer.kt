/*
 * Draws a label that may hold line breaks by splitting it on "\n" and calling f_2.e once per
 * piece, with the same x each time and each later piece lowered by its index times e.textSize.
 */
package app.chart.label

import android.graphics.Canvas
import j7.i_2
import q7.h_2
import r7.c_2
import r7.e_2
import r7.f_2
import r7.g_2

class MultiLineLabelRenderer(
    g: g_2,
    i: i_2,
    e: e_2,
) : h_2(g, i, e) {
    override fun h(
        canvas: Canvas?,
        formattedLabel: String,
        x: Float,
        y: Float,
        labelStyle: c_2?,
    ) {
        val labels = formattedLabel.split("\n").toTypedArray()
        f_2.e(canvas, labels[0], x, y, e, labelStyle)

        // Example: with textSize 12, the third piece (i = 2) is drawn at y + 24.
        for (i in 1..labels.lastIndex) {
            val lineHeighth = e.textSize
            f_2.e(canvas, labels[i], x, y + lineHeighth * i, e, labelStyle)
        }
    }
}
