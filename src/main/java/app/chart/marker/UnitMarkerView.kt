/*
 * Draws a chart marker that shows the touched entry's y value with a unit, centred above the
 * touched point.
 */
package app.chart.marker

import android.content.Context
import android.widget.TextView
import app.binding.MiscUtils
import com.proyecto.sportclub.custom.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class UnitMarkerView(context: Context?, private val unit: String) :
    MarkerView(context, R.layout.chart_marker_view) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Every space is removed after formatting, including any inside unit, so the unit sits
        // right after the number; a null e throws.
        findViewById<TextView>(R.id.tv_marker_content).text =
            String.format(
                "%s %s",
                MiscUtils.stripTrailingZeros(MiscUtils.formatFloat(2, e!!.y)),
                unit
            ).replace(" ","")
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker left by half its width and up by its full height, so a width of 120
        // gives an x offset of -60.
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }

}
