/*
 * Row holder that keeps its binding and exposes the given ClickAndRangeListener only through the
 * narrower RangeListener type.
 */
package app.ui.click

import androidx.recyclerview.widget.RecyclerView
import app.chat.callbacks.ClickAndRangeListener
import app.chat.callbacks.RangeListener
import chat.databinding.ProfessionalConversationBaseBinding

class DelegateItemHolder(
    val binding: ProfessionalConversationBaseBinding,
    delegate: ClickAndRangeListener
) : RecyclerView.ViewHolder(binding.root) {
    val delegate: RangeListener = delegate

}
