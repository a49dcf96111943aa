/*
 * Drives a form where a weighing is entered by hand: on view creation it labels the fields with
 * the regional units, pre-fills today's date and the stored height, and wires the date picker, the
 * back button and the save button. Tapping save runs six field checks, each of which sets or
 * clears its own field error. When all pass, the fragment converts the inputs and calls
 * saveManualWeight on the Koin-provided view model. The outcome comes back through the view
 * model's saveResult, whose observer either leaves the form or shows an error dialog that can run
 * the same submit path again. The navController and binding are lateinit and set in onViewCreated
 * and onCreateView, so every listener and the observer rely on those two having run first.
 */
package com.zalnerix.health.ui.fragments

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.proyecto.sportclub.custom.R
import app.config.ScaleConstants
import app.dialogs.ResultScreenFragment
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.ui.binding3.HealthFormBindingBase
import extensions.parseFeetInches
import extensions.parseIntlHeight
import extensions.parseValue
import extensions.parseWeight
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.WeightUnits
import app.weight.ManualRegisterWeightViewModel
import app.weight.saveManualWeight
import app.health.weight.WeightInputWatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ManualRegisterWeightFragment : Fragment() {

    /**
     * Created lazily through Koin's viewModel delegate and scoped to this fragment; it supplies
     * the settings repository read throughout, the isImperial flag and the saveResult stream.
     */
    private val viewModel by viewModel<ManualRegisterWeightViewModel>()
    private lateinit var binding: HealthFormBindingBase
    private lateinit var navController: NavController

    /**
     * A saved weighing opens the weighing history and closes the form; a refused one shows the
     * error screen, whose button tries again.
     */
    private val saveResultObserver = Observer<Boolean?> { success ->
        if (success == true) {
            // NavController.navigate throws when the current destination has no such action, so
            // the navigation only runs when the action is reachable; the activity is finished
            // either way.
            if (navController.currentDestination?.getAction(R.id.action_nav_to_weight_history_activity) != null) {
                navController.navigate(R.id.action_nav_to_weight_history_activity)
            }
            activity?.finish()
        } else {
            ResultScreenFragment().also {
                it.resultData = ResultData(
                    title = getString(R.string.txt_ops),
                    subtitle = getString(R.string.txt_something_didnt_go_well),
                    text1 = getString(R.string.msg_impossible_to_perform_the_action),
                    text2 = getString(R.string.msg_remember_connection_status),
                    textButton1 = getString(R.string.btn_txt_try_again),
                    type = TypeResultScreen.DOUBLE_TEXT,
                    level = LevelResultScreen.ERROR,
                    listener1 = ResultScreenFragment.VoidCallback { validateAndSubmit() }
                )
            }.show(parentFragmentManager, "RESULT_ERROR_MANUAL_WEIGHT")
            // Hides the loading overlay that validateAndSubmit showed before saving, so the form
            // can be used again once the error dialog is dismissed.
            binding.frameLoading.visibility = View.GONE
        }
    }

    /**
     * Pops the form where it sits on a back stack; as the graph's only screen (the activity's
     * own graph) popping would leave a blank screen, so the activity finishes instead.
     */
    private fun leaveScreen() {
        if (navController.previousBackStackEntry != null) navController.popBackStack()
        else requireActivity().finish()
    }

    /**
     * Writes the picked date into the register date field.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val calendar = Calendar.getInstance()
        // DatePickerDialog reports a zero-based month, which is what Calendar.set expects, so it
        // is passed through unchanged; the time of day stays at the current time.
        calendar.set(year, month, dayOfMonth)
        val simpleDateFormat =
            SimpleDateFormat(viewModel.settingsRepository.getRegionalConfiguration().date, Locale.getDefault())
        binding.dateInformation.setText(simpleDateFormat.format(calendar.time))
        updateSubmitButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealthFormBindingBase.inflate(layoutInflater)
        binding.apply {
            // Hands the custom primary colour and button text colour to the binding's loadingState
            // and saveEnabled variables before the view is returned.
            loadingState = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            saveEnabled = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The observer is a single shared instance, so it is detached here and then registered
        // again by the next onViewCreated.
        viewModel.saveResult.removeObserver(saveResultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first: leaveScreen and saveResultObserver read navController, and reading it
        // before this assignment throws.
        navController = Navigation.findNavController(view)

        setUpToolbar()
        updateRegisterDate()
        // updateHeight picks which height layout is visible before updateWeight fills the matching
        // feet and inches fields or the metric field.
        updateHeight()
        updateUnitWeight()
        updateUnityMuscleMass()
        updateDate()
        updateWeight()
        binding.register.setOnClickListener { validateAndSubmit() }
        // Registered last, once the save button and all fields are set up, because a result makes
        // the observer read navController and binding.
        viewModel.saveResult.observe(viewLifecycleOwner, saveResultObserver)
    }

    private fun setUpToolbar() {
        binding.apply {
            toolbarComponent.toolbarBinding.imageFirst.setOnClickListener { leaveScreen() }
        }
    }

    /**
     * Sets the register date hint, marked as required.
     */
    private fun updateRegisterDate() {
        val date =
            "${getString(R.string.txt_register_date)} *"
        binding.dateLayout.hint = date
    }

    /**
     * Sets the weight hint with the weight unit, marked as required.
     */
    private fun updateUnitWeight() {
        binding.weightLayout.hint =
            getString(R.string.txt_weight_unit_label, viewModel.settingsRepository.getRegionalConfiguration().kilogramsText)+" *"
    }

    /**
     * Sets the muscle mass hint with the weight unit.
     */
    private fun updateUnityMuscleMass() {
        binding.muscleMassLayout.hint =
            getString(R.string.txt_muscle_mass_label_percentage, viewModel.settingsRepository.getRegionalConfiguration().kilogramsText)
    }

    /**
     * Fills the register date with today's date in the configured format and time zone.
     */
    private fun updateDate() {
        val formatDate = viewModel.settingsRepository.getRegionalConfiguration().date
        val timeZone = viewModel.settingsRepository.getTimeZoneData().timeZoneByIana
        val simpleDateFormat = SimpleDateFormat(formatDate, Locale.getDefault())
        simpleDateFormat.timeZone = timeZone
        binding.dateInformation.setText(simpleDateFormat.format(Calendar.getInstance().time))

        // The picker always opens on the device's current date, not on the date already in the
        // field.
        binding.dateInformation.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    private fun updateWeight() {
        binding.weightInformation.addTextChangedListener(WeightInputWatcher(this))

        //Update feet input and inches fields
        if (viewModel.settingsRepository.getPersonalData().height > 0) {

            if (viewModel.isImperial) {
                // The stored height goes through metersToFeet and is formatted to two decimals.
                // When the result carries no decimal separator, the branch below is skipped and
                // both imperial fields stay empty.
                val heightInFeet = WeightUnits.stripTrailingZeros(
                    WeightUnits.formatDecimal(
                        WeightUnits.metersToFeet(viewModel.settingsRepository.getPersonalData().height), 2
                    )
                )

                // Either separator is looked for, so the split below works whichever one the
                // formatted text contains.
                val decimalSeparator = when {
                    heightInFeet.contains(".") -> "."
                    heightInFeet.contains(",") -> ","
                    else -> ""              //empty set separator to avoid crash
                }

                if (decimalSeparator.isNotEmpty()) {
                    //Split length according to the "." or "," separator
                    binding.apply {
                        // Splits the formatted feet value at its decimal separator: the whole part
                        // goes to the feet field and the fractional part is converted to whole
                        // inches, so 5.75 ft shows as 5 and 9. A fraction rounding to 12 inches
                        // carries into the feet.
                        val heightParts = heightInFeet.split(decimalSeparator)
                        var feetPart = heightParts.component1().toInt()
                        var inchesPart = Math.round(("0." + heightParts.component2()).toDouble() * 12).toInt()
                        // Rounding can reach a full foot: 5.96 ft gives round(0.96 × 12) =
                        // round(11.52) = 12, which becomes 6 ft and 0 in.
                        if (inchesPart >= 12) {
                            feetPart += 1
                            inchesPart = 0
                        }
                        heightFeetInformation.setText(
                            feetPart.toString()
                        )
                        heightInchesInformation.setText(
                            inchesPart.toString()
                        )
                    }
                }
            } else {
                // In metric mode the stored height is shown as formatted to two decimals, with
                // trailing zeros removed.
                binding.heightIntlInformation.setText(
                    WeightUnits.stripTrailingZeros(
                        WeightUnits.formatDecimal(
                            viewModel.settingsRepository.getPersonalData().height, 2
                        )
                    )
                )
            }
        }
    }

    /**
     * The lint suppression covers the literal "* " joined to a translated string for the
     * required-fields note.
     */
    @SuppressLint("SetTextI18n")
    private fun updateHeight() {
        // Imperial units use the feet and inches fields, otherwise the centimetres field
        if (viewModel.isImperial) {
            binding.heightIntlLayout.visibility = View.GONE
            binding.imperialHeightLayout.visibility = View.VISIBLE
        } else {
            binding.apply {
                heightIntlLayout.visibility = View.VISIBLE
                heightIntlLayout.hint = getString(
                    R.string.txt_height_unit_label, viewModel.settingsRepository.getRegionalConfiguration().centimetersText
                )

                imperialHeightLayout.visibility = View.GONE
            }
        }
        binding.requiredFields.text =
            "* ${getString(R.string.txt_required_fields)}"
    }

    /**
     * Enables the save button when both the register date and the weight are filled in.
     */
    fun updateSubmitButton() {
        // Only checks that the fields are non-empty; range checks wait until validateAndSubmit.
        val hasValidRegisterDate = binding.dateInformation.text.toString().isNotEmpty()
        val hasValidWeight = binding.weightInformation.text.toString().isNotEmpty()
        binding.register.isEnabled =
            hasValidRegisterDate && hasValidWeight
    }

    /**
     * Show register date error
     *
     * @return whether the register date is after today
     */
    private fun showErrorDate(): Boolean {
        val formatDate = viewModel.settingsRepository.getRegionalConfiguration().date
        val simpleDateFormat = SimpleDateFormat(formatDate, Locale.getDefault())
        // Today in the center's time zone, as the field's default date is written
        simpleDateFormat.timeZone = viewModel.settingsRepository.getTimeZoneData().timeZoneByIana
        // Today is formatted and then parsed back, so with a date-only pattern both sides of the
        // comparison lose their time of day and a field holding today's date does not count as in
        // the future.
        val formatted = simpleDateFormat.format(Calendar.getInstance().time)

        //Date registry error
        val validDate = binding.dateInformation.text.toString()
        val isDateInFuture =
            try {
                // If either text fails to parse, the exception gives false, so no date error is
                // set here.
                simpleDateFormat.parse(validDate).time > simpleDateFormat.parse(formatted).time
            } catch (e: Exception) {
                false
            }
        binding.dateLayout.error =
            if (isDateInFuture.not()) null
            else getString(R.string.txt_date_registry_error)
        // Unlike the other checks, true here means an error; validateAndSubmit negates it.
        return isDateInFuture
    }

    /**
     * Display Weight error.
     *
     * [weightRange] will contain range of accepted weight values
     *
     * @return boolean indicating whether the weight is valid
     */
    private fun showErrorWeight(): Boolean {
        //Weight error
        val weightRange = ScaleConstants.weightRange
        val weightInput = binding.weightInformation
        val weight = weightInput.parseWeight(viewModel.isImperial)
        // The range bounds are converted with kgToPounds for the imperial message, so the range
        // itself is kept in kilograms and parseWeight receives the unit flag.
        val weightEnabled = weightRange.contains(weight.toFloat())

        binding.weightLayout.error =
            if (weightEnabled) null
            else getString(
                R.string.txt_incorrect_value,
                when{
                 // Imperial lower bound: converted to pounds, increased by 0.01 and shown with two
                 // decimals; the metric bounds use formatFloat with one decimal.
                 viewModel.isImperial  -> WeightUnits.stripTrailingZeros(
                     WeightUnits.formatDecimal(WeightUnits.kgToPounds(weightRange.start) + .01 , 2))
                 else -> WeightUnits.stripTrailingZeros(WeightUnits.formatFloat(1, weightRange.start))
                },

                when{
                    // The imperial upper bound is converted the same way but shown with one
                    // decimal and nothing added.
                    viewModel.isImperial -> WeightUnits.stripTrailingZeros(
                        WeightUnits.formatDecimal(WeightUnits.kgToPounds(weightRange.endInclusive), 1))
                    else ->  WeightUnits.stripTrailingZeros(WeightUnits.formatFloat(1, weightRange.endInclusive))
               }
            )
        return weightEnabled
    }

    /**
     * [heightRange] range of acceptable height values
     *
     * @return boolean indicating whether the height is valid; an empty height counts as valid
     */
    private fun showErrorHeight(): Boolean {
        //Height Error
        val heightOk: Boolean
        val heightRange = ScaleConstants.heightRange

        val isHeightEmpty: Boolean =
            when {
                // In imperial mode height counts as empty only when both feet and inches are
                // blank; if just one is filled, the value goes to parseFeetInches and is
                // range-checked.
                viewModel.isImperial ->
                    binding.heightInchesInformation.text.toString().isEmpty() &&
                            binding.heightFeetInformation.text.toString().isEmpty()

                else ->
                    binding.heightIntlInformation.text.toString().isEmpty()
            }

        if(!isHeightEmpty){
            if (viewModel.isImperial){
                heightOk =
                    binding.heightFeetInformation.parseFeetInches(binding.heightInchesInformation) in heightRange
            }else{
                heightOk =
                    binding.heightIntlInformation.parseIntlHeight() in heightRange
            }
        }else{
            // Height is optional, so a blank height passes and clears every height error below.
            heightOk = true
        }

            //Set field errors
            when {
                // The first matching branch wins. A valid height clears all three layouts, an
                // invalid imperial height shows a warning only under the inches field, and an
                // invalid metric height shows the range bounds from first and last.
                heightOk -> {
                    binding.apply {
                        feetLayout.error = null
                        inchesLayout.error = null
                        heightIntlLayout.error = null
                    }
                }
                viewModel.isImperial -> {
                    binding.apply {
                        inchesLayout.error =
                            getString(R.string.txt_are_you_sure_height)
                    }
                }
                else -> {
                    binding.heightIntlLayout.error =
                        getString(
                            R.string.txt_incorrect_value, heightRange.first
                                .toString(), heightRange.last.toString()
                        )
                }
            }

        return heightOk
    }

    /**
     * Validates the optional IMC field.
     *
     * @return whether the IMC is empty or within the accepted range
     */
    private fun showErrorIMC(): Boolean {
        val imcInput = binding.imcInformation
        // Optional field: blank passes and clears the error. A filled value is read with
        // parseValue, with no unit conversion, unlike weight and muscle mass.
        val imcOk = if (imcInput.text.toString().isEmpty()) {
            true
        } else {
            val imcRange = ScaleConstants.imcRange
            val imc = imcInput.parseValue()
            imcRange.contains(imc.toFloat())
        }
        binding.imcLayout.error =
            if (imcOk) null
            else getString(
                R.string.txt_incorrect_value,
                WeightUnits.stripTrailingZeros(WeightUnits.formatFloat(1, ScaleConstants.imcRange.start)),
                WeightUnits.stripTrailingZeros(WeightUnits.formatFloat(1, ScaleConstants.imcRange.endInclusive))
            )

        return imcOk
    }

    /**
     * Validates the optional body fat field.
     *
     * @return whether the fat percentage is empty or within the accepted range
     */
    private fun showErrorFat(): Boolean {
        val fatInput = binding.percentageGreaseInformation
        // Same rule as the IMC field: blank is accepted, otherwise the parsed percentage must fall
        // inside fatRange.
        val fatOk = if (fatInput.text.toString().isEmpty()) {
            true
        } else {
            val fatInputRange = ScaleConstants.fatRange
            val fat = fatInput.parseValue()
            fatInputRange.contains(fat.toFloat())
        }
        binding.greaseLayout.error =
            if (fatOk) null
            else getString(
                R.string.txt_incorrect_value,
                WeightUnits.stripTrailingZeros(WeightUnits.formatFloat(1, ScaleConstants.fatRange.start)),
                WeightUnits.stripTrailingZeros(WeightUnits.formatFloat(1, ScaleConstants.fatRange.endInclusive))
            )

        return fatOk
    }

    /**
     * Validates the optional muscle mass field.
     *
     * @return whether the muscle mass is empty or within the accepted range
     */
    private fun showErrorMuscleMass(): Boolean {
        val muscleMassInput = binding.muscleMassInformation
        val muscleMassOk = if (muscleMassInput.text.toString().isEmpty()) {
            true
        } else {
            val muscleMassRange = ScaleConstants.muscleMassRange
            // Muscle mass is read with the same unit-aware parseWeight as body weight, and its
            // imperial bounds follow the weight message's pattern: the lower one plus 0.01 with
            // two decimals, the upper one with one decimal.
            val muscleMass = muscleMassInput.parseWeight(viewModel.isImperial)
            muscleMassRange.contains(muscleMass.toFloat())
        }
        binding.muscleMassLayout.error = if (muscleMassOk) null
        else getString(
            R.string.txt_incorrect_value,
            when{
                viewModel.isImperial -> WeightUnits.stripTrailingZeros(
                        WeightUnits.formatDecimal(WeightUnits.kgToPounds(ScaleConstants.muscleMassRange.start) + 0.01, 2))
                else ->  WeightUnits.stripTrailingZeros(WeightUnits.formatFloat(1, ScaleConstants.muscleMassRange.start))
            },
            when{
                viewModel.isImperial -> WeightUnits.stripTrailingZeros(
                    WeightUnits.formatDecimal(WeightUnits.kgToPounds(ScaleConstants.muscleMassRange.endInclusive), 1))
                else ->  WeightUnits.stripTrailingZeros(WeightUnits.formatFloat(1, ScaleConstants.muscleMassRange.endInclusive))
            }
        )

        return muscleMassOk
    }

    /**
     * Validates every field and, when all of them are valid, saves the record.
     */
    fun validateAndSubmit() {
        //Error fields
        val dateValid = showErrorDate().not()
        // Each check is evaluated into its own val before the combined test, so no check is
        // skipped by short-circuiting and every field's error is refreshed in one tap.
        val weightValid = showErrorWeight()
        val heightOk = showErrorHeight()
        val imcValid = showErrorIMC()
        val fatValid = showErrorFat()
        val muscleValid = showErrorMuscleMass()

        if (dateValid && weightValid && heightOk && imcValid && fatValid && muscleValid) {
            //Loading Data
            binding.frameLoading.visibility = View.VISIBLE

            val registerDate = binding.dateInformation.text.toString()
            val formatDate = viewModel.settingsRepository.getRegionalConfiguration().date
            // The date is read with the regional pattern the field was written in and rewritten as
            // yyyy-MM-dd for saving.
            val simpleFormat = SimpleDateFormat(formatDate)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd").
                                format(simpleFormat.parse(registerDate))

            val height =
                when {
                    // Height is read in the same unit mode used for validation; imperial combines
                    // the feet and inches fields.
                    viewModel.isImperial -> binding.heightFeetInformation.parseFeetInches(binding.heightInchesInformation)

                    else -> binding.heightIntlInformation.parseIntlHeight()
                }
            val weight = binding.weightInformation.parseWeight(viewModel.isImperial)
            // The optional IMC, fat and muscle mass fields are parsed even when blank.
            val bmi = binding.imcInformation.parseValue()
            val fat = binding.percentageGreaseInformation.parseValue()
            val muscleMass = binding.muscleMassInformation.parseWeight(viewModel.isImperial)

            // saveManualWeight is an extension on the view model. Its outcome arrives through
            // saveResult, which saveResultObserver handles.
            viewModel.saveManualWeight(weight, bmi, fat, muscleMass, height, dateFormat)
        }
    }
}
