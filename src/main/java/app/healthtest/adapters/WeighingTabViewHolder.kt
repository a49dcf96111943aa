/*
 * Wraps a ChartTabsBinding for a RecyclerView row, with its root as the item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChartTabsBinding

class WeighingTabViewHolder(val binding: ChartTabsBinding):
    RecyclerView.ViewHolder(binding.root)
