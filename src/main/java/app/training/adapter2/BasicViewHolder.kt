/*
 * Holds an AddNewElementBaseBinding's root as a RecyclerView row, together with three values fixed
 * at construction.
 */
package app.training.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AddNewElementBaseBinding

class BasicViewHolder(
    val binding: AddNewElementBaseBinding,
    val checkable: Boolean,
    val accentColor: Int,
    val iconColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ZERO = 0
    }
}
