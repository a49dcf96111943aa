/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry here serves):
 * the entries, data sets and line data that the app's charts fill, with only the members it calls.
 */
package com.github.mikephil.charting.data

import com.github.mikephil.charting.components.YAxis

/** One point of a line: x position and y value. */
open class Entry(var x: Float = 0f, var y: Float = 0f)

/** One line of a chart, with how it is drawn. */
class LineDataSet(val entries: List<Entry>, val label: String?) {
    var lineWidth = 1f
    var circleRadius = 4f
    var axisDependency = YAxis.AxisDependency.LEFT
    var colors: MutableList<Int> = mutableListOf(0xFF8CEAFF.toInt())
    var circleColors: MutableList<Int> = mutableListOf(0xFF8CEAFF.toInt())
    var isDrawValuesEnabled = true
        private set
    var isDrawCircleHoleEnabled = true
        private set
    var isHorizontalHighlightIndicatorEnabled = true
        private set
    var isVerticalHighlightIndicatorEnabled = true
        private set

    /**
     * An empty set gives 0 for both bounds here. MPAndroidChart caches them in calcMinMax, and an
     * empty set keeps Float.MAX_VALUE as its minimum and -Float.MAX_VALUE as its maximum.
     */
    val yMin: Float get() = entries.minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = entries.maxOfOrNull { it.y } ?: 0f

    fun setColor(color: Int) {
        colors = mutableListOf(color)
    }

    fun setCircleColor(color: Int) {
        circleColors = mutableListOf(color)
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        isDrawCircleHoleEnabled = enabled
    }

    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) {
        isHorizontalHighlightIndicatorEnabled = enabled
    }

    fun setDrawVerticalHighlightIndicator(enabled: Boolean) {
        isVerticalHighlightIndicatorEnabled = enabled
    }

    fun getEntryForIndex(index: Int): Entry = entries[index]

    fun getEntryCount(): Int = entries.size
}

/** The lines of one chart. */
class LineData(vararg sets: LineDataSet) {
    val dataSets: MutableList<LineDataSet> = sets.toMutableList()

    fun addDataSet(set: LineDataSet) {
        dataSets.add(set)
    }

    fun getDataSetCount(): Int = dataSets.size

    fun getDataSetByIndex(index: Int): LineDataSet = dataSets[index]

    fun clearValues() {
        dataSets.clear()
    }

    /** The bounds are read from the sets at each draw: nothing to recompute. */
    fun notifyDataChanged() {}
}
