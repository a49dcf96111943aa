package calendar.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import app.ui.common.MultiActionClickListener
import viewbinding.SimpleItemBinding

/**
 * Lists the twenty percentages from 5 to 100 in steps of 5 and highlights selectedPercent.
 */
class PercentPickerAdapter(startingPercent: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
	PercentViewHolder.PercentSelectedListener {
	var selectedPercent: Int = startingPercent

	override fun onPercentSelected(percent: Int) {
		// Records the new choice and refreshes every row so the highlight moves.
		selectedPercent = percent
		i()
	}

	override fun f(): Int {
		return 20
	}

	override fun l(holder: RecyclerView.ViewHolder, i: Int) {
		val percentHolder = holder as PercentViewHolder
		val position = i + 1 // start from 1
		val percent = position * 5 // range (5..100)
		// Reads the field once so the whole row is bound against one value.
		val selectedPercent = selectedPercent
		with(percentHolder.binding) {
			textView.text = percentHolder.a.context.getString(
				R.string.txt_percentage_label_android,
				percent.toString(),
			)
			root.apply {
				setOnClickListener(MultiActionClickListener(percent, 5, percentHolder))
				// A match is exact, so a starting value that is not a multiple of 5 highlights no
				// row.
				if (percent == selectedPercent) {
					background = b3.a_2.c_2.b(
						context,
						R.drawable.corner_all_rounded_background_gray
					)
				} else {
					setBackgroundColor(b3.a_2.b(context, R.color.white))
				}
			}
		}
	}

	override fun m(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.simple_item_selector, parent, false)
		val binding = SimpleItemBinding.bind(view)
		return PercentViewHolder(binding, this)
	}
}
