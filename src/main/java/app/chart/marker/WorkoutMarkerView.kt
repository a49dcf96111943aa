/*
 * Sets a text view to a string picked from customMarkerWorkout, with the unit appended.
 */
package app.chart.marker

import android.content.Context
import android.widget.TextView
import com.proyecto.sportclub.custom.R
import j7.h_2
import k7.f_2
import m7.b_2
import r7.c_2

class WorkoutMarkerView(context: Context?, private val unit: String, private val customMarkerWorkout: ArrayList<String>) :
    h_2(context) {

    override fun b(e: f_2?, highlight: b_2?) {
        val x = e!!.b()
        // The value from e.b() becomes a list index through toInt(). An index outside
        // customMarkerWorkout throws, and unit is appended with no space.
        val content = customMarkerWorkout[x.toInt()].plus(unit)
        findViewById<TextView>(R.id.tv_marker_content).text = content
        super.b(e, highlight)
    }

    override fun getOffset(): c_2 = c_2((-(width / 2)).toFloat(), (-height).toFloat())
}
