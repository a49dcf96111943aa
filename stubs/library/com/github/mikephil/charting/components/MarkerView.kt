/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry here serves):
 * the view that a chart shows over the point a touch picked.
 */
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

interface IMarker {
    fun refreshContent(e: Entry?, highlight: Highlight?)
    fun draw(canvas: Canvas, posX: Float, posY: Float)
}

open class MarkerView(context: Context?, layoutResource: Int) : RelativeLayout(context), IMarker {

    var chartView: LineChart? = null

    init {
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        inflated.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    open fun getOffset(): MPPointF = MPPointF()

    /** Lays the marker out again for the picked point's content. */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // The library adjusts this offset to keep the marker inside the chart; here getOffset is
        // used as it is, so an edge can cut it.
        val offset = getOffset()
        val save = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(save)
    }
}
