/*
 * Row holder for diary activity items, keeping the inflated item binding and the navigation
 * controller passed in by the adapter.
 */
package app.poll

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemDiaryActivityBinding

class DiaryActivityViewHolder(
    val binding: ItemDiaryActivityBinding,
    val navController: e4.o
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
