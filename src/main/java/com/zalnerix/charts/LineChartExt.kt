/*
 * Configures an MPAndroidChart line chart with fixed styling and fills it from a LineChartData.
 * setLineData does the work in order: it sets up x labels from xVals, computes the left axis range
 * from series not marked rightDependency, and optionally sets up a hidden right axis for the
 * second series. It then turns every series into a data set that is added to lineDataGraph and
 * handed to the chart. The private helpers find the extremes and snap bounds to the axis
 * granularity.
 */
package com.zalnerix.charts

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.binding.MiscUtils
import app.chart.LineChartData
import app.chart.LineChartEntry
import app.chart.marker.UnitMarkerView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.proyecto.sportclub.custom.R
import kotlin.math.ceil
import kotlin.math.floor

class LineChartExt(context: Context, attrs: AttributeSet?) :
    LineChart(context, attrs),
    OnChartValueSelectedListener {
    var lineDataGraph: LineData = LineData()

    /**
     * The chart is static: it has no description, legend or right axis, no grid lines, x labels at
     * the bottom on whole steps, and no drag, scale or pinch zoom; the bold typefaces are defaults
     * that setLineData replaces with the data's font.
     */
    init {
        setDrawGridBackground(false)
        setGridBackgroundColor(Color.WHITE)
        description.isEnabled = false
        axisRight.isEnabled = false
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawAxisLine(false)
        axisLeft.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        xAxis.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        legend.isEnabled = false
        setDragEnabled(false)
        setScaleEnabled(false)
        setPinchZoom(false)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Moves value up or down to the nearest multiple of step, then clamps below zero to 0.
     * The count of steps is rounded up or down, so a fractional step such as 0.2 works too.
     * Example: 23 with step 5 and '+' gives 25; with '-' gives 20.
     */
    private fun adjustToStep(value: Float, action: Char, step: Float): Float {
        val steps = value / step
        val result = (if (action == '+') ceil(steps) else floor(steps)) * step
        // A negative result becomes 0, so a bound computed here never goes below zero; for example
        // -3 with step 5 and '-' gives -5, then 0.
        return if (result >= 0f) result else 0f
    }

    private fun findMaxValue(data: ArrayList<LineChartEntry>, isRight: Boolean): Float {
        // Starts at 0, so with no series on that side, or only negative values, the result is 0.
        var max = 0f
        data.filter { it.rightDependency == isRight }.forEach { entry ->
            for (i in 0 until entry.entries.size) {
                val value = entry.entries[i].y
                if (value > max) {
                    max = value
                }
            }
        }
        return max
    }

    private fun findMinValue(data: ArrayList<LineChartEntry>, isRight: Boolean): Float {
        // If the side has no series or only zero values, Float.MAX_VALUE comes back unchanged.
        var min = Float.MAX_VALUE
        data.filter { it.rightDependency == isRight }.forEach { entry ->
            for (i in 0 until entry.entries.size) {
                val value = entry.entries[i].y
                // Zero values are ignored for the minimum
                if (value < min && value != 0f) {
                    min = value
                }
            }
        }
        return min
    }

    fun setLineData(data: LineChartData) {
        // data.data[0] is read unconditionally, so at least one series is required; the first
        // series supplies the left granularity and any fixed bounds.
        axisLeft.granularity = data.data[0].granularity
        // The x range runs one slot past each end of the indices 0 until xVals.size; for example,
        // five labels give a range from -1 to 5.
        xAxis.axisMinimum = -1f
        xAxis.axisMaximum = data.xVals.size.toFloat()
        xAxis.valueFormatter = (object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The axis value is truncated to an index; a position without a label, such as -1
                // or xVals.size, throws and shows an empty string.
                return try {
                    data.xVals[value.toInt()]
                } catch (e: Exception) {
                    ""
                }
            }
        })
        // Each extreme goes through MiscUtils.formatFloat, then commas become dots before parsing
        // back, so a comma-decimal string still parses.
        val minValueLeft = MiscUtils.formatFloat(2, findMinValue(data.data, false)).replace(',', '.').toFloat()
        val maxValueLeft = MiscUtils.formatFloat(2, findMaxValue(data.data, false)).replace(',', '.').toFloat()
        // The range is set only for a positive minimum not above the maximum; otherwise, for
        // example when every left value is zero, the library keeps its automatic range.
        if (minValueLeft > 0 && maxValueLeft >= minValueLeft && maxValueLeft != Float.MAX_VALUE) {
            // A fixed maxValue or minValue on the first series wins. Otherwise each bound is
            // padded by one granularity and snapped: max 23.4, min 12.1 and step 5 give ceil
            // 24+5=29, raised to 30, and ceil 13-5=8, lowered to 5.
            axisLeft.axisMaximum = data.data[0].maxValue ?: adjustToStep(ceil(maxValueLeft) + data.data[0].granularity, '+', data.data[0].granularity)
            axisLeft.axisMinimum = data.data[0].minValue ?: adjustToStep(ceil(minValueLeft) - data.data[0].granularity, '-', data.data[0].granularity)
            axisLeft.isGranularityEnabled = true
        }
        axisLeft.typeface = ResourcesCompat.getFont(context, data.font)
        xAxis.typeface = ResourcesCompat.getFont(context, data.font)
        val colorText = ContextCompat.getColor(context, data.colorText)
        xAxis.textColor = colorText
        axisLeft.textColor = colorText
        // The right axis is enabled only when the second series is rightDependency; it draws no
        // labels, grid or axis line and only gives those series their own scale.
        if (data.data.size > 1 && data.data[1].rightDependency) {
            axisRight.isEnabled = true
            axisRight.granularity = data.data[1].granularity
            axisRight.setDrawGridLines(false)
            axisRight.setDrawAxisLine(false)
            axisRight.setDrawLabels(false)
            val minValueRight = MiscUtils.formatFloat(0, findMinValue(data.data, true)).toFloat()
            val maxValueRight = MiscUtils.formatFloat(0, findMaxValue(data.data, true)).toFloat()
            if (minValueRight != 0f && maxValueRight != Float.MAX_VALUE) {
                // The padding matches the left axis but without ceil: max 87 and min 60 with step
                // 10 give 97, raised to 100, and 50, kept at 50.
                axisRight.axisMaximum = data.data[1].maxValue ?: adjustToStep(maxValueRight + data.data[1].granularity, '+', data.data[1].granularity)
                axisRight.axisMinimum = data.data[1].minValue ?: adjustToStep(minValueRight - data.data[1].granularity, '-', data.data[1].granularity)
                axisRight.isGranularityEnabled = true
            }
        }
        for (entry in data.data) {
            val dataSet = LineDataSet(entry.entries.map { Entry(it.x, it.y) }, "").apply {
                lineWidth = 2f
                circleRadius = 4f
                setDrawCircleHole(false)
                setDrawValues(false)
                setDrawVerticalHighlightIndicator(false)
                setDrawHorizontalHighlightIndicator(false)
                // Series not marked rightDependency keep the data set's default left axis.
                if (entry.rightDependency) {
                    axisDependency = YAxis.AxisDependency.RIGHT
                }
                val color = ContextCompat.getColor(context, entry.color)
                // The line and its points take the single series colour.
                setColor(color)
                setCircleColor(color)
            }

            // Each pass replaces the chart's marker, so after the loop it shows the unit of the
            // last series.
            val markerView = UnitMarkerView(context, entry.unit)
            markerView.chartView = this
            marker = markerView
            lineDataGraph.addDataSet(dataSet)
        }
        this.data = lineDataGraph
        invalidate()
    }

}
