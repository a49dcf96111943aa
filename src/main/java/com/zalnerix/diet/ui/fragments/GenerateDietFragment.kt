/*
 * Shows a diet-generation form, prefills it from the stored personal data and regional settings,
 * checks it again after each edit, and sends a GenerateDiet request through GenerateDietViewModel.
 * The fields gender, activityLevel, fitnessGoal and workoutSchedule hold zero-based dropdown
 * positions, with -1 meaning nothing chosen. validateInputs also writes height and weight, and
 * requestDietGeneration later sends them as they stand, so the submit button depends on a passing
 * validation pass having run first. Two LiveData streams come back from the view model, the
 * generation result and the last weight, and each observer hides the loading overlay. Height is
 * entered either as feet and inches or as one metric field, depending on whether the regional unit
 * label equals "cm".
 */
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
import app.diet.bindings.DietFormBinding
import app.dialogs.ResultScreenFragment
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import extensions.parseFeetInches
import extensions.parseIntlHeight
import extensions.parseWeight
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.MiscUtils
import app.diet.viewmodel.GenerateDietViewModel
import diet.ui.GenerateDietListener

class GenerateDietFragment : Fragment() {
    /**
     * Assigned in onCreateView, and every other method reads it, so it must not be touched before
     * the view exists.
     */
    lateinit var binding: DietFormBinding
    /**
     * Set in onViewCreated before the observers are registered, because generationStateObserver
     * navigates with it.
     */
    lateinit var navController: NavController
    private val viewModel: GenerateDietViewModel by viewModel()

    /**
     * Parsed by validateInputs and zero until a pass reaches them. requestDietGeneration does not
     * parse again.
     */
    private var height: Int = 0
    private var weight: Double = 0.0
    /**
     * Stored personal data and the request use 1-based codes, so the prefill subtracts 1 and the
     * request adds 1. The value -1 keeps validateInputs from enabling the button.
     */
    private var gender: Int = -1
    private var activityLevel: Int = -1
    private var fitnessGoal: Int = -1
    private var workoutSchedule: Int = -1

    /**
     * A generated diet opens the day's menu; a refused one shows the server's message with a retry.
     */
    private val generationStateObserver = Observer<StateGenerationDiet?> { state ->
        state ?: return@Observer
        // Any non-null state ends the wait started by requestDietGeneration, whether generation
        // succeeded or failed.
        binding.frameLoading.isVisible = false
        if (state.isSuccess) {
            // NavController.navigate throws IllegalArgumentException when the current destination
            // has no such action, for example if a second success arrives after the form has
            // already been left, so the call is guarded.
            if (navController.currentDestination?.getAction(R.id.action_to_dietFragment) != null) {
                navController.navigate(R.id.action_to_dietFragment, Bundle().apply { putParcelable("dietDay", null) })
            }
        } else {
            // A new dialog is built for each failure, and the server message goes in as its second
            // text. The retry button gets a GenerateDietListener that holds this fragment.
            val dialog = ResultScreenFragment()
            dialog.resultData = ResultData(
                title = getString(R.string.txt_ops),
                subtitle = getString(R.string.txt_something_didnt_go_well),
                type = TypeResultScreen.DOUBLE_TEXT,
                text1 = getString(R.string.msg_impossible_to_perform_the_action),
                text2 = state.message,
                textButton1 = getString(R.string.btn_txt_try_again),
                level = LevelResultScreen.ERROR,
                listener1 = GenerateDietListener(this),
            )
            dialog.show(parentFragmentManager, "")
        }
    }

    /**
     * Shared by the birthdate, feet, inches, metric height and weight fields, so any edit reruns
     * the whole validation.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validateInputs()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * DatePicker months are zero-based, which is what Calendar.set expects. The chosen date is
     * written with the regional pattern, and that setText reaches textWatcher and revalidates.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        binding.formClientName.setText(
            SimpleDateFormat(viewModel.settingsRepository.getRegionalConfiguration().date, Locale.getDefault()).format(calendar.time)
        )
    }

    /**
     * Typed as Any?, so any value that is not CurrentWeightData only hides the overlay. Filling
     * the weight field fires textWatcher, which runs validation with the prefilled weight.
     */
    private val currentWeightObserver = Observer<Any?> { currentWeight ->
        binding.frameLoading.isVisible = false
        // The last weighing prefills the weight field.
        (currentWeight as? com.zalnerix.common.entities.api.home.CurrentWeightData)?.let {
            binding.formInformationObservations.setText(MiscUtils.stripTrailingZeros(MiscUtils.formatDecimal(it.weight, 2)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The form colour and button text colour come from the custom app repository before the
        // view is returned.
        binding = DietFormBinding.inflate(layoutInflater)
        binding.setFormColor(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setFormState(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    /**
     * Both observers are fragment fields that outlive the view, so they are detached here and each
     * new view registers them again under its own viewLifecycleOwner.
     */
    override fun onDestroyView() {
        viewModel.generationState.removeObserver(generationStateObserver)
        viewModel.currentWeight.removeObserver(currentWeightObserver)
        super.onDestroyView()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        /**
         * HEADER
         */
        binding.headerComponent.headerDoubleTextBinding.titleView.text = getString(R.string.txt_starts_label)
        binding.headerComponent.headerDoubleTextBinding.subtitleView.text = getString(R.string.txt_configure_your_diet)

        /**
         * TOOLBAR
         */
        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            activity?.finish()
        }

        /**
         * OBSERVE VIEWMODEL
         */
        viewModel.generationState.observe(viewLifecycleOwner, generationStateObserver)
        viewModel.currentWeight.observe(viewLifecycleOwner, currentWeightObserver)

        /**
         * OPEN WAIT OVERLAY AND REQUEST LAST WEIGHT
         */
        binding.frameLoading.isVisible = true
        viewModel.lastWeight()

        /**
         * GENDER
         */
        val genderList = arrayListOf(
            getString(R.string.txt_male_gender),
            getString(R.string.txt_female_gender)
        )

        // The stored gender is used directly as an index into genderList. Any other value leaves
        // the field blank and keeps the button disabled until the user picks one.
        gender = viewModel.settingsRepository.getPersonalData().gender
        if (gender in 0..1) {
            binding.tvDietPopup.setText(genderList[gender])
        }

        val genderAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, genderList)
        binding.tvDietPopup.setAdapter(genderAdapter)
        // The dropdown position is the index in genderList, so the list order decides the code
        // that is sent.
        binding.tvDietPopup.setOnItemClickListener { _, _, position, _ ->
            gender = position
            validateInputs()
        }

        /**
         * BIRTHDATE
         */
        val birthdate = viewModel.settingsRepository.getPersonalData().birthdate

        val formatDate =
            SimpleDateFormat(viewModel.settingsRepository.getRegionalConfiguration().date)
        val formatDateApi = SimpleDateFormat("yyyy-MM-dd")
        // The stored birthdate is in yyyy-MM-dd and is shown in the regional pattern.
        val birthDate = formatDate.format(formatDateApi.parse(birthdate))

        binding.formClientName.setText(birthDate)
        val birthdateString = binding.formClientName.text.toString()
        val sdf = SimpleDateFormat(viewModel.settingsRepository.getRegionalConfiguration().date, Locale.getDefault())
        // Today is formatted and parsed back to drop the time of day, so a birthdate equal to
        // today or later gets the error. For example, a birthdate of today compares equal and is
        // flagged.
        if (sdf.parse(birthdateString).time >= sdf.parse(sdf.format(Calendar.getInstance().time)).time) {
            binding.formClientNameLayout.error =
                getString(R.string.txt_date_of_birthday_question_right)
        } else {
            binding.formClientNameLayout.error = null
            binding.formClientNameLayout.isErrorEnabled = false
        }

        // Attached after the prefill at setText, so that prefill does not trigger validation.
        // Later prefills of height do trigger it, possibly before the dropdown fields are set, and
        // those passes simply leave the button disabled.
        binding.formClientName.addTextChangedListener(textWatcher)
        binding.formClientName.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker opens on the stored birthdate rather than on the date currently in the
            // field, and on today if parsing yields nothing.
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

        val isInches = viewModel.settingsRepository.getRegionalConfiguration().centimetersText != "cm"
        // Any unit label other than exactly "cm" selects feet-and-inches entry. validateInputs
        // repeats the same test.
        val personalData = viewModel.settingsRepository.getPersonalData()

        if (isInches) {
            // ll1 holds the feet field (formClientSurname) and the inches field (formEmail).
            // formContainer wraps the single metric field.
            binding.ll1.isVisible = true
            binding.formContainer.isVisible = false

            val feetEditText = binding.formClientSurname
            feetEditText.addTextChangedListener(textWatcher)
            val inchesEditText = binding.formEmail
            inchesEditText.addTextChangedListener(textWatcher)

            // The stored height goes through MiscUtils.metersToFeet and is formatted to two
            // decimals, then split at its decimal separator.
            val textHeightFtIn = MiscUtils.stripTrailingZeros(
                MiscUtils.formatDecimal(
                    MiscUtils.metersToFeet(personalData.height),
                    2
                )
            )
            // The formatted number may use either "." or "," as its decimal mark depending on
            // locale, so both are checked.
            val divider = if ("." in textHeightFtIn) {
                "."
            } else if ("," in textHeightFtIn) {
                ","
            } else {
                ""
            }

            if (divider.isNotEmpty()) {
                feetEditText.setText(textHeightFtIn.split(divider)[0].toInt().toString())
                try {
                    // The digits after the separator are the decimal part of the feet value,
                    // converted to whole inches: 5.5 ft shows as 5 and 6. A fraction rounding to
                    // 12 inches carries into the feet.
                    val inches = Math.round(("0." + textHeightFtIn.split(divider)[1]).toDouble() * 12).toInt()
                    // Traced example: "5.99" gives round(0.99 × 12) = 12, so the feet field
                    // becomes 6 and the inches field 12 % 12 = 0.
                    if (inches >= 12) feetEditText.setText((textHeightFtIn.split(divider)[0].toInt() + 1).toString())
                    inchesEditText.setText((inches % 12).toString())
                } catch (e: Exception) {
                    // The inches part is optional
                }
            }
        } else {
            // The hint joins the height label with the regional unit text.
            val heightText = String.format(
                "%s %s",
                getString(R.string.txt_height),
                viewModel.settingsRepository.getRegionalConfiguration().centimetersText
            )
            binding.formContainer.hint = heightText
            binding.formContainer.isVisible = true
            binding.ll1.isVisible = false

            val heightEditText = binding.formPhoneNumber
            heightEditText.addTextChangedListener(textWatcher)
            // A stored height of zero or less leaves the field empty.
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

        // Stored levels 1 to 4 map to indices 0 to 3. A stored 0 becomes -1 and leaves the field
        // unselected.
        activityLevel = viewModel.settingsRepository.getPersonalData().activityLevel - 1
        if (activityLevel in 0..3) {
            binding.spinner1.setText(activityLevelList[activityLevel])
        }

        val activityLevelAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, activityLevelList)
        binding.spinner1.setAdapter(activityLevelAdapter)
        binding.spinner1.setOnItemClickListener { _, _, position, _ ->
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

        // Same 1-based to index mapping as activity level, here with two goals.
        fitnessGoal = viewModel.settingsRepository.getPersonalData().fitnessGoal - 1
        if (fitnessGoal in 0..1) {
            binding.spinner2.setText(fitnessGoalList[fitnessGoal])
        }

        val fitnessGoalAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, fitnessGoalList)
        binding.spinner2.setAdapter(fitnessGoalAdapter)
        binding.spinner2.setOnItemClickListener { _, _, position, _ ->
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

        // Same mapping again, with two schedule choices.
        workoutSchedule = viewModel.settingsRepository.getPersonalData().workoutSchedule - 1
        if (workoutSchedule in 0..1) {
            binding.spinner3.setText(scheduleList[workoutSchedule])
        }

        val workoutScheduleAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, scheduleList)
        binding.spinner3.setAdapter(workoutScheduleAdapter)
        binding.spinner3.setOnItemClickListener { _, _, position, _ ->
            workoutSchedule = position
            validateInputs()
        }

        /**
         * WEIGHT
         */
        binding.formInformationObservations.addTextChangedListener(textWatcher)

        /**
         * BUTTON
         */
        binding.btnDietForm.setOnClickListener {
            requestDietGeneration()
        }

        // Tapping the title reruns validation, which enables the button once all fields pass.
        binding.tvDietFormTittle.setOnClickListener {
            validateInputs()
        }

        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the error texts of later
     * fields keep whatever they showed before. Passing checks store weight and height as a side
     * effect.
     */
    fun validateInputs() {
        if (gender !in 0..1 ||
            activityLevel !in 0..3 ||
            fitnessGoal !in 0..1 ||
            workoutSchedule !in 0..1
        ) {
            disableGenerateButton()
            return
        }

        if (binding.formClientName.text.isNullOrEmpty()) {
            disableGenerateButton()
            return
        }

        if (binding.formInformationObservations.text.isNullOrEmpty()) {
            disableGenerateButton()
            return
        }

        // WEIGHT
        weight = binding.formInformationObservations.parseWeight(viewModel.settingsRepository.getRegionalConfiguration().centimetersText != "cm")
        if (!DietLimits.weightRange.isValid(weight)) {
            binding.formInformationObservationsLayout.error = getString(R.string.txt_correct_weight_error)
            disableGenerateButton()
            return
        } else {
            binding.formInformationObservationsLayout.error = null
            binding.formInformationObservationsLayout.isErrorEnabled = false
        }

        // HEIGHT
        if (viewModel.settingsRepository.getRegionalConfiguration().centimetersText != "cm") {
            // Only both fields empty blocks here. A single filled field is passed on to
            // parseFeetInches.
            if (binding.formClientSurname.text.isNullOrEmpty() &&
                binding.formEmail.text.isNullOrEmpty()
            ) {
                disableGenerateButton()
                return
            }

            // Feet come from formClientSurname and inches from formEmail. The combined value must
            // fall in DietLimits.heightRange.
            height = binding.formClientSurname.parseFeetInches(
                binding.formEmail
            )
            if (height !in DietLimits.heightRange) {
                binding.formSurnameLayout.error =
                    getString(R.string.txt_correct_height_error)
                disableGenerateButton()
                return
            } else {
                binding.formSurnameLayout.error = null
                binding.formSurnameLayout.isErrorEnabled = false
            }
        } else {
            if (binding.formPhoneNumber.text.isNullOrEmpty()) {
                disableGenerateButton()
                return
            }

            height = binding.formPhoneNumber.parseIntlHeight()
            if (height !in DietLimits.heightRange) {
                binding.formContainer.error =
                    getString(R.string.txt_correct_height_error)
                disableGenerateButton()
                return
            } else {
                binding.formContainer.error = null
                binding.formContainer.isErrorEnabled = false
            }
        }

        // Reached only when every check above has passed.
        binding.btnDietForm.isEnabled = true
    }

    private fun disableGenerateButton() {
        binding.btnDietForm.isEnabled = false
    }

    /**
     * Uses the field values as the last validation left them, and does not check them again.
     */
    fun requestDietGeneration() {
        // The overlay is hidden again by generationStateObserver when generationState emits a result.
        binding.frameLoading.isVisible = true

        // The birthdate is parsed with the regional pattern and rewritten as yyyy-MM-dd. With a
        // pattern of dd/MM/yyyy, "05/03/1990" becomes "1990-03-05".
        val generateDiet = GenerateDiet(
            gender = gender,
            birthdate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                SimpleDateFormat(viewModel.settingsRepository.getRegionalConfiguration().date, Locale.getDefault())
                    .parse(binding.formClientName.text.toString())
            ),
            height = height,
            weight = weight,
            activityLevel = activityLevel + 1,
            target = fitnessGoal + 1,
            workoutTimeOfDay = workoutSchedule + 1
        )
        // The reply arrives through generationState, where generationStateObserver hides the
        // overlay.
        viewModel.generateQuestionary(generateDiet)
    }
}
