/*
 * A dialog that lets the user pick a load percentage from a list. The binding is inflated in
 * onCreateView; onViewCreated wires the two buttons and creates the adapter. Confirming passes the
 * adapter's selection, or initialPercent when no adapter exists, to listener and then dismisses.
 * Cancelling only dismisses. Callers set listener and initialPercent before the dialog creates its
 * views.
 */
package calendar.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.proyecto.sportclub.custom.R
import app.ui.binding2.DurationDialogBaseBinding
import app.ui.binding2.DurationDialogBinding

class PercentLoadPickerDialog : DialogFragment() {
	var listener: PercentPickerListener? = null
	var initialPercent: Int = NO_VALUE
	/**
	 * Despite the name, this holds a color resource id, which goes to setTextColor.
	 */
	var selectedPercent: Int = R.color.corporate_color
	var adapter: PercentPickerAdapter? = null
	private lateinit var binding: DurationDialogBaseBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		group: ViewGroup?,
		bundle: Bundle?,
	): View {
		binding = DurationDialogBinding.inflate(inflater)
		binding.setTextColor(selectedPercent)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.run {
			listPercentLoad.setHasFixedSize(true)
			tvDialogTimeDurationTitle.setOnClickListener {
				// The picked percentage (or the one it opened with) goes to the listener
				listener?.onPercentPicked(adapter?.selectedPercent ?: initialPercent)
				dismiss()
			}
			tvCancelar.setOnClickListener { dismiss() }
			// The adapter starts on initialPercent, so a row is highlighted only if that value is
			// a multiple of 5 from 5 to 100; NO_VALUE (0) highlights none.
			adapter = PercentPickerAdapter(initialPercent).also {
				listPercentLoad.adapter = it
			}

			// Redraws all rows 300 ms later on the main thread.
			Handler(Looper.getMainLooper()).postDelayed({
				adapter?.notifyDataSetChanged()
			}, 300L)
		}
	}

	companion object {
		const val NO_VALUE = 0
	}
}
