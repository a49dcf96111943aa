package calendar.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.n_2
import com.proyecto.sportclub.custom.R
import app.ui.binding2.DurationDialogBaseBinding
import app.navigation5.ActionClickListener
import app.navigation5.TrainingActionClickListener

/**
 * Dialog holding the percentage list; the selected value is held by the adapter.
 */
class PercentLoadPickerDialog : n_2() {
	var listener: PercentPickerListener? = null
	/**
	 * NO_VALUE is 0, which matches no row, so nothing is highlighted at first.
	 */
	var initialPercent: Int = NO_VALUE
	/**
	 * Holds a color resource id, used only to set the binding's text color.
	 */
	var selectedPercent: Int = R.color.corporate_color
	var adapter: PercentPickerAdapter? = null
	private lateinit var binding: DurationDialogBaseBinding

	override fun W0(
		inflater: LayoutInflater,
		group: ViewGroup?,
		bundle: Bundle?,
	): View {
		binding = DurationDialogBaseBinding.inflate(G0())
		binding.setTextColor(selectedPercent)
		return binding.root
	}

	override fun j1(view: View) {
		binding.run {
			percentList.setHasFixedSize(true)
			titleView.setOnClickListener(ActionClickListener(this@PercentLoadPickerDialog))
			cancelButton.setOnClickListener(TrainingActionClickListener(this@PercentLoadPickerDialog))
			// A new adapter is built every time the view is created, starting from initialPercent.
			adapter = PercentPickerAdapter(initialPercent).also {
				percentList.adapter = it
			}

			// The list is refreshed once more 300 ms after the view is created; the Handler is not
			// tied to the dialog's lifecycle.
			Handler(Looper.getMainLooper()).postDelayed({
				adapter?.i()
			}, 300L)
		}
	}

	companion object {
		const val NO_VALUE = 0
	}
}
