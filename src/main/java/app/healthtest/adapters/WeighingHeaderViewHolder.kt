package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicHealthTestBinding

/**
 * Holds a basic health test binding as a header row.
 */
class WeighingHeaderViewHolder(val binding: BasicHealthTestBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {
    companion object {
        /**
         * Same value as the other view type constants, so they cannot be told apart.
         */
        const val TYPE_HEADER = 0
    }
}
