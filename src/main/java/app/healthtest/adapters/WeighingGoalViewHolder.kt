/*
 * Wraps a MeasurementsLayoutBinding for a RecyclerView row, using its rootLayout as the item view,
 * with no bind logic.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MeasurementsLayoutBinding

class WeighingGoalViewHolder(val binding: MeasurementsLayoutBinding):
    RecyclerView.ViewHolder(binding.rootLayout){
    companion object {
        const val TYPE_GOAL = 0
    }
}
