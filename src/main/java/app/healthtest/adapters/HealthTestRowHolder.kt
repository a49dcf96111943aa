/*
 * Holds a chart card binding as a list row, casting its root to LinearLayout when constructed.
 */
package app.healthtest.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ChartCardBinding

class HealthTestRowHolder(
    val binding: ChartCardBinding,
) : RecyclerView.ViewHolder(binding.rootLayout as LinearLayout) {

    companion object {
        const val TYPE_ROW = 0
    }
}
