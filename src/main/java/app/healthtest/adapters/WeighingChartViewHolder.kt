package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChartLayoutBinding

/**
 * Holds a chart layout binding, rooted at rootLayout.
 */
class WeighingChartViewHolder(val binding: ChartLayoutBinding):
RecyclerView.ViewHolder(binding.rootLayout) {
    companion object{
        const val TYPE_CHART = 0
    }
}
