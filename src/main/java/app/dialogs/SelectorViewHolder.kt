/*
 * Holds a single-selector row binding together with the index it was created with.
 */
package app.dialogs

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SingleSelectorBinding

class SelectorViewHolder(
    val binding: SingleSelectorBinding,
    val index: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
