/*
 * Holder for an OutputMessageBinding row. It keeps the TimeZoneData and the position passed at
 * construction, and stores its PageRequestHandler as a PageRequestListener.
 */
package app.ui.click

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ConversationAdapter
import chat.databinding.OutputMessageBinding
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneItemAltHolder(
    val binding: OutputMessageBinding,
    val timeZone: TimeZoneData,
    listener: ConversationAdapter.PageRequestHandler,
    val position: Int
) :
    RecyclerView.ViewHolder(binding.root) {

    val listener: ConversationAdapter.PageRequestListener = listener

}
