package app.chart.marker

import android.content.Context
import android.widget.TextView
import app.binding.MiscUtils
import com.proyecto.sportclub.custom.R
import j7.h_2
import k7.f_2
import m7.b_2
import r7.c_2

class UnitMarkerView(context: Context?, private val unit: String) :
    h_2(context) {

    override fun b(e: f_2?, highlight: b_2?) {
        // e must not be null here, or this throws.
        findViewById<TextView>(R.id.tv_marker_content).text =
            String.format(
                "%s %s",
                MiscUtils.stripTrailingZeros(MiscUtils.formatFloat(2, e!!.a())),
                unit
            ).replace(" ","")
        super.b(e, highlight)
    }

    override fun getOffset(): c_2 {
        // Moves the marker left by half its width and up by its full height.
        return c_2((-(width / 2)).toFloat(), (-height).toFloat())
    }

}
