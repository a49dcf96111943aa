/*
 * Receives the percentage chosen in the load picker and stores it in the serie's load as a Double.
 */
package app.brarovia

import android.content.Context
import android.widget.TextView
import calendar.ui.PercentPickerListener
import app.ui.binding2.SearchItemBaseBinding

internal class BraroViaLoadListener (
	val owner: SerieParameterModel,
	val context: Context,
	val binding: SearchItemBaseBinding
) : PercentPickerListener {
	override fun onPercentPicked (percent: Int) {
		val inputField: TextView = binding.input
		owner.serie.load = percent.toDouble()
		// Redraws the input from the host's LOAD formatting before notifying, so the row and the
		// host agree on the new load.
		inputField.text = owner.formatValue(BraroViaParameterType.LOAD, context)
		owner.notifyListener()
	}

}
