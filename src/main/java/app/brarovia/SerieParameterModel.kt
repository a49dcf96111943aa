/*
 * Holds one serie parameter together with regional and time zone settings, turns its value into
 * display text and builds its row view. addItemView inflates the row and wires the left icon
 * either to BraroViaClickListener or to the listener's onSerieAdded. notifyListener passes the
 * edited serie to the optional listener. Unit handling depends on whether centimetersText equals
 * "cm".
 */
package app.brarovia

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.binding.formatDecimal
import app.binding.kgToPounds
import app.binding.stripTrailingZeros
import app.training.listener.SerieEditListener
import app.ui.binding2.EditParameterBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia
import app.date.DateFormatter
import java.text.ParseException

@Suppress("unused")
class SerieParameterModel(val serie: BraroVia, val clickable: Boolean, val regionalConfig: RegionalConfigurationDataSettings, val timeZone: TimeZoneData, val type: BraroViaParameterType, val listener: SerieEditListener? = null, val fragmentManager: FragmentManager? = null, val hidden: Boolean = false, val activeColor: Int) {

	/**
	 * Picks the serie field named by type. The three time types share formatSeconds, and
	 * EXECUTION_TIME and DURATION both read duration.
	 */
	fun formatValue(type: BraroViaParameterType, context: Context): String = when (type) {
		BraroViaParameterType.LOAD                -> context.getString(R.string.txt_percentage_label_android, serie.load.formatDecimal(2).stripTrailingZeros())
		// An empty repetition string shows as 0.
		BraroViaParameterType.REPETITIONS         -> serie.numberRepetition.ifEmpty { "0" }
		BraroViaParameterType.EXECUTION_TIME      -> formatSeconds(serie.duration)
		BraroViaParameterType.REST_TIME           -> formatSeconds(serie.rest)
		BraroViaParameterType.DURATION            -> formatSeconds(serie.duration)
		BraroViaParameterType.DISTANCE            -> distanceText()
		BraroViaParameterType.WEIGHT              -> weightText()

		// For both DATE and HOUR, a ParseException from the date formatter yields an empty string.
		BraroViaParameterType.DATE                -> try {
			DateFormatter.formatDate(serie.datePerformed, regionalConfig.date, timeZone.timeZoneByIana)
		} catch (e: ParseException) {
			""
		}

		BraroViaParameterType.HOUR                -> try {
			DateFormatter.formatDate(serie.datePerformed, "HH:mm", timeZone.timeZoneByIana)
		} catch (e: ParseException) {
			""
		}
	}

	/**
	 * Without "cm" the distance is divided by 1000 and multiplied by 0.621371, so 5000 gives
	 * 3.106855 before formatting. Otherwise the raw distance is printed with metersText.
	 */
	fun distanceText(): String = if (regionalConfig.centimetersText != "cm") "%s ${regionalConfig.metersTextAlternative}".format((serie.distance / 1000.0 * 0.621371).formatDecimal(2)) else "%s ${regionalConfig.metersText}".format(serie.distance)

	// Without metric units the value is taken as miles and converted to metres
	val Double.metric: Double
		get() = when (regionalConfig.centimetersText) {
			"cm" -> this
			else -> this / 0.621371 * 1000
		}

	/**
	 * Does nothing when no listener was given.
	 */
	public fun notifyListener() {
		listener?.let {
			it.onSerieEdited(serie)
		}
	}

	/**
	 * Without "cm" the weight goes through kgToPounds first. The label is kilogramsText either
	 * way.
	 */
	fun weightText(): String = "%s %s".format((if (regionalConfig.centimetersText != "cm") serie.weight.kgToPounds() else serie.weight).formatDecimal(2).stripTrailingZeros(), regionalConfig.kilogramsText)

	fun addItemView(context: Context, view: View) {
		val linearLayoutCompat = view.findViewById<LinearLayout>(R.id.ly_contents)
		val inflater = LayoutInflater.from(view.context)
		val binding = EditParameterBinding.inflate(inflater)
		binding.title.text = context.getString(type.stringRes)
		binding.input.setText(formatValue(type, context))
		binding.iconRight.setImageResource(type.iconRes)
		val headerIcon = binding.iconLeft
		if (clickable) {
			headerIcon.imageTintList = ColorStateList.valueOf(activeColor)
			headerIcon.setOnClickListener(BraroViaClickListener(binding, this, context, view))
		} else {
			headerIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_edit_parameters_active))
			headerIcon.setOnClickListener { listener?.onSerieAdded() }
		}

		// INVISIBLE keeps the icon's space in the row.
		headerIcon.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
		linearLayoutCompat.addView(binding.root)
	}

	companion object {

		@JvmStatic
		fun parseDecimal(input: String): Double {
			// Commas become dots and everything but digits and dots is dropped, so "1,5 kg" gives
			// 1.5 and "-3" gives 3.0. An empty or multi-dot result such as "1.2.3" fails to parse
			// and returns 0.0.
			val cleaned = input.replace(",", ".").filter { it.isDigit() || it == '.' }
			return try {
				cleaned.toDouble()
			} catch (e: NumberFormatException) {
				0.0
			}
		}
	}
}
