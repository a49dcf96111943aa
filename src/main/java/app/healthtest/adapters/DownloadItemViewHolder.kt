/*
 * Binds one downloadable test entry: its date, its observation text, and an icon click that hands
 * the item's file string to the listener. The position given at construction goes to the binding
 * unchanged and is not the adapter position.
 */
package app.healthtest.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import dateformat.DateFormatter
import app.databinding.ResourceDownloadItemBindingBase
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem

class DownloadItemViewHolder(
    private val binding: ResourceDownloadItemBindingBase,
    private val position: Int
) :
    ViewHolder(binding.root) {
    fun bind(downloadTestDataItem: DownloadTestDataItem, listener: DownloadClickListener) {
        binding.setPosition(position)
        binding.dateText.text = DateFormatter.formatDate(itemView.context, downloadTestDataItem.date)
        // The value reported is the item's file field. The listener is rebuilt on each bind, so a
        // recycled holder reports its current item.
        val onClickListener = View.OnClickListener { listener.onItemClick(downloadTestDataItem.file) }
        binding.icon.setOnClickListener(onClickListener)
        binding.nameText.text = downloadTestDataItem.observation
    }

    companion object {
        const val TYPE_ITEM = 0
    }
}
