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
	override fun onPercentPicked (p: Int) {
		val inputField: TextView = binding.input
		val host = owner
		// The picked percent is stored as given and then shown through the shared LOAD formatting,
		// so the field matches what inline editing would display.
		host.serie.load = p.toDouble()
		val text = host.formatValue(BraroViaParameterType.LOAD, context)
		inputField.text = text
		host.notifyListener()
	}

}
