/*
 * Shows 20 fixed rows from 5% to 100%. Each holder reports its row's click back to this adapter as
 * a PercentSelectedListener. The adapter stores the value and rebinds every row, so only the
 * selected row gets the grey rounded background. The dialog reads selectedPercent when the user
 * confirms.
 */
package calendar.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import androidx.core.content.ContextCompat
import viewbinding.SimpleItemSelectorBinding

class PercentPickerAdapter(startingPercent: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
	PercentViewHolder.PercentSelectedListener {
	var selectedPercent: Int = startingPercent

	override fun onPercentSelected(percent: Int) {
		selectedPercent = percent
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		// 20 rows of 5% steps cover 5 to 100.
		return 20
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
		val percentHolder = holder as PercentViewHolder
		// Position i maps to (i + 1) * 5, so i = 0 gives 5 and i = 19 gives 100.
		val position = i + 1 // start from 1
		val percent = position * 5 // range (5..100)
		val selectedPercent = selectedPercent
		with(percentHolder.binding) {
			textView.text = percentHolder.itemView.context.getString(
				R.string.txt_percentage_label_android,
				percent.toString(),
			)
			root.apply {
				setOnClickListener { percentHolder.listener.onPercentSelected(percent) }
				if (percent == selectedPercent) {
					background = ContextCompat.getDrawable(
						context,
						R.drawable.corner_all_rounded_background_gray
					)
				} else {
					// Unselected rows are reset to white, because a recycled view may still carry
					// the highlight.
					setBackgroundColor(ContextCompat.getColor(context, R.color.white))
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.simple_item_selector, parent, false)
		val binding = SimpleItemSelectorBinding.bind(view)
		// The adapter passes itself in, so row clicks reach onPercentSelected.
		return PercentViewHolder(binding, this)
	}
}
