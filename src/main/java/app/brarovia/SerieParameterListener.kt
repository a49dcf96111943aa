/*
 * Receives a picked hours, minutes and seconds value and stores it as seconds in the serie field
 * chosen by the model's type. It then shows the reformatted value in the input and notifies the
 * model's listener.
 */
package app.brarovia

import android.content.Context
import app.dialogs.OnTimeSetListener
import app.ui.binding2.SearchItemBaseBinding

internal class SerieParameterListener(val model: SerieParameterModel, val context: Context, val binding: SearchItemBaseBinding) : OnTimeSetListener {
	override fun onTimeSet(hours: Int, minutes: Int, seconds: Int) {
		val inputText: android.widget.TextView = binding.input
		// For example, 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725.
		val totalSeconds = hours * 3600 + minutes * 60 + seconds

		when (model.type) {
			BraroViaParameterType.EXECUTION_TIME      -> {
				model.serie.duration = totalSeconds
				inputText.text = model.formatValue(model.type, context)
			}
			BraroViaParameterType.REST_TIME           -> {
				model.serie.rest = totalSeconds
				inputText.text = model.formatValue(model.type, context)
			}

			BraroViaParameterType.DURATION            -> {
				model.serie.duration = totalSeconds
				inputText.text = model.formatValue(model.type, context)
			}

			else                                       -> {}
		}

		// Runs for every type, even ones left unchanged by the when.
		model.notifyListener()
	}
}
