/*
 * Holds one percent row's binding and the listener its click reports to; the fun interface lets a
 * lambda act as that listener.
 */
package calendar.ui

import androidx.recyclerview.widget.RecyclerView
import viewbinding.SimpleItemSelectorBinding

class PercentViewHolder(
	val binding: SimpleItemSelectorBinding,
	val listener: PercentSelectedListener,
) : RecyclerView.ViewHolder(binding.root) {

	companion object {
		const val VIEW_TYPE = 0
	}

	fun interface PercentSelectedListener {
		fun onPercentSelected(percent: Int)
	}
}
