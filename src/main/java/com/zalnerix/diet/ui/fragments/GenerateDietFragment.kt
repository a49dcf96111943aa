package com.zalnerix.diet.ui.fragments

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.diet.GenerateDiet
import config.DietLimits
import databinding.FragmentGenerateDietBinding
import extensions.parseHeightCm
import extensions.parseHeightFeetInches
import extensions.parseWeight
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.MiscUtils
import app.diet.viewmodel.GenerateDietViewModel

class GenerateDietFragment : Fragment() {
    private lateinit var binding: FragmentGenerateDietBinding
    private lateinit var navController: NavController
    private val viewModel: GenerateDietViewModel by viewModel()

    private var height: Int = 0
    private var weight: Double = 0.0
    private var gender: Int = -1
    private var activityLevel: Int = -1
    private var fitnessGoal: Int = -1
    private var workoutSchedule: Int = -1

    private val dataObserver = Observer<Any?> {
        binding.loadingFrame.isVisible = false
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validateInputs()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * The month from the picker is zero-based, which Calendar.set expects as well. Writing into
     * the field fires the text watcher, so the form is revalidated.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        binding.nameInput.setText(
            SimpleDateFormat(viewModel.settings.units.date, Locale.getDefault()).format(calendar.time)
        )
    }

    private val stateObserver = Observer<Any?> {
        binding.loadingFrame.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenerateDietBinding.inflate(layoutInflater)
        binding.primaryColor = viewModel.settings.colors.primaryColor
        binding.secondaryColor = viewModel.settings.colors.secondaryColor
        return binding.root
    }

    override fun onDestroyView() {
        // Both observers were attached with viewLifecycleOwner; they are also removed by hand
        // before the view goes away.
        viewModel.generationState.removeObserver(dataObserver)
        viewModel.currentWeight.removeObserver(stateObserver)
        super.onDestroyView()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        /**
         * HEADER
         */
        binding.header.getHeaderDoubleTextBinding().upperText.text = getString(R.string.txt_starts_label)
        binding.header.getHeaderDoubleTextBinding().lowerText.text = getString(R.string.txt_configure_your_diet)

        /**
         * TOOLBAR
         */
        binding.toolbar.getToolbarBinding().topBarCloseBtn.setOnClickListener {
            navController.popBackStack()
        }

        /**
         * OBSERVE VIEWMODEL
         */
        viewModel.generationState.observe(viewLifecycleOwner, dataObserver)
        viewModel.currentWeight.observe(viewLifecycleOwner, stateObserver)

        /**
         * OPEN WAIT OVERLAY AND REQUEST LAST WEIGHT
         */
        binding.loadingFrame.isVisible = true
        viewModel.lastWeight()

        /**
         * GENDER
         */
        val genderList = arrayListOf(
            getString(R.string.txt_male_gender),
            getString(R.string.txt_female_gender)
        )

        // Gender has no offset: 0 and 1 index the list directly and are sent to the API unchanged.
        // Any other value leaves the dropdown empty until the user picks one.
        gender = viewModel.settings.personalData.gender
        if (gender in 0..1) {
            binding.fourthDropdown.setText(genderList[gender])
        }

        val genderAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, genderList)
        binding.fourthDropdown.setAdapter(genderAdapter)
        binding.fourthDropdown.setOnItemClickListener { _, _, position, _ ->
            gender = position
            validateInputs()
        }

        /**
         * BIRTHDATE
         */
        val birthdate = viewModel.settings.personalData.birthdate

        val formatDate =
            SimpleDateFormat(viewModel.settings.units.date)
        val formatDateApi = SimpleDateFormat("yyyy-MM-dd")
        // The stored birthdate is expected as yyyy-MM-dd; it is reformatted into the user's
        // display pattern, and a value that does not parse throws here, before any field is
        // filled.
        val birthDate = formatDate.format(formatDateApi.parse(birthdate))

        binding.nameInput.setText(birthDate)
        val birthdateString = binding.nameInput.text.toString()
        val sdf = SimpleDateFormat(viewModel.settings.units.date, Locale.getDefault())
        // Both sides are parsed with the display pattern, so today is first formatted and
        // re-parsed to drop the time of day. A birthdate equal to today counts as invalid, not
        // only a future one.
        if (sdf.parse(birthdateString).time >= sdf.parse(sdf.format(Calendar.getInstance().time)).time) {
            binding.nameLayout.error =
                getString(R.string.txt_date_of_birthday_question_right)
        } else {
            binding.nameLayout.error = null
            binding.nameLayout.isErrorEnabled = false
        }

        binding.nameInput.addTextChangedListener(textWatcher)
        binding.nameInput.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker opens on the stored birthdate, not on whatever the field now holds. If
            // the stored value cannot be parsed, the calendar stays on today.
            SimpleDateFormat("yyyy-MM-dd").parse(birthdate)?.let { calendar.time = it }
            DatePickerDialog(
                requireContext(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        /**
         * HEIGHT
         */

        val isInches = viewModel.settings.units.centimetersText != "cm"
        val personalData = viewModel.settings.personalData

        if (isInches) {
            binding.formContainer.isVisible = true
            binding.emailLayout.isVisible = false

            val heightEditText1 = binding.etDietGenerateHeightFeetInformation
            heightEditText1.addTextChangedListener(textWatcher)
            val heightEditText2 = binding.etDietGenerateHeightInchesInformation
            heightEditText2.addTextChangedListener(textWatcher)

            val textHeightFtIn = MiscUtils.stripTrailingZeros(
                MiscUtils.formatDecimal(
                    MiscUtils.metersToFeet(personalData.height),
                    2
                )
            )
            // The formatted feet value may use either separator depending on locale. When it has
            // no separator at all, both height fields stay empty and the user must type the
            // height.
            val divider = if ("." in textHeightFtIn) {
                "."
            } else if ("," in textHeightFtIn) {
                ","
            } else {
                ""
            }

            if (divider.isNotEmpty()) {
                // toInt on the part before the separator throws for any non-digit text; only the
                // inches step is guarded.
                heightEditText1.setText(textHeightFtIn.split(divider)[0].toInt().toString())
                try {
                    // The digits after the separator are the decimal part of the feet value
                    // formatted to two places, with trailing zeros stripped, placed straight into
                    // the inches field; they are not converted to inches. The catch covers a value
                    // that ends in the separator.
                    heightEditText2.setText(textHeightFtIn.split(divider)[1].toInt().toString())
                } catch (e: Exception) {
                    // The inches part is optional
                }
            }
        } else {
            val heightText = String.format(
                "%s %s",
                getString(R.string.txt_height),
                viewModel.settings.units.centimetersText
            )
            binding.emailLayout.hint = heightText
            binding.emailLayout.isVisible = true
            binding.formContainer.isVisible = false

            val heightEditText = binding.etDietGenerateHeightInternacionalInformation
            heightEditText.addTextChangedListener(textWatcher)
            // A height of zero or less is treated as unset and leaves the field empty.
            if (personalData.height > 0) {
                heightEditText.setText(MiscUtils.stripTrailingZeros(MiscUtils.formatDecimal(personalData.height, 2)))
            }
        }

        /**
         * ACTIVITY LEVEL
         */
        val activityLevelList = arrayListOf(
            getString(R.string.txt_answers_training_frecuency_1),
            getString(R.string.txt_answers_training_frecuency_2),
            getString(R.string.txt_answers_training_frecuency_3),
            getString(R.string.txt_answers_training_frecuency_4)
        )

        // The settings store activity level, goal and schedule as 1-based codes and this screen
        // uses 0-based list positions. Subtracting 1 here and adding 1 again in
        // requestDietGeneration keeps the two aligned. An unset 0 becomes -1, which leaves the
        // dropdown empty and makes validation fail.
        activityLevel = viewModel.settings.personalData.activityLevel - 1
        if (activityLevel in 0..3) {
            binding.firstDropdown.setText(activityLevelList[activityLevel])
        }

        val activityLevelAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, activityLevelList)
        binding.firstDropdown.setAdapter(activityLevelAdapter)
        binding.firstDropdown.setOnItemClickListener { _, _, position, _ ->
            activityLevel = position
            validateInputs()
        }

        /**
         * FITNESS GOAL
         */
        val fitnessGoalList = arrayListOf(
            getString(R.string.txt_lose_fat),
            getString(R.string.txt_gain_muscle)
        )

        fitnessGoal = viewModel.settings.personalData.fitnessGoal - 1
        if (fitnessGoal in 0..1) {
            binding.secondDropdown.setText(fitnessGoalList[fitnessGoal])
        }

        val fitnessGoalAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, fitnessGoalList)
        binding.secondDropdown.setAdapter(fitnessGoalAdapter)
        binding.secondDropdown.setOnItemClickListener { _, _, position, _ ->
            fitnessGoal = position
            validateInputs()
        }

        /**
         * WORKOUT SCHEDULE
         */
        val scheduleList = arrayListOf(
            getString(R.string.txt_in_the_morning),
            getString(R.string.txt_afternoon)
        )

        workoutSchedule = viewModel.settings.personalData.workoutSchedule - 1
        if (workoutSchedule in 0..1) {
            binding.thirdDropdown.setText(scheduleList[workoutSchedule])
        }

        val workoutScheduleAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, scheduleList)
        binding.thirdDropdown.setAdapter(workoutScheduleAdapter)
        binding.thirdDropdown.setOnItemClickListener { _, _, position, _ ->
            workoutSchedule = position
            validateInputs()
        }

        /**
         * WEIGHT
         */
        binding.etDietGenerateWeight.addTextChangedListener(textWatcher)

        /**
         * BUTTON
         */
        binding.saveButton.setOnClickListener {
            requestDietGeneration()
        }

        // Tapping the title reruns validation, so the button state can be refreshed without
        // editing any field.
        binding.titleText.setOnClickListener {
            validateInputs()
        }

        // This sets the same close action that was already set near the start of this method,
        // replacing that listener.
        binding.toolbar.getToolbarBinding().topBarCloseBtn.setOnClickListener {
            navController.popBackStack()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. The save button is enabled only
     * when every check passes, so a weight error hides any height error until the weight is fixed.
     */
    private fun validateInputs() {
        if (gender !in 0..1 ||
            activityLevel !in 0..3 ||
            fitnessGoal !in 0..1 ||
            workoutSchedule !in 0..1
        ) {
            disableGenerateButton()
            return
        }

        // The birthdate field is only checked for being empty here; the future-date error is set
        // once when the view is created and is not rechecked on edits.
        if (binding.nameInput.text.isNullOrEmpty()) {
            disableGenerateButton()
            return
        }

        if (binding.etDietGenerateWeight.text.isNullOrEmpty()) {
            disableGenerateButton()
            return
        }

        // WEIGHT
        weight = binding.etDietGenerateWeight.parseWeight(viewModel.settings.units.centimetersText != "cm")
        if (!DietLimits.weightRange.isValid(weight)) {
            binding.notesLayout.error = getString(R.string.txt_correct_weight_error)
            disableGenerateButton()
            return
        } else {
            binding.notesLayout.error = null
            binding.notesLayout.isErrorEnabled = false
        }

        // HEIGHT
        if (viewModel.settings.units.centimetersText != "cm") {
            // Only one of the feet or inches fields needs text to continue; parseHeightFeetInches
            // then combines the two into the single integer height checked against
            // DietLimits.heightRange.
            if (binding.etDietGenerateHeightFeetInformation.text.isNullOrEmpty() &&
                binding.etDietGenerateHeightInchesInformation.text.isNullOrEmpty()
            ) {
                disableGenerateButton()
                return
            }

            height = binding.etDietGenerateHeightFeetInformation.parseHeightFeetInches(
                binding.etDietGenerateHeightInchesInformation
            )
            if (height !in DietLimits.heightRange) {
                binding.surnameLayout.error =
                    getString(R.string.txt_correct_height_error)
                disableGenerateButton()
                return
            } else {
                binding.surnameLayout.error = null
                binding.surnameLayout.isErrorEnabled = false
            }
        } else {
            if (binding.etDietGenerateHeightInternacionalInformation.text.isNullOrEmpty()) {
                disableGenerateButton()
                return
            }

            height = binding.etDietGenerateHeightInternacionalInformation.parseHeightCm()
            if (height !in DietLimits.heightRange) {
                binding.emailLayout.error =
                    getString(R.string.txt_correct_height_error)
                disableGenerateButton()
                return
            } else {
                binding.emailLayout.error = null
                binding.emailLayout.isErrorEnabled = false
            }
        }

        // This is reached only after every check above has passed, and it is the only place that
        // enables the button.
        binding.saveButton.isEnabled = true
    }

    private fun disableGenerateButton() {
        binding.saveButton.isEnabled = false
    }

    private fun requestDietGeneration() {
        // The overlay is hidden again by dataObserver when generationState emits a result.
        binding.loadingFrame.isVisible = true

        val generateDiet = GenerateDiet(
            gender = gender,
            birthday = binding.nameInput.text.toString(),
            height = height,
            weight = weight,
            activityLevel = activityLevel + 1,
            fitnessGoal = fitnessGoal + 1,
            workoutSchedule = workoutSchedule + 1
        )
        viewModel.generateQuestionary(generateDiet)
    }
}
