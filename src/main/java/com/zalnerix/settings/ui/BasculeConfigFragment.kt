/*
 * Edits the member's scale profile: birthdate, height, gender and activity level. onViewCreated
 * attaches the savedState and configState observers, shows either the metric or the
 * feet-and-inches height fields, and then calls initSetupUseCase; configObserver fills the form
 * and wires the two dropdowns. The chosen gender and activity indexes live in selectedRange and
 * selectedMode. configObserver, the gender item listener and BasculeItemClickListener write them,
 * and updateSaveButtonState and save read them. save checks the input, builds a BasculeConfig and
 * runs BasculeConfigSaveCoroutine in the view model's scope, and savedStateObserver then closes
 * the screen.
 */
package com.zalnerix.settings.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import app.config.ScaleConstants
import app.settings.binding.BasculeFormBinding
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogObligationData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks.BasculeDatePickerListener
import app.callbacks.BasculeConfigFragmentArgs
import app.callbacks.BasculeItemClickListener
import extensions.WeightUnits
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.settings.viewmodel.BasculeConfigViewModel
import app.settings.viewmodel.BasculeConfigSaveCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BasculeConfigFragment : Fragment() {

    lateinit var binding: BasculeFormBinding
    val basculeConfigViewModel: BasculeConfigViewModel by viewModel()

    /**
     * Gender index into the genders list, 0 or 1; -1 means none chosen and keeps
     * updateSaveButtonState from enabling the button.
     */
    @JvmField
    var selectedRange: Int = -1
    /**
     * Activity level index, 0 to 3, one below the stored value; -1 means none chosen.
     */
    @JvmField
    var selectedMode: Int = -1

    private val navArgs: BasculeConfigFragmentArgs by navArgs()
    private val pickerListener = BasculeDatePickerListener(0, this)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BasculeFormBinding.inflate(layoutInflater).apply {
            setSelectedIndex(basculeConfigViewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
            setSecondaryIndex(basculeConfigViewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        }
        return binding.root
    }

    override fun onDestroyView() {
        basculeConfigViewModel.savedState.removeObserver(savedStateObserver)
        basculeConfigViewModel.configState.removeObserver(configObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        basculeConfigViewModel.savedState.observe(viewLifecycleOwner, savedStateObserver)
        basculeConfigViewModel.configState.observe(viewLifecycleOwner, configObserver)
        // configObserver and save branch on the same usesImperialUnits check, so they fill and
        // read whichever height fields are shown here.
        if (basculeConfigViewModel.usesImperialUnits()) {
            binding.lyImperialHeight.visibility = View.VISIBLE
            binding.etSettingsBasculeHeightLayoutInternacional.visibility = View.GONE
        } else {
            binding.etSettingsBasculeHeightLayoutInternacional.visibility = View.VISIBLE
            binding.lyImperialHeight.visibility = View.GONE
        }
        binding.actionButton.setOnClickListener {
            save()
        }
        // The toolbar image goes back through the activity, while the caption navigates up in the
        // navigation graph.
        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener { activity?.onBackPressed() }
        binding.toolbarComponent.toolbarBinding.captionView.setOnClickListener {
            findNavController().navigateUp()
        }
        basculeConfigViewModel.initSetupUseCase()
    }

    fun updateSaveButtonState() {
        // Both indexes must be in range: gender 1 with activity -1, as after a stored level of 0,
        // leaves the button disabled.
        binding.actionButton.isEnabled = selectedRange in 0..1 && selectedMode in 0..3
    }

    // Saved or not, the form closes once the backend has answered.
    private val savedStateObserver = Observer<Boolean?> {
        binding.frameLoading.visibility = View.GONE
        activity?.onBackPressed()
    }

    // The member's stored data fills the form: the date in the member's format, the height in the
    // member's units, and the gender and activity level picked from their lists.
    private val configObserver = Observer<BasculeConfig?> { config ->
        if (config == null) return@Observer
        // The stored date is read as yyyy-MM-dd; any exception becomes null and the date field
        // keeps its text.
        val birthdate = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(config.birthdate) }.getOrNull()
        if (birthdate != null) {
            binding.etSettingsBasculeDateInformation.setText(
                SimpleDateFormat(basculeConfigViewModel.settingsRepository.getRegionalConfiguration().date, Locale.getDefault()).format(birthdate))
        }
        // Set on each delivery, so the picker opens on the birthdate of the latest config.
        binding.etSettingsBasculeDateInformation.setOnClickListener { showDatePicker(config) }
        if (basculeConfigViewModel.usesImperialUnits()) {
            // Height becomes whole inches, then feet and remainder: 69 inches shows 5 and 9.
            val inches = Math.round(WeightUnits.metersToFeet(config.height.toDouble()) * 12).toInt()
            binding.etSettingsBasculeHeightFeetInformation.setText((inches / 12).toString())
            binding.etSettingsBasculeHeightInchesInformation.setText((inches % 12).toString())
        } else {
            binding.etSettingsBasculeHeightInternacionalInformation.setText(config.height.toString())
        }
        // Without a context the dropdowns and indexes are left as they were; date and height are
        // already filled.
        val context = context ?: return@Observer
        val activityLevels = listOf(R.string.txt_answers_training_frecuency_1, R.string.txt_answers_training_frecuency_2,
            R.string.txt_answers_training_frecuency_3, R.string.txt_answers_training_frecuency_4).map { getString(it) }
        val genders = listOf(getString(R.string.txt_male_gender), getString(R.string.txt_female_gender))
        // The stored activity level counts from 1, the list from 0
        selectedMode = config.activityLevel - 1
        // An out-of-range index leaves the dropdown text as it was; the index itself is still
        // stored and keeps save disabled.
        if (selectedMode in 0..3) binding.spinnerActivityLevel.setText(activityLevels[selectedMode], false)
        // Gender is stored as the list index itself: 0 is the male entry, 1 the female one.
        selectedRange = config.gender
        if (selectedRange in 0..1) binding.spinnerGender.setText(genders[selectedRange], false)
        updateSaveButtonState()
        binding.spinnerGender.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, genders))
        binding.spinnerGender.setOnItemClickListener { _, _, position, _ ->
            selectedRange = position
            updateSaveButtonState()
        }
        binding.spinnerActivityLevel.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, activityLevels))
        binding.spinnerActivityLevel.onItemClickListener = BasculeItemClickListener(this)
    }

    /** The date picker opens on the stored birthdate, or on today when it cannot be read. */
    private fun showDatePicker(config: BasculeConfig) {
        val calendar = Calendar.getInstance()
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(config.birthdate) }.getOrNull()
            ?.let { calendar.time = it }
        // Calendar.MONTH is zero-based, the form DatePickerDialog takes.
        DatePickerDialog(requireContext(), pickerListener, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Checks the height (in range, else the height dialog) and the age (5 or over), then saves the
     * form: the birthdate as yyyy-MM-dd, the height in whole centimetres, the gender and the
     * activity level counted from 1.
     */
    private fun save() {
        try {
            val height: Int = if (basculeConfigViewModel.usesImperialUnits()) {
                // Commas become dots and minus signs are dropped, so "5,5" reads as 5.5 and "-5"
                // as 5; an empty field throws NumberFormatException and ends in the height dialog.
                val feet = binding.etSettingsBasculeHeightFeetInformation.text.toString().replace(",", ".").replace("-", "").trim()
                val inches = binding.etSettingsBasculeHeightInchesInformation.text.toString().replace(",", ".").replace("-", "").trim()
                // Feet plus inches over 12, divided by 0.03280839895013123 and rounded up: 5 ft 9
                // in gives 5.75 / 0.0328084 = 175.26, saved as 176.
                Math.ceil((feet.toDouble() + inches.toDouble() / 12) / 0.03280839895013123).toInt()
            } else {
                // Metric input is truncated, not rounded: "175.8" saves as 175.
                binding.etSettingsBasculeHeightInternacionalInformation.text.toString().replace(",", ".").replace("-", "").trim().toDouble().toInt()
            }
            val format = basculeConfigViewModel.settingsRepository.getRegionalConfiguration().date
            // Parsed with the member's regional format; text that does not match throws
            // ParseException, which is caught below and also leads to the height dialog.
            val birthdate = SimpleDateFormat(format, Locale.getDefault()).parse(binding.etSettingsBasculeDateInformation.text.toString())
            // Whole years of 365 days up to now; a null date gives 0 and so the age dialog.
            val age = if (birthdate == null) 0 else ((Date().time - birthdate.time) / 1000 / 60 / 60 / 24 / 365).toInt()
            // Height is checked first, so a form failing both checks shows only the height dialog.
            if (height !in ScaleConstants.heightRange) {
                showHeightDialog()
            } else if (age < 5) {
                ConfirmationDialog.newInstance(
                    DialogObligationData(getString(R.string.txt_important), getString(R.string.txt_bascule_age_message), getString(R.string.btn_txt_accept)),
                    basculeConfigViewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
                ).show(parentFragmentManager, "AGE_DIALOG_OBLIGATION")
            } else {
                // birthdate is non-null here, since null gave age 0 and the age branch. The
                // activity index goes back to counting from 1: index 2 is stored as 3.
                val config = BasculeConfig(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(birthdate!!), height, selectedRange, selectedMode + 1)
                binding.frameLoading.visibility = View.VISIBLE
                // Launched in the view model's scope rather than the view's, and run through the
                // object's invoke operator.
                basculeConfigViewModel.viewModelScope.launch { BasculeConfigSaveCoroutine(basculeConfigViewModel, config)() }
            }
        } catch (e: NumberFormatException) {
            showHeightDialog()
        } catch (e: java.text.ParseException) {
            showHeightDialog()
        }
    }


    private fun showHeightDialog() {
        val title = getString(R.string.txt_bascule_height_title)
        var message = ""
        if (basculeConfigViewModel.usesImperialUnits()) {
            // Each limit in whole inches fills the feet and inches placeholders: 100 cm gives 3 ft 3 in.
            val minInches = Math.round(WeightUnits.metersToFeet(ScaleConstants.heightRange.first.toDouble()) * 12).toInt()
            val maxInches = Math.round(WeightUnits.metersToFeet(ScaleConstants.heightRange.last.toDouble()) * 12).toInt()
            // The imperial message takes four numbers: minimum feet and inches, then maximum feet
            // and inches.
            message = getString(R.string.txt_bascule_height_message_imperial, minInches / 12, minInches % 12, maxInches / 12, maxInches % 12)
        } else {
            message = getString(
                R.string.txt_bascule_height_message,
                ScaleConstants.heightRange.first,
                ScaleConstants.heightRange.last
            )
        }
        val positiveBtn = getString(R.string.btn_txt_accept)
        val data = DialogObligationData(title, message, positiveBtn)
        val colorPrimary = basculeConfigViewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        ConfirmationDialog.newInstance(data, colorPrimary).show(parentFragmentManager, "HEIGHT_DIALOG_OBLIGATION")
    }
}
