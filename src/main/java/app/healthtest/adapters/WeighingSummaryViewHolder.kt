/*
 * Wraps a BasicHealthTestBinding for a RecyclerView row, using its rootLayout as the item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicHealthTestBinding

class WeighingSummaryViewHolder(val binding: BasicHealthTestBinding):
    RecyclerView.ViewHolder(binding.rootLayout)
