/*
 * Shows measurement lines as a chart. setLineDataWorkout takes the lines and their labels, derives
 * axis bounds from the entry values, builds one styled dataset per line and hands the collected
 * data to the chart. Left-side bounds come from lines without rightDependency. When the second
 * line is right-dependent, the right axis is set up from the right-dependent lines. Each bound is
 * padded by one granularity and snapped by roundToStep unless the line supplies its own minValue
 * or maxValue. Data-independent styling is applied once in init.
 */
package app.chart.bodycomp

import android.annotation.SuppressLint
import android.content.Context
import app.chart.LineChartEntry
import app.chart.LineChartWorkoutData
import app.chart.label.MultiLineLabelRenderer
import app.chart.marker.WorkoutMarkerView
import app.format.formatDecimals
import c3.f_2
import com.proyecto.sportclub.custom.R
import j7.j_2
import k7.g_2
import k7.h_2
import kotlin.math.ceil

@SuppressLint("ViewConstructor")
class BodyCompositionChart(context: Context) :
    i7.c_2(context, null), p7.d_2 {

    /**
     * Created once per chart instance; setLineDataWorkout only adds datasets to it and never
     * clears it, so repeated calls add to the lines already there.
     */
    private val chartData = g_2()

    /**
     * Requires a non-empty line list, since the first line's granularity and bounds are read
     * without a check.
     */
    fun setLineDataWorkout(lineData: LineChartWorkoutData) {
        val (lines, markerData) = lineData.data

        axisLeft.g(lines.first().granularity)

        /**
         * X axis range and labels
         */
        xAxis.f(-1f)
        xAxis.e(lineData.xVals.size.toFloat())

        xAxis.h(
            object : l7.c_2() {
                override fun a(value: Float): String {
                    return try {
                        // The axis value is truncated to an index; a position outside xVals, such
                        // as -1 or the label count, throws and shows an empty label. With three
                        // labels, 1.0 shows xVals[1] and 3.0 shows nothing.
                        lineData.xVals[value.toInt()]
                    } catch (e: Exception) {
                        ""
                    }
                }
            }
        )


        // Rounded to two decimals through a string; a comma separator is turned into a dot so
        // toFloat can parse it.
        val minValue = formatDecimals(2, minValueOf(lines, false)).replace(',', '.').toFloat()
        val maxValue = formatDecimals(2, maxValueOf(lines, false)).replace(',', '.').toFloat()


        // Computed bounds apply only when a positive minimum and a real maximum were found. With
        // granularity 5 and values 65.4 to 71.3, the top is ceil 72 plus 5 = 77, raised to 80, and
        // the bottom is 66 minus 5 = 61, lowered to 60.
        if (minValue > 0 && maxValue >= minValue && maxValue != Float.MAX_VALUE) {

            axisLeft.e(
                lines.first().maxValue ?:
                roundToStep(ceil(maxValue)
                    .plus(lines.first().granularity), '+', lines.first().granularity)
            )

            axisLeft.f(
                lines.first().minValue ?:
                roundToStep(ceil(minValue)
                    .minus(lines.first().granularity), '-', lines.first().granularity)
            )

            axisLeft.q = true
        }

        axisLeft.d = f_2.b(context, lineData.font)

        xAxis.d =
            f_2.b(context, lineData.font)


        val textColor = b3.a_2.b(context, lineData.colorText)
        xAxis.f = textColor
        axisLeft.f = textColor

        // Only the second line decides whether the right axis is set up, but its bounds come from
        // every right-dependent line.
        if (lines.size > 1 && lines.toList()[1].rightDependency) {
            axisRight.a = true
            axisRight.g((lines.toList()[1]).granularity)
            axisRight.v = false
            axisRight.s = false

            axisRight.r = false

            val firstMinValue = formatDecimals(0, minValueOf(lines, true))
                .toFloat()
            val firstMaxValue = formatDecimals(0, maxValueOf(lines, true))
                .toFloat()


            // A max of zero or a min of Float.MAX_VALUE means no right-hand values were found, so
            // the computed bounds are skipped.
            if (firstMinValue != Float.MAX_VALUE && firstMaxValue != 0f) {
                axisRight.e(
                    lines.toList()[1].maxValue ?:
                    roundToStep(firstMaxValue.plus((lines.toList()[1]).granularity),
                        '+', (lines.toList()[1]).granularity)
                )
                axisRight.f(
                    (lines.toList()[1]).minValue ?:
                    roundToStep(firstMinValue.minus((lines.toList()[1]).granularity),
                        '-', (lines.toList()[1]).granularity)
                )
                axisRight.q = true
            }

        }

        // One dataset per line, in input order, built from that line's entries.
        lines.forEachIndexed { _, value ->
            val dataSet = h_2(value.entries)
            dataSet.x = r7.f_2.c(2f)
            dataSet.B = r7.f_2.c(4f)
            if (value.rightDependency) {
                dataSet.d = axisRight.J
            }

            /**
             * Line color from resources
             */
            val pointColorId = b3.a_2.b(context, value.color)

            dataSet.F = false
            dataSet.j = false
            dataSet.v = false

            dataSet.u = false
            // Both color lists are created if missing and reset to hold exactly this line's one
            // color.
            if (dataSet.a == null) {
                dataSet.a = ArrayList()
            }
            dataSet.a.clear()
            dataSet.a.add(pointColorId)
            if (dataSet.z == null) {
                dataSet.z = ArrayList()
            }
            dataSet.z.clear()
            dataSet.z.add(pointColorId)

            /**
             * Setting MarkerView
             */
            setMarker(WorkoutMarkerView(context, value.unit, markerData).also {
                // Each pass replaces the marker, so only the last line's unit is shown.
                it.setChartView(this)
            })


            chartData.b(dataSet)
            chartData.i.add(dataSet)
        }

        setExtraBottomOffset(32f)

        setXAxisRenderer(
            MultiLineLabelRenderer(
                viewPortHandler,
                xAxis, a(j_2.a_2.LEFT)
            )
        )

        /**
         * Refresh changes
         */
        setData(chartData)
        // At most six x units are visible at once; the rest is reached by dragging, which init
        // enables while scaling stays off.
        setVisibleXRangeMaximum(6f)

        invalidate()
    }

    /**
     * Moves [value] by one in the direction of [c] until it is a multiple of [step]; never below 0.
     */
    private fun roundToStep(value: Float, c: Char, step: Float): Float {
        var valueRounded = value
        // Moves by whole units, so 77 with step 5 and '+' goes 78, 79, 80.
        while (valueRounded % step != 0f) {
            if (c == '+'){
                valueRounded ++
            }else{
                valueRounded --
            }
        }
        // A bottom padded below zero, such as -3 with step 5 going down to -5, becomes 0.
        return if (valueRounded >= 0) valueRounded else 0f
    }

    private fun maxValueOf(lines: List<LineChartEntry>, rightDependency: Boolean): Float {
        // Starts at 0, so with no matching lines, no entries or only negative values the result is
        // 0.
        return lines.filter { it.rightDependency == rightDependency }
            .fold(0f) { acc, line ->
                var maxValue = acc
                line.entries.forEach { entry ->
                    if (entry.a() > maxValue) {
                        maxValue = entry.a()
                    }
                }
                maxValue
            }
    }


    /**
     * Smallest value of the matching lines; zero values are skipped.
     */
    private fun minValueOf(lines: List<LineChartEntry>, rightDependency: Boolean): Float {
        // Starts at Float.MAX_VALUE and returns it when no matching line has a non-zero entry; the
        // right-axis code checks for that value.
        return lines.filter { it.rightDependency == rightDependency }
            .fold(Float.MAX_VALUE) { acc, line ->
                var minValue = acc
                line.entries.forEach { entry ->
                    if (entry.a() < minValue && entry.a() != 0f) {
                        minValue = entry.a()
                    }
                }
                minValue
            }
    }

    /**
     * A non-null entry gets the body-fat drawable resolved from context; a null entry is left
     * alone.
     */
    override fun c(entry: k7.f_2?) {
        val bodyFat =
            R.drawable.ic_body_fat
        entry?.y = b3.a_2.c_2.b(context, bodyFat)

    }

    override fun b() {
    }

    init {
        setDrawGridBackground(false)
        setGridBackgroundColor(android.graphics.Color.RED)

        description.a = false
        axisRight.a = false

        /**
         * X Axis Style
         */
        xAxis.g(1f)
        xAxis.F = 2
        xAxis.r = false
        xAxis.q = true


        /**
         * Y Axis Style
         */
        axisLeft.v = false
        axisLeft.s = false

        // These axis fonts hold only until setLineDataWorkout applies lineData.font to both axes;
        // the legend font below is never replaced.
        axisLeft.d =
            f_2.b(context, R.font.roboto_bold )
        xAxis.d =
            f_2.b(context,
                R.font.roboto_bold
            )

        /**
         * Legend Style
         */
        legend.a = false
        legend.d =
            f_2.b(context,
                R.font.roboto_bold
            )

        /**
         * Enable/disable dragging in this chart.
         */
        setDragEnabled(true)

        /**
         * Enable/disable scaling for this chart.
         */
        setScaleEnabled(false)
        /**
         * Pinch zoom off
         */
        setPinchZoom(false)
    }
}
