/*
 * A stateless helper that builds the exercise UI: result-screen dialogs for cancelling or deleting
 * an exercise, a one-line summary string, and a popup action menu. Each dialog fills a ResultData,
 * hands it to a new ResultScreenFragment and shows it under a fixed tag, so the caller's listener
 * receives the button press. The summary picks its parts by idTypeWorkout and joins them through
 * appendSeparated. The menu sends item clicks to an ExerciseDetailListener, insets the item icons,
 * and greys or disables items depending on isClientView and the exercise's position.
 */
package calendar.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.dialogs.ResultScreenFragment
import app.binding.MiscUtils
import app.training.listener.ExerciseDetailListener

object ExerciseHelper {
	/**
	 * The separator goes in only once sb already holds text, so appending "A" and then "B" gives
	 * "A | B" with no leading separator.
	 */
	fun appendSeparated(str: String, sb: StringBuilder) {
		if (sb.isEmpty()) {
			sb.append(str)
		} else {
			sb.append(" | $str")
		}
	}

	/**
	 * Three-button error screen; the tapped option is reported through the IntListener stored as
	 * listenerOption.
	 */
	fun showCancelExerciseDialog(
		context: Context,
		fragmentManager: FragmentManager,
		intListener: ResultScreenFragment.IntListener?,
	) {
		val resultData = ResultData().apply {
			title = context.getString(R.string.txt_ops)
			subtitle = context.getString(R.string.txt_tell_us_to_help)
			type = TypeResultScreen.TRIPLE_BUTTON_TEXT
			text1 = context.getString(R.string.txt_cancel_exercise_reason)
			textButton1 = context.getString(R.string.txt_its_very_difficult)
			textButton2 = context.getString(R.string.txt_understand_exercise)
			textButton3 = context.getString(R.string.txt_not_suitable_for_me)
			level = LevelResultScreen.ERROR
			listenerOption = intListener
		}

		val resultScreenFragment = ResultScreenFragment().apply {
			this.resultData = resultData
		}

		resultScreenFragment.show(fragmentManager, "CANCEL_EXERCISE_DIALOG")
	}

	@JvmStatic
	fun showDeleteExerciseDialog(
		context: Context,
		fragmentManager: FragmentManager,
		voidCallback: ResultScreenFragment.VoidCallback?,
	) {
		val resultData = ResultData().apply {
			title = context.getString(R.string.txt_warning)
			subtitle = context.getString(R.string.txt_going_to_delete_exercise)
			text1 = context.getString(R.string.txt_question_delete_exercise)
			type = TypeResultScreen.DOUBLE_BUTTON_TEXT
			textButton1 = context.getString(R.string.txt_yes_delete_exercise)
			textButton2 = context.getString(R.string.txt_no_cancel)
			level = LevelResultScreen.WARNING
			listener1 = voidCallback
		}

		val resultScreenFragment = ResultScreenFragment().apply {
			this.resultData = resultData
		}

		resultScreenFragment.show(fragmentManager, "DELETE_EXERCISE_DIALOG")
	}

	/**
	 * Returns an empty string when nothing qualifies, for example a workout type outside 5, 6 and
	 * 7 that has no duration.
	 */
	fun buildExerciseDetails(
		context: Context,
		exercise: Exercise,
		regionalConfig: RegionalConfigurationDataSettings,
	): String {
		val sb = StringBuilder()

		when (exercise.idTypeWorkout) {
			// Types 5 and 7 show series and repetitions.
			5, 7 -> {
				// A null isCircuit also skips the series, because null == false is false.
				if (exercise.isCircuit == false && exercise.numberSerie > 0) {
					val seriStr = context.getString(
						R.string.txt_series_label_count,
						exercise.numberSerie.toString()
					)
					appendSeparated(seriStr, sb)
				}

				if (exercise.numberRepetition > 0) {
					val repStr = context.getString(
						R.string.txt_repetitions_label_count,
						exercise.numberRepetition.toString()
					)
					appendSeparated(repStr, sb)
				}
			}

			// Type 6 shows series, duration and distance.
			6 -> {
				if (exercise.isCircuit == false && exercise.numberSerie > 0) {
					val seriStr = context.getString(
						R.string.txt_series_label_count,
						exercise.numberSerie.toString()
					)
					appendSeparated(seriStr, sb)
				}

				if (!exercise.timeDuration.isNullOrEmpty()) {
					val timeStr = String.format(
						"%s %s",
						context.getString(R.string.txt_duration_label),
						exercise.timeDuration
					)
					appendSeparated(timeStr, sb)
				}

				// A null distance counts as 0, so it is skipped, and the !! further down cannot
				// fail.
				if ((exercise.distance ?: 0.0) > 0) {
					val distanceLabel: String?
					val distance = if (regionalConfig.centimetersText == "cm") {
						distanceLabel = "%s ${regionalConfig.metersText}"
						String.format(distanceLabel, exercise.distance)
					} else {
						distanceLabel = "%s ${regionalConfig.metersTextAlternative}"
						String.format(
							distanceLabel,
							String.format("%.2f", exercise.distance!! / 1000 * 0.621371)
						)
					}

					val distanceStr = String.format(
						"%s %s",
						context.getString(R.string.txt_distance_label),
						distance
					)

					appendSeparated(distanceStr, sb)
				}
			}

			else -> {
				// Any other type shows only the duration, when one is set.
				if (!exercise.timeDuration.isNullOrEmpty()) {
					val timeStr = String.format(
						"%s %s",
						context.getString(R.string.txt_duration_label),
						exercise.timeDuration
					)
					appendSeparated(timeStr, sb)
				}
			}
		}

		return sb.toString()
	}

	/**
	 * The lint suppression covers MenuBuilder, which is a restricted appcompat API.
	 */
	@SuppressLint("RestrictedApi")
	fun showExerciseMenu(
		v: View,
		clickListener: ExerciseDetailListener,
		exercise: Exercise,
		positionExercise: Int,
		isClientView: Boolean,
	) {
		// The wrapper applies the Body2_MenuItem style to the popup's items.
		val wrapper = ContextThemeWrapper(v.context, R.style.Body2_MenuItem)
		val popup = PopupMenu(wrapper, v)

		//Inflating the Popup using xml file
		popup.menuInflater.inflate(R.menu.menu_exercise_actions, popup.menu)

		// Validate and cancel are the member's; replace and delete only when the member may edit
		popup.setOnMenuItemClickListener { item ->
			when (item.itemId) {
				// In the client view, replace and delete call their own listener methods;
				// otherwise both fall through to onExerciseAdded.
				R.id.btn_validate_exercise -> clickListener.onExerciseShared(exercise)
				R.id.btn_cancel_exercise -> clickListener.onExerciseMoved(exercise)
				R.id.btn_replace_exercise ->
					if (isClientView) clickListener.onExerciseRemoved(exercise) else clickListener.onExerciseAdded()
				R.id.btn_delete_exercise ->
					if (isClientView) clickListener.onExerciseUpdated(exercise) else clickListener.onExerciseAdded()
			}
			// Returning true marks every click as consumed.
			true
		}

		// Show the item icons with a horizontal inset
		if (popup.menu is MenuBuilder) {
			val menuBuilder = popup.menu as MenuBuilder
			menuBuilder.setOptionalIconsVisible(true)
			for (item in menuBuilder.visibleItems) {
				// Converts 4dp to pixels; on a screen with density 3.0 this gives 12px on each
				// side.
				val px =
					TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 4f,
						v.context.resources.displayMetrics
					)
						.toInt()

				if (item.icon != null) {
					// Above API 21 the platform InsetDrawable is used. At 21 or below,
					// InsetIconDrawable also reports a width of height plus both insets.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
						item.icon = InsetDrawable(item.icon, px, 0, px, 0)
					} else {
						item.icon = InsetIconDrawable(item.icon, px)
					}
				}
			}
		}

		// In the client view, delete is disabled and light-grey for positions 0 and 1, and enabled
		// with the normal tint from position 2 onward.
		if (isClientView) {
			val item = popup.menu.findItem(R.id.btn_delete_exercise)
			if (positionExercise < 2) {
				item.isEnabled = false
				item.icon?.setTint(ContextCompat.getColor(v.context, R.color.text_light_gray))
			} else {
				item.isEnabled = true
				item.icon?.setTint(ContextCompat.getColor(v.context, R.color.gray_tint_icon))
			}
		} else {
			// Outside the client view, the titles and icons of delete and replace are greyed, but
			// the items stay enabled and their clicks still reach onExerciseAdded.
			val itemDeleteExercise = popup.menu.findItem(R.id.btn_delete_exercise)

			val spannableStringDelete = SpannableString(itemDeleteExercise.title)
			spannableStringDelete.setSpan(
				ForegroundColorSpan(
					ContextCompat.getColor(v.context, R.color.text_light_gray)
				),
				0,
				itemDeleteExercise.title?.length ?: 0,
				0
			)
			itemDeleteExercise.title = spannableStringDelete
			itemDeleteExercise.icon?.setTint(ContextCompat.getColor(v.context, R.color.text_light_gray))

			val itemReplaceExercise = popup.menu.findItem(R.id.btn_replace_exercise)

			val spannableStringReplace = SpannableString(itemReplaceExercise.title)
			spannableStringReplace.setSpan(
				ForegroundColorSpan(
					ContextCompat.getColor(v.context, R.color.text_light_gray)
				),
				0,
				itemReplaceExercise.title?.length ?: 0,
				0
			)
			itemReplaceExercise.title = spannableStringReplace
			itemReplaceExercise.icon?.setTint(ContextCompat.getColor(v.context, R.color.text_light_gray))
		}

		// Shown last, so the listener, insets and tints are all in place before the menu appears.
		popup.show()
	}
}
