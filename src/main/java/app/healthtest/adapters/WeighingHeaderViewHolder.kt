package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.databinding.BasicHealthTestBinding
import ui.header.HeaderTestData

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

    /** The test's header: its title, the header's close and settings buttons, and the no-data text. */
    fun bind(data: HeaderTestData) {
        binding.titleText.text = data.title
        binding.assistant.setOnClickLeftListener(DataActionClickListener(data, 0))
        binding.assistant.setOnClickRightListener(DataSubmitClickListener(data, 0))
        binding.noDataText.visibility = if (data.isEmpty) View.VISIBLE else View.GONE
    }
}
