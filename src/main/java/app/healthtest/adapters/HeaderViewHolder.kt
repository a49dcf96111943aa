/*
 * Holds a HealthTestBaseBinding and uses its root as the item view; the header view type is 0.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HealthTestBaseBinding

class HeaderViewHolder(val binding: HealthTestBaseBinding) : RecyclerView.ViewHolder(binding.root)
{
    companion object {
        const val VIEW_TYPE_HEADER = 0
    }
}
