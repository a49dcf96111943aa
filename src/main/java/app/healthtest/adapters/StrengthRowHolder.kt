package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

/**
 * Holds the unit, index and divider flag beside its binding; TYPE_HEADER sets the view type of the
 * strength header row.
 */
class StrengthRowHolder(
    val unit: String,
    val index: Int,
    val showDivider: Boolean,
    val binding: ItemTableTestInfoBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {

    companion object {
        const val TYPE_HEADER = 0
    }

}
