/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry here serves):
 * a plain line chart view. It draws the data sets it is given over the axes' range, the x axis'
 * labels from its formatter, and on a tap picks the nearest point for the listener and the marker.
 */
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils

open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val description = Description()
    val legend = Legend()
    var data: LineData? = null
    var marker: IMarker? = null
    private var dragEnabled = true
    var isScaleXEnabled = true
    var isScaleYEnabled = true
    var isPinchZoomEnabled = false
    private var drawGridBackground = false
    private var gridBackgroundColor = Color.LTGRAY
    private var selectedListener: OnChartValueSelectedListener? = null
    private var highlighted: Pair<Entry, LineDataSet>? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
    }

    fun isDragEnabled(): Boolean = dragEnabled

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
    }

    fun setGridBackgroundColor(color: Int) {
        gridBackgroundColor = color
    }

    fun setScaleEnabled(enabled: Boolean) {
        isScaleXEnabled = enabled
        isScaleYEnabled = enabled
    }

    fun setPinchZoom(enabled: Boolean) {
        isPinchZoomEnabled = enabled
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
        selectedListener = listener
    }

    /** This chart draws all its data at one scale: resetting the zoom only redraws it. */
    fun fitScreen() {
        invalidate()
    }

    /**
     * The library's notifyDataSetChanged recomputes the ranges and leaves redrawing to
     * invalidate(); here the ranges are worked out on every draw, so this only redraws.
     */
    fun notifyDataSetChanged() {
        invalidate()
    }

    /** Drops the data and the highlighted value. */
    fun clear() {
        data = null
        highlighted = null
        invalidate()
    }

    private val labelSpace get() = Utils.convertDpToPixel(20f)

    private fun xRange(sets: List<LineDataSet>): Pair<Float, Float> {
        val min = if (xAxis.isAxisMinCustom) xAxis.axisMinimum else sets.flatMap { it.entries }.minOfOrNull { it.x } ?: 0f
        val max = if (xAxis.isAxisMaxCustom) xAxis.axisMaximum else sets.flatMap { it.entries }.maxOfOrNull { it.x } ?: 1f
        return min to if (max > min) max else min + 1f
    }

    private fun yRange(axis: YAxis, sets: List<LineDataSet>): Pair<Float, Float> {
        val own = sets.filter { it.axisDependency == axis.axisDependency }
        val min = if (axis.isAxisMinCustom) axis.axisMinimum else own.minOfOrNull { it.yMin } ?: 0f
        val max = if (axis.isAxisMaxCustom) axis.axisMaximum else own.maxOfOrNull { it.yMax } ?: 1f
        return min to if (max > min) max else min + 1f
    }

    private fun position(entry: Entry, set: LineDataSet, sets: List<LineDataSet>): Pair<Float, Float> {
        val (xMin, xMax) = xRange(sets)
        val (yMin, yMax) = yRange(if (set.axisDependency == YAxis.AxisDependency.RIGHT) axisRight else axisLeft, sets)
        val chartHeight = height - labelSpace
        return width * (entry.x - xMin) / (xMax - xMin) to chartHeight * (1f - (entry.y - yMin) / (yMax - yMin))
    }

    /**
     * Unlike the library, this draws only the lines, their circles, the x labels and the marker.
     * Grid and axis lines, y labels, the description and the legend are never drawn, whatever
     * their settings. The x labels always sit at the bottom, whatever xAxis.position holds.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawGridBackground) canvas.drawColor(gridBackgroundColor)
        val sets = data?.dataSets ?: return
        for (set in sets) {
            paint.color = set.colors.firstOrNull() ?: Color.BLACK
            paint.strokeWidth = Utils.convertDpToPixel(set.lineWidth)
            val points = set.entries.map { position(it, set, sets) }
            points.zipWithNext { a, b -> canvas.drawLine(a.first, a.second, b.first, b.second, paint) }
            paint.color = set.circleColors.firstOrNull() ?: paint.color
            points.forEach { canvas.drawCircle(it.first, it.second, Utils.convertDpToPixel(set.circleRadius), paint) }
        }
        if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled) {
            paint.color = xAxis.textColor
            paint.typeface = xAxis.typeface
            paint.textSize = Utils.convertDpToPixel(xAxis.textSize)
            paint.textAlign = Paint.Align.CENTER
            val (xMin, xMax) = xRange(sets)
            var x = kotlin.math.ceil(xMin)
            while (x <= xMax) {
                canvas.drawText(xAxis.getFormattedLabel(x), width * (x - xMin) / (xMax - xMin), height - paint.descent(), paint)
                x += if (xAxis.isGranularityEnabled && xAxis.granularity > 0f) xAxis.granularity else 1f
            }
        }
        highlighted?.let { (entry, set) ->
            val (px, py) = position(entry, set, sets)
            marker?.draw(canvas, px, py)
        }
    }

    /** A tap picks the nearest point of any line; a tap far from all of them picks none. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The drag, scale and pinch settings are only stored, so no gesture pans or zooms as in
        // the library. The library ignores taps beyond a highlight distance; here any tap picks
        // the nearest point whenever there is data.
        if (event.action != MotionEvent.ACTION_UP) return true
        val sets = data?.dataSets.orEmpty()
        val nearest = sets.flatMap { set -> set.entries.map { it to set } }
            .minByOrNull { (entry, set) ->
                val (px, py) = position(entry, set, sets)
                (px - event.x) * (px - event.x) + (py - event.y) * (py - event.y)
            }
        highlighted = nearest
        if (nearest == null) {
            selectedListener?.onNothingSelected()
        } else {
            val highlight = Highlight(nearest.first.x, nearest.first.y, sets.indexOf(nearest.second))
            marker?.refreshContent(nearest.first, highlight)
            selectedListener?.onValueSelected(nearest.first, highlight)
        }
        invalidate()
        return true
    }
}
