/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry here serves):
 * the axes, description and legend of a chart, with the settings the app's charts make.
 */
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled = true
    var typeface: Typeface? = null
    var textColor = Color.BLACK
    var textSize = 10f
}

abstract class AxisBase : ComponentBase() {
    var granularity = 1f
        set(value) {
            field = value
            isGranularityEnabled = true
        }
    var isGranularityEnabled = false
    var valueFormatter: ValueFormatter? = null
    var axisMinimum = 0f
        set(value) {
            field = value
            isAxisMinCustom = true
        }
    var axisMaximum = 0f
        set(value) {
            field = value
            isAxisMaxCustom = true
        }
    var isAxisMinCustom = false
        private set
    var isAxisMaxCustom = false
        private set
    var isDrawGridLinesEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLineEnabled = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        isDrawLabelsEnabled = enabled
    }

    /** The label the axis shows at [value]: its formatter's, or the plain number. */
    fun getFormattedLabel(value: Float): String = valueFormatter?.getFormattedValue(value) ?: value.toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis(val axisDependency: AxisDependency = AxisDependency.LEFT) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

class Description : ComponentBase() {
    /**
     * The library's description starts with the text "Description Label"; this stub starts with
     * none.
     */
    var text = ""
}

class Legend : ComponentBase()
