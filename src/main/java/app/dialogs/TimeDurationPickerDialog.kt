package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.config.DateUtils
import app.databinding2.TimePickerBinding
import com.proyecto.sportclub.custom.R
import java.util.Calendar

/**
 * Picker for hours, minutes and seconds; the result goes to the config's listener.
 */
class TimeDurationPickerDialog : DialogFragment() {

    //region FragmentFactory
    companion object {
        /**
         * A null customColor falls back to the corporate color in onCreateView.
         */
        fun newInstance(config: TimePickerConfig, customColor: Int?): TimeDurationPickerDialog {
            return TimeDurationPickerDialog().apply {
                this.data = config
                this.customColor = customColor
            }
        }
    }
    //endregion
    private var data: TimePickerConfig? = null
    private var customColor: Int? = null
    private lateinit var binding: TimePickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TimePickerBinding.inflate(layoutInflater, null, false)
        binding.color = customColor ?: ContextCompat.getColor(
            requireContext(),
            R.color.corporate_color
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.data?.let {
            binding.cancelButton.text = it.title
            binding.hourPicker.apply {
                // Bounds come from the config; defaults are hours 0..8, minutes and seconds 0..59.
                minValue = it.minHourValue
                maxValue = it.maxHourValue
                // The field is taken from timeDefault through DateUtils; Calendar.HOUR is the
                // 12-hour field.
                value = DateUtils.getTimeField(it.timeDefault, Calendar.HOUR)
            }
            binding.minutePicker.apply {
                minValue = it.minMinuteValue
                maxValue = it.maxMinuteValue
                value = DateUtils.getTimeField(it.timeDefault, Calendar.MINUTE)
            }
            binding.secondPicker.apply {
                minValue = it.minSecondValue
                maxValue = it.maxSecondValue
                value = DateUtils.getTimeField(it.timeDefault, Calendar.SECOND)
            }
            // Reports the three picker values, then dismisses.
            binding.titleView.setOnClickListener { _ ->
                it.listener.onTimeSet(
                    binding.hourPicker.value,
                    binding.minutePicker.value,
                    binding.secondPicker.value
                )
                dismiss()
            }
            // Resets hours and minutes to 0; seconds stay as they are.
            binding.acronymView.setOnClickListener {
                binding.hourPicker.value = 0
                binding.minutePicker.value = 0
            }

        } ?: dismiss()
    }
}
