/*
 * Holds one strength test row's table binding; StrengthTestAdapter creates it for every position
 * after the header.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

class StrengthItemHolder(
    val binding: ItemTableTestInfoBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
{

    companion object {
        const val TYPE_ITEM = 0
    }
}
