/*
 * Holds the per-record binding that WeighingHistoryAdapter fills with date, time, value and the
 * detail button.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WeighingHistoryItemBindingBase

class WeighingInfoViewHolder(val binding: WeighingHistoryItemBindingBase) :
    RecyclerView.ViewHolder(binding.root) {
    companion object{
        const val TYPE_INFO = 0
    }
}
