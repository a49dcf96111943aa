/*
 * Holds a StrengthTestBaseBinding for a RecyclerView row, using its root as the item view, with no
 * bind logic of its own.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StrengthTestBaseBinding

class WeighingEmptyViewHolder(val binding: StrengthTestBaseBinding):
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TYPE_EMPTY = 0
    }
}
