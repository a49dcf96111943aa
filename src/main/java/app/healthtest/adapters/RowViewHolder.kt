/*
 * Wraps an ItemTableTestInfoBinding for a table row, using the binding's rootLayout as the item
 * view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

class RowViewHolder (val binding: ItemTableTestInfoBinding): RecyclerView.ViewHolder(binding.rootLayout)
{
    companion object {
        const val VIEW_TYPE_ROW = 0
    }
}
