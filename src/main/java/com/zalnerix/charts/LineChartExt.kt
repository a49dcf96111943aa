package com.zalnerix.charts

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.binding.MiscUtils
import app.chart.LineChartData
import app.chart.LineChartEntry
import c3.f_2
import com.proyecto.sportclub.custom.R
import i7.c_2
import k7.g_2
import k7.h_2
import kotlin.math.ceil
import marker.LineChartMarkerView
import p7.d_2

class LineChartExt(context: Context, attrs: AttributeSet?) :
    c_2(context, attrs),
    d_2 {
    var lineDataGraph: g_2 = g_2()

    init {
        setDrawGridBackground(false)
        setGridBackgroundColor(Color.WHITE)
        getDescription().a = (false)
        getAxisRight().a = (false)
        getXAxis().g(1f)
        getXAxis().F = 2
        getXAxis().r = (false)
        getXAxis().q = (true)
        getAxisLeft().v = (false)
        getAxisLeft().s = (false)
        getAxisLeft().d = (f_2.b(context, R.font.roboto_bold))
        getXAxis().d = (f_2.b(context, R.font.roboto_bold))
        getLegend().a = (false)
        setDragEnabled(false)
        setScaleEnabled(false)
        setPinchZoom(false)
    }

    override fun c(entry: k7.f_2?) {

    }

    override fun b() {

    }

    /**
     * Walks value one unit at a time until it is a multiple of step, then clamps below zero to 0.
     * A non-integer value or a fractional step may never hit zero remainder and loop forever.
     * Example: 23 with step 5 and '+' gives 25; with '-' gives 20.
     */
    private fun adjustToStep(value: Float, action: Char, step: Float): Float {
        var result = value
        while (result % step != 0f) {
            if (action == '+') result += 1 else result -= 1
        }
        return if (result >= 0f) result else 0f
    }

    /**
     * Returns 0 when no entry matches the side, so an empty side yields 0 rather than a negative
     * maximum.
     */
    private fun findMaxValue(data: ArrayList<LineChartEntry>, isRight: Boolean): Float {
        var max = 0f
        data.filter { it.rightDependency == isRight }.forEach { entry ->
            for (i in 0 until entry.entries.size) {
                val value = entry.entries[i].a()
                if (value > max) {
                    max = value
                }
            }
        }
        return max
    }

    private fun findMinValue(data: ArrayList<LineChartEntry>, isRight: Boolean): Float {
        // Stays Float.MAX_VALUE when every value on the side is zero or the side is empty; callers
        // check for that.
        var min = Float.MAX_VALUE
        data.filter { it.rightDependency == isRight }.forEach { entry ->
            for (i in 0 until entry.entries.size) {
                val value = entry.entries[i].a()
                // Zero values are ignored for the minimum
                if (value < min && value != 0f) {
                    min = value
                }
            }
        }
        return min
    }

    fun setLineData(data: LineChartData) {
        // Assumes data.data has at least one series; an empty list throws here.
        axisLeft.g(data.data[0].granularity)
        getXAxis().f(-1f)
        getXAxis().e(data.xVals.size)
        getXAxis().h(object : l7.c_2() {
            override fun a(value: Float): String {
                return try {
                    // An index outside xVals gives an empty label instead of crashing the axis.
                    data.xVals[value.toInt()]
                } catch (e: Exception) {
                    ""
                }
            }
        })
        // Rounds to two decimals and swaps a comma for a dot so locales that format with a comma
        // still parse.
        val minValueLeft = MiscUtils.formatFloat(2, findMinValue(data.data, false)).replace(',', '.').toFloat()
        val maxValueLeft = MiscUtils.formatFloat(2, findMaxValue(data.data, false)).replace(',', '.').toFloat()
        // Bounds are only forced when a positive non-zero minimum exists; otherwise the axis keeps
        // its automatic range.
        if (minValueLeft > 0 && maxValueLeft >= minValueLeft && maxValueLeft != Float.MAX_VALUE) {
            // Explicit maxValue wins; otherwise pads one step above. Example: max 47.3, step 5
            // gives ceil 48 + 5 = 53, raised to 55.
            axisLeft.e(data.data[0].maxValue ?: adjustToStep(ceil(maxValueLeft) + data.data[0].granularity, '+', data.data[0].granularity))
            axisLeft.f(data.data[0].minValue ?: adjustToStep(ceil(minValueLeft) - data.data[0].granularity, '-', data.data[0].granularity))
            axisLeft.q = (true)
        }
        axisLeft.d = (f_2.b(context, data.font))
        getXAxis().d = (f_2.b(context, data.font))
        val colorText = b3.a_2.b(context, data.colorText)
        getXAxis().f = (colorText)
        axisLeft.f = (colorText)
        // Only the second series can enable the right axis.
        if (data.data.size > 1 && data.data[1].rightDependency) {
            getAxisRight().a = (true)
            getAxisRight().g(data.data[1].granularity)
            getAxisRight().v = (false)
            getAxisRight().s = (false)
            getAxisRight().r = (false)
            // Rounded to whole numbers, unlike the left axis.
            val minValueRight = MiscUtils.formatFloat(0, findMinValue(data.data, true)).toFloat()
            val maxValueRight = MiscUtils.formatFloat(0, findMaxValue(data.data, true)).toFloat()
            if (minValueRight != 0f && maxValueRight != Float.MAX_VALUE) {
                getAxisRight().e(data.data[1].maxValue ?: adjustToStep(maxValueRight + data.data[1].granularity, '+', data.data[1].granularity))
                getAxisRight().f(data.data[1].minValue ?: adjustToStep(minValueRight - data.data[1].granularity, '-', data.data[1].granularity))
                getAxisRight().q = (true)
            }
        }
        for (entry in data.data) {
            val dataSet = h_2(entry.entries).apply {
                x = r7.f_2.c(2f)
                B = r7.f_2.c(4f)
                this.F = false
                j = false
                v = false
                u = false
                if (entry.rightDependency) {
                    d = (getAxisRight().J)
                }
                val color = b3.a_2.b(context, entry.color)
                // The colour lists may be null on a fresh set, so they are created before being
                // reset to the single series colour.
                if (a == null) {
                    a = ArrayList()
                }
                a.clear()
                a.add(color)
                if (this.z == null) {
                    this.z = ArrayList()
                }
                this.z.clear()
                this.z.add(color)
            }

            // Each pass replaces the marker, so only the last series' unit is shown.
            val markerView = LineChartMarkerView(context, entry.unit)
            markerView.setChartView(this)
            setMarker(markerView)
            lineDataGraph.b(dataSet)
            // Datasets accumulate across calls because lineDataGraph is kept between calls.
            lineDataGraph.i.add(dataSet)
        }
        setData(lineDataGraph)
        invalidate()
    }

}
