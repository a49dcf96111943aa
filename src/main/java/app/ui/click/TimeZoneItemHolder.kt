/*
 * Holder for an InputMessageBinding row. It holds the TimeZoneData and the position fixed at
 * construction, and exposes its handler only as a PageRequestListener.
 */
package app.ui.click

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ConversationAdapter
import chat.databinding.InputMessageBinding
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneItemHolder(
    val binding: InputMessageBinding,
    val timeZone: TimeZoneData,
    listener: ConversationAdapter.PageRequestHandler,
    val position: Int
) :
    RecyclerView.ViewHolder(binding.root) {

    val listener: ConversationAdapter.PageRequestListener = listener

}
