/*
 * Wraps a LineChartLayoutBinding for a RecyclerView row, using the binding's content view as the
 * item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LineChartLayoutBinding

class WeighingFooterViewHolder(val binding: LineChartLayoutBinding):
RecyclerView.ViewHolder(binding.content) {
    companion object {
        const val TYPE_FOOTER = 0
    }
}
