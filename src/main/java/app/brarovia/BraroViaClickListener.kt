/*
 * Handles taps on the edit/save icon of one serie parameter row, and the enabled state of the
 * input field decides which of two paths runs. With the field disabled, a tap does one of three
 * things. It enables inline typing for repetitions, weight and distance. It opens a date or time
 * picker. Or it shows a load or duration dialog through the host's fragment manager, handing the
 * picked value to the listener objects it builds. With the field enabled, a tap checks the typed
 * value against its limit, then either shows a red warning or closes editing, writes any change
 * into the serie and notifies the host.
 */
package app.brarovia

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.binding.MiscUtils
import app.dialogs.TimeDurationPickerDialog
import app.dialogs.TimePickerConfig
import calendar.ui.PercentLoadPickerDialog
import com.proyecto.sportclub.custom.R
import app.date.DateFormatter
import app.ui.binding2.SearchItemBaseBinding
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * view is used only for the window token that hides the keyboard; every other view comes from
 * bindingView.
 */
internal class BraroViaClickListener(
	val bindingView: SearchItemBaseBinding,
	val host: SerieParameterModel,
	val context: Context,
	val view: View
) : View.OnClickListener {
	override fun onClick (v: View) {
		// Set only in the enabled path and stays false for types with no limit check, so those
		// always close and save.
		var isLenghtExitLimit = false
		val parameter = host
		val inputField = bindingView.input
		// For the inline types the save path disables the field again, so taps alternate between
		// starting and finishing an edit.
		val isActiveEdit = inputField.isEnabled
		val card = bindingView.mainLayout
		val image = bindingView.iconLeft
		val cardInfoText = bindingView.subtitle
		val serie = parameter.serie
		val parameterType = parameter.type
		if (!isActiveEdit) {
			//si el edittext esta desabilitado.
			if (parameterType != BraroViaParameterType.LOAD && parameterType != BraroViaParameterType.EXECUTION_TIME && parameterType != BraroViaParameterType.REST_TIME && parameterType != BraroViaParameterType.DURATION) {
				val timeZone = parameter.timeZone
				when (parameterType) {
					// Enters inline editing: active background, save icon, subtitle in the host's
					// active colour, then focus and select-all so typing replaces the old value,
					// and the keyboard is requested for the field.
					BraroViaParameterType.REPETITIONS, BraroViaParameterType.WEIGHT, BraroViaParameterType.DISTANCE -> {
						card.setBackgroundResource(R.drawable.corner_all_rounded_background_gray_edit_parameters_active)
						image.setImageDrawable(
							ContextCompat.getDrawable(
								context,
								R.drawable.ic_save
							)
						)
						cardInfoText.setBackgroundColor(parameter.activeColor)
						cardInfoText.visibility = View.VISIBLE
						inputField.isEnabled = true
						inputField.requestFocus()
						inputField.selectAll()
						val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
						imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
					}
					BraroViaParameterType.DATE -> {
						// With no stored date the picker opens on the current moment in the device
						// zone; if parsing returns null the current moment is kept but read in the
						// centre's zone.
						val c = Calendar.getInstance()
						if (serie.datePerformed.isNotEmpty()) {
							// The log's date (UTC) in the centre's time zone
							c.timeZone = timeZone.timeZoneByIana
							DateFormatter.parseDate(serie.datePerformed)?.let { c.time = it }
						}
						val dateListener = BraroViaDateListener(parameter, context, bindingView)
						// Calendar.MONTH is zero-based, as DatePickerDialog expects, so January is
						// passed as 0.
						val dialog = DatePickerDialog(
							context,
							dateListener,
							c[Calendar.YEAR],
							c[Calendar.MONTH],
							c[Calendar.DATE]
						)
						dialog.show()
					}
					BraroViaParameterType.HOUR -> {
						val c = Calendar.getInstance()
						if (serie.datePerformed.isNotEmpty()) {
							// The log's date (UTC) in the centre's time zone
							c.timeZone = timeZone.timeZoneByIana
							DateFormatter.parseDate(serie.datePerformed)?.let { c.time = it }
						}
						val timeListener = BraroViaTimeListener(parameter, context, bindingView)
						// The final true opens the picker in 24-hour mode, matching HOUR_OF_DAY (0
						// to 23).
						val timePickerDialog = TimePickerDialog(
							context,
							timeListener,
							c[Calendar.HOUR_OF_DAY],
							c[Calendar.MINUTE],
							true
						)
						timePickerDialog.show()
					}
					else -> {
					}
				}
			} else {
				val fm = parameter.fragmentManager
				val backgroundColor = parameter.activeColor
				if (parameterType == BraroViaParameterType.LOAD) {
					// With no fragment manager the tap does nothing, here and in the duration
					// branch.
					if (fm != null) {
						// toInt truncates toward zero, so a stored load of 72.9 opens the picker
						// at 72.
						val value = serie.load.toInt()
						val loadListener = BraroViaLoadListener(parameter, context, bindingView)
						val dialog = PercentLoadPickerDialog()
						dialog.listener = loadListener
						dialog.initialPercent = value
						dialog.selectedPercent = backgroundColor
						dialog.show(fm, "LOAD_DIALOG_TAG")
					}
				} else if (fm != null) {
					val parameterName: String = when (parameterType) {
						BraroViaParameterType.REST_TIME -> context.getString(R.string.txt_rest_time_title)
						BraroViaParameterType.EXECUTION_TIME -> context.getString(R.string.txt_execution_time_title)
						BraroViaParameterType.DURATION -> context.getString(R.string.txt_duration_title)
						else -> ""
					}
					// REST_TIME starts from serie.rest; EXECUTION_TIME and DURATION both start
					// from serie.duration.
					val timeValue =
						if (parameterType == BraroViaParameterType.REST_TIME) serie.rest else serie.duration
					val clickListener = SerieParameterListener(parameter, context, bindingView)
					val config = TimePickerConfig(
						title = parameterName,
						timeDefault = timeValue,
						listener = clickListener
					)
					val dialog = TimeDurationPickerDialog.newInstance(config, backgroundColor)
					dialog.show(fm, "DURATION_TAG")
				}
			}
		} //fin de si el edittext esta desabilitado
		else {
			//si el edit text esta habilitado
			when (parameterType) {
				// Counts characters of the raw text: 51 characters is over the limit, 50 is not.
				BraroViaParameterType.REPETITIONS -> isLenghtExitLimit =
					inputField.text.toString().length > 50
				BraroViaParameterType.DISTANCE -> {
					// The limit applies after conversion through metric and rounding: a converted
					// 32000.4 rounds to 32000 and passes, while 32000.5 rounds to 32001 and fails.
					val value: Double = with(parameter) { SerieParameterModel.parseDecimal(inputField.text.toString()).metric }
					isLenghtExitLimit = value.roundToInt() > 32000
				}
				BraroViaParameterType.WEIGHT -> {
					val current = SerieParameterModel.parseDecimal(inputField.text.toString())
					// Splits the Double's string form at '.': 123456.7891 gives 6 and 4 digits, 10
					// in total, so it fails; 1234567.89 gives 7 and 2, 9 in total, and passes.
					val digitsInWeightInt = current.toString().split(".")
					isLenghtExitLimit = try {
						digitsInWeightInt[0].length > 7 || digitsInWeightInt[0].length + digitsInWeightInt[1].length > 9
					} catch (e: IndexOutOfBoundsException) {
						// When the string has no '.', index 1 throws and only the rule of more
						// than 7 integer digits applies.
						digitsInWeightInt[0].length > 7
					}
				}
				else -> {
				}
			}
			val regionalConfig = parameter.regionalConfig
			// errorText is the same subtitle view as cardInfoText, so the red background and the
			// warning text land on one view.
			val errorText = bindingView.subtitle
			if (isLenghtExitLimit) { //mostrar advertencia de que se esta excediendo el limite.
				cardInfoText.setBackgroundColor(ContextCompat.getColor(context, R.color.text_red))
				cardInfoText.visibility = View.VISIBLE
				val infoText: String
				infoText = when (parameterType) {
					BraroViaParameterType.REPETITIONS -> context.getString(
						R.string.txt_limit_repetitions,
						"50"
					)
					BraroViaParameterType.WEIGHT -> context.getString(R.string.txt_limit_load_weight)
					BraroViaParameterType.DISTANCE -> {
						val metric: Boolean = regionalConfig.centimetersText == "cm"
						if (metric) {
							context.getString(R.string.txt_limit_distance, "32000")
						} else {
							// Outside the "cm" configuration the limit is shown as 32000.0 / 1000
							// * 0.621371, about 19.88, with 2 passed to formatDecimal.
							context.getString(
								R.string.txt_limit_distance,
								MiscUtils.formatDecimal(32000.0 / 1000 * 0.621371, 2)
							)
						}
					}
					else -> ""
				}
				errorText.text = infoText
				errorText.visibility = View.VISIBLE
				val inputTextHasChanged: TextWatcher =
					ParameterTextWatcher(bindingView, parameter)
				// The field stays enabled and the save icon is hidden while over the limit, and
				// the watcher is attached to the input.
				image.visibility = View.INVISIBLE
				inputField.addTextChangedListener(inputTextHasChanged)
			} else { //cerrar el edittext y guardar el valor de este en el modelo si han habido cambios.
				card.setBackgroundResource(R.drawable.corner_all_rounded_background_gray_edit_parameters)
				image.setImageDrawable(
					ContextCompat.getDrawable(
						context,
						R.drawable.ic_edit
					)
				)
				cardInfoText.visibility = View.GONE
				errorText.visibility = View.GONE
				//cerrar edittext
				if (parameterType != BraroViaParameterType.DATE && parameterType != BraroViaParameterType.HOUR) {
					// Only non-picker types reach here; DATE and HOUR skip disabling, hiding the
					// keyboard and write-back, and go straight to notifyListener.
					inputField.isEnabled = false
					bindingView.input.clearFocus()
					val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					// Uses the window token of view, not of the input field.
					imm.hideSoftInputFromWindow(view.windowToken, 0)
					//solo si se hicieron modificaciones se toman los datos para noticar la accion al fragment.
					val inputText: String = inputField.text.toString()
					// Compares the typed text with the host's formatted current value; an
					// untouched field matches it, so nothing is written.
					val parameterText: String = parameter.formatValue(parameterType, context)
					if (inputText != parameterText) { //si el valor ha cambiado entonces hay que notificarlo
						when (parameterType) {
							BraroViaParameterType.REPETITIONS -> {
								// Repetitions are stored as the raw text, without parsing.
								serie.numberRepetition = inputField.text.toString()
								inputField.setText(serie.numberRepetition)
							}
							BraroViaParameterType.WEIGHT -> {
								// Outside the "cm" configuration the typed value is divided by
								// 2.20462 before storing, so 22.0462 is stored as 10.0; the field
								// is then redrawn from weightText().
								serie.weight = if (regionalConfig.centimetersText != "cm") {
									val value = SerieParameterModel.parseDecimal(
										inputField.text.toString()
									)
									value / 2.20462
								} else {
									SerieParameterModel.parseDecimal(inputField.text.toString())
								}
								inputField.setText(parameter.weightText())
							}
							BraroViaParameterType.LOAD -> {
								serie.load = SerieParameterModel.parseDecimal(
									inputField.text.toString()
								)
								inputField.setText(
									inputField.context.getString(
										R.string.txt_percentage_label_android,
										MiscUtils.stripTrailingZeros(
											MiscUtils.formatDecimal(
												serie.load,
												2
											)
										)
									)
								)
							}
							BraroViaParameterType.DISTANCE -> {
								val value: Double = SerieParameterModel.parseDecimal(
									inputField.text.toString()
								)
								val valueInMetric = with(parameter) { value.metric }
								// Stored as the converted value rounded to an Int, so a converted
								// 12.6 is stored as 13; the field is then redrawn from
								// distanceText().
								serie.distance = valueInMetric.roundToInt()
								inputField.setText(parameter.distanceText())
							}
							else -> {
							}
						}
					}
				}
				// Runs on every close without a limit warning, whether or not a value changed, and
				// for DATE and HOUR as well.
				parameter.notifyListener()
			} //fin de cerrar el editext y si hacia falta guardar el valor del edittext.
		} // si el edittext esta habilitado
	}

}
