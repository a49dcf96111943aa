/*
 * Lists downloadable test files under a header. Position 0 shows HeaderTestData, and later
 * positions show the downloads in order, each wired to the shared click listener. A null downloads
 * list yields the header alone. The constructor's viewType is not a RecyclerView view type: it is
 * given to every row holder, which sets it on the binding.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicHealthTestBinding
import app.databinding.ResourceDownloadItemBindingBase
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import ui.header.HeaderTestData

/**
 * Adapter for the Downloading files list
 */
class DownloadTestAdapter(
    private val headerData: HeaderTestData,
    private val downloads: ArrayList<DownloadTestDataItem>?,
    private val listener: DownloadClickListener,
    private val viewType: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the count is 1 and only the header shows.
        return (downloads?.size ?: 0) + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            WeighingHeaderViewHolder(BasicHealthTestBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
        } else {
            DownloadItemViewHolder(
                ResourceDownloadItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false),
                this.viewType
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeighingHeaderViewHolder) {
            holder.bind(headerData)
        } else if (downloads != null) {
            (holder as DownloadItemViewHolder).bind(downloads[position - 1], listener)
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
