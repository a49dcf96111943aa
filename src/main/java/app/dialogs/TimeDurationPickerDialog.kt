/*
 * Lets the user pick a duration as hours, minutes and seconds on three number pickers. The pickers
 * are bounded by the config and start at the config's default, which is given in seconds and split
 * into parts. Accept passes the three values to the config's listener and then dismisses. Cancel
 * resets hours and minutes without closing. If no config is set when the view is created, the
 * dialog dismisses itself. Back still closes it, without a callback.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.TimePickerBinding
import app.databinding2.TimePickerBindingImpl
import com.proyecto.sportclub.custom.R

class TimeDurationPickerDialog : DialogFragment() {

    //region FragmentFactory
    companion object {
        fun newInstance(config: TimePickerConfig, customColor: Int?): TimeDurationPickerDialog {
            return TimeDurationPickerDialog().apply {
                // Fills the private fields declared below the companion; there is no other way to
                // set them.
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
        binding = TimePickerBindingImpl.inflate(layoutInflater, null, false)
        // A null custom color falls back to the corporate color.
        binding.setColor(customColor ?: ContextCompat.getColor(
            requireContext(),
            R.color.corporate_color
        ))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.data?.let {
            binding.titleView.text = it.title
            binding.hourPicker.apply {
                minValue = it.minHourValue
                maxValue = it.maxHourValue
                // The hours, minutes and seconds of timeDefault (seconds)
                value = it.timeDefault / 3600
            }
            binding.minutePicker.apply {
                minValue = it.minMinuteValue
                maxValue = it.maxMinuteValue
                // For example, timeDefault 3725 gives 3725 % 3600 = 125, then 125 / 60 = 2
                // minutes; hours above are 3725 / 3600 = 1.
                value = it.timeDefault % 3600 / 60
            }
            binding.secondPicker.apply {
                minValue = it.minSecondValue
                maxValue = it.maxSecondValue
                // For 3725, this gives 5 seconds. Hours are not reduced, so 36000 would ask for 10
                // hours, beyond the default maximum of 8.
                value = it.timeDefault % 60
            }
            binding.acceptButton.setOnClickListener { _ ->
                it.listener.onTimeSet(
                    binding.hourPicker.value,
                    binding.minutePicker.value,
                    binding.secondPicker.value
                )
                dismiss()
            }
            binding.cancelButton.setOnClickListener {
                // Only hours and minutes are reset; seconds keep their value, and the dialog stays
                // open.
                binding.hourPicker.value = 0
                binding.minutePicker.value = 0
            }

        } ?: dismiss()
    }
}
