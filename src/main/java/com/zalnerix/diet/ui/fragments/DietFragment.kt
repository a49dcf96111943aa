/*
 * Shows a member's diet for a chosen day. onViewCreated wires the week selector, the training and
 * rest tabs and six LiveData observers, then loads either the day passed in the arguments or
 * today. Choosing a day asks DietViewModel for it, and dietDataObserver fills the intake list
 * while bind writes the macro percentages and kcal header. Toggling an intake goes through
 * onValidationChanged to validateIntake; its result either redraws that row or reloads
 * currentDate. onDestroyView removes all six observers again.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import weekselector.DaySelectionListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.diet.Diet
import app.dialogs.ConfirmationSingleButtonDialog
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.SingleActionListener
import app.diet.bindings.DietBinding
import app.diet.viewmodel.DietViewModel
import app.diet.viewmodel.processDietViewData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.Intake
import diet.ui.DietTabListener
import diet.ui.DietFragmentArgs
import diet.intake.ui.DietIntakeAdapter
import diet.intake.ui.DietIntakeListener
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

class DietFragment : Fragment(), DietIntakeListener {

    /**
     * Assigned in onCreateView; the observers that touch it are attached only in onViewCreated, so
     * it is set before any of them runs.
     */
    lateinit var binding: DietBinding
    val viewModel: DietViewModel by viewModel()
    private val args: DietFragmentArgs by navArgs()


    private val tabIndexes: ArrayList<Int> = arrayListOf()
    /**
     * Progress bar of the last row whose switch was toggled, set in onValidationChanged. It stays
     * null until then, so isSavingObserver and validationResultObserver change nothing before a
     * toggle.
     */
    private var syncProgressBar: ProgressBar? = null
    /**
     * Set in onViewCreated; while null, the safe calls in isLoadingObserver skip navigation.
     */
    var navController: NavController? = null

    /**
     * True means the member has not accepted the diet consent yet (error 6006 or a day that asks
     * for it): the consent screen replaces this one, without going on to generate a diet.
     */
    private val isLoadingObserver = Observer<Boolean?> { isLoading ->
        if (isLoading == true && navController?.currentDestination?.getAction(R.id.action_dietFragment_to_diet_lopd_fragment) != null) {
            // The action is looked up on the current destination first because navigate with an
            // action unknown there throws. The lookup also stops a second emission from navigating
            // once the consent screen is showing.
            navController?.navigate(
                R.id.action_dietFragment_to_diet_lopd_fragment,
                Bundle().apply { putBoolean("generateDiet", false) }
            )
        }
    }


    /**
     * A null value counts as not saving and hides the bar.
     */
    private val isSavingObserver = Observer<Boolean?> { isSaving ->
        syncProgressBar?.visibility = if (isSaving == true) View.VISIBLE else View.GONE
    }

    /**
     * Hides the list behind the loading frame and requests the chosen day for the currently
     * selected tab. The frame stays until dietDataObserver or dietObserver hides it.
     */
    private val calendarListener = object : DaySelectionListener {
        override fun onDaySelected(dateText: String) {
            pendingAction = null
            binding.rvDietList.visibility = View.GONE
            binding.frameLoading.visibility = View.VISIBLE
            viewModel.memberDietDay(dateText, true, binding.tlDietDays.selectedTabPosition)
        }
    }


    private var pendingAction: DietIntakeAdapter? = null

    /**
     * The day's menu: the tab of its position (0 training day, 1 rest day) is selected and that
     * diet's intakes are listed, to be ticked only on today's menu (dates compared as yyyy-MM-dd).
     * Null (a failed request) hides the loading frame and toasts the generic error.
     */
    private val dietDataObserver = Observer<DietViewData?> { dietViewData ->
        binding.frameLoading.visibility = View.GONE
        // A null value toasts and then returns through the elvis below. A value with a null
        // menuDiet returns with no toast, leaving the list's visibility as it was.
        if (dietViewData == null) Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        val menu = dietViewData?.menuDiet ?: return@Observer
        // getTabAt returns null for an out-of-range position, and then no tab is selected.
        binding.tlDietDays.getTabAt(dietViewData.dietPosition)?.let { tab ->
            if (!tab.isSelected) {
                // tabListener is detached around the programmatic select, so this selection is not
                // reported to it.
                binding.tlDietDays.removeOnTabSelectedListener(tabListener)
                tab.select()
                binding.tlDietDays.addOnTabSelectedListener(tabListener)
            }
        }
        // Position 0 (DEFAULT_VALUE) takes workoutDiet; any other value, for example 1 or an
        // out-of-range 5, takes restDiet.
        val diet = if (dietViewData.dietPosition == DEFAULT_VALUE) menu.workoutDiet else menu.restDiet
        // Kept so that reloadDay can request the same day again after a validation or intake
        // change.
        currentDate = menu.date
        // Both dates are parsed before comparing, so only the day part read by this pattern
        // counts. A menu.date that does not start with this pattern makes parse throw
        // ParseException.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        binding.rvDietList.visibility = View.VISIBLE
        // A new adapter is built on each emission and replaces the previous one together with its
        // row state.
        binding.rvDietList.adapter = DietIntakeAdapter(
            diet.intakes,
            format.parse(menu.date) == format.parse(DateUtils.formatCurrentDate("yyyy-MM-dd")),
            this,
            arrayListOf(),
            viewModel.settings.customAppRepository.getPrimaryColorInt(),
            viewModel.settings.customAppRepository.getButtonTextColorInt()
        )
        bind(diet)
    }

    /**
     * A refused validation redraws its row, so the switch goes back; an accepted one reloads the
     * day, whose consumed kcal the server has counted.
     */
    private val validationResultObserver = Observer<Pair<Boolean, Int>?> { result ->
        val (isValid, position) = result ?: return@Observer
        // The toggled row's sync bar is hidden whether validation was accepted or refused.
        syncProgressBar?.visibility = View.GONE
        if (!isValid) binding.rvDietList.adapter?.notifyItemChanged(position)
        else reloadDay()
    }

    /**
     * The alternative intake the server chose: the day is reloaded so the list and macros show it.
     */
    private val intakeResultObserver = Observer<Pair<Int, Intake>?> { result ->
        if (result != null) reloadDay()
    }

    private var currentDate: String? = null
    private val tabListener by lazy { DietTabListener(this) }

    /**
     * Does nothing until a menu has been shown, because currentDate is null before that. The
     * request keeps the currently selected tab position.
     */
    private fun reloadDay() {
        currentDate?.let { viewModel.memberDietDay(it, true, binding.tlDietDays.selectedTabPosition) }
    }


    /**
     * Both this observer and dietDataObserver call bind, so whichever LiveData emits last sets the
     * header values.
     */
    private val dietObserver = Observer<Diet?> { diet ->
        diet ?: return@Observer
        binding.rvDietList.visibility = View.VISIBLE
        binding.frameLoading.visibility = View.GONE
        bind(diet)
    }


    /**
     * Both events are logged each time the fragment is created, not each time its view is
     * recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "View_Diet_HomeScreen",
            null
        )
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "Evnt_Btn_Nutricion_VerDiaEntrenamiento",
            null
        )
    }

    /**
     * The boolean tells the view model whether the training-day tab (position 0) is selected.
     */
    override fun onIntakeSelected(position: Int) {
        viewModel.changeIntakeState(
            position,
            binding.tlDietDays.selectedTabPosition == DEFAULT_VALUE,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DietBinding.inflate(layoutInflater)
        binding.setTintColor(viewModel.settings.customAppRepository.getPrimaryColorInt())
        binding.setLoading(viewModel.settings.customAppRepository.getPrimaryColorInt())
        val color = viewModel.settings.customAppRepository.getPrimaryColorInt()
        binding.diInfo.setProgressTint(color)


        return binding.root
    }

    /**
     * Detaches every observer before super.onDestroyView, so none of them touches the binding of a
     * destroyed view. The same observer objects are attached again in the next onViewCreated.
     */
    override fun onDestroyView() {
        viewModel.isLoading.removeObserver(isLoadingObserver)
        viewModel.isSaving.removeObserver(isSavingObserver)
        viewModel.dietData.removeObserver(dietDataObserver)
        viewModel.validationResult.removeObserver(validationResultObserver)
        viewModel.intakeResult.removeObserver(intakeResultObserver)
        viewModel.diet.removeObserver(dietObserver)
        super.onDestroyView()
    }

    override fun onIntakeNoteClicked(title: String, note: String) {
        showInfoDialog(title, note)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        val mLayoutManager = LinearLayoutManager(context)
        binding.rvDietList.layoutManager = mLayoutManager
        binding.rvDietList.setHasFixedSize(true)
        val currentTime: Date = Calendar.getInstance().time
        context?.let { ctx ->
            val firstDayOfWeek = if (viewModel.settings.getRegionalConfiguration().firstWeekDay == 7) {
                2
            } else {
                1
            }
            val arrayLetterDays = ArrayList<String>()
            arrayLetterDays.addAll(DateUtils.getLetterDays(ctx))
            val arrayMonthsName = ArrayList<String>()
            arrayMonthsName.addAll(DateUtils.getMonthNames(ctx))
            with(binding.calendarWeekSelector) {
                setCalendarWeekSelectorListener(calendarListener)
                setArrayLetterDays(arrayLetterDays)
                setArrayMonthsName(arrayMonthsName)
                // The week selector starts on the current date.
                selectDate(currentTime, firstDayOfWeek)
            }
        }
        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            // Finishes the host activity outright instead of popping this fragment.
            requireActivity().finish()
        }
        // Tab order fixes the positions that DEFAULT_VALUE is compared against: 0 is training and
        // 1 is rest. The listener is attached after both tabs exist, so the automatic selection of
        // the first added tab is not reported to it.
        binding.tlDietDays.apply {
            val tab1 = newTab().apply {
                text = getString(R.string.txt_training_day)
            }
            val tab2 = newTab().apply {
                text = getString(R.string.txt_break_day)
            }
            addTab(tab1)
            addTab(tab2)
            addOnTabSelectedListener(tabListener)
        }

        viewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)

        viewModel.isSaving.observe(viewLifecycleOwner, isSavingObserver)

        viewModel.dietData.observe(viewLifecycleOwner, dietDataObserver)

        viewModel.validationResult.observe(viewLifecycleOwner, validationResultObserver)

        viewModel.intakeResult.observe(viewLifecycleOwner, intakeResultObserver)

        viewModel.diet.observe(viewLifecycleOwner, dietObserver)

        // A day passed in with a menu is shown through processDietViewData without a request.
        // Otherwise today is requested with no tab position given.
        if (args.dietDay != null && args.dietDay!!.menuDiet != null) {
            viewModel.processDietViewData(args.dietDay!!)
        } else {
            viewModel.memberDietDay(DateUtils.formatCurrentDate("yyyy-MM-dd"), true)
        }
    }

    /**
     * Percentages round half up, so 33.5 shows as 34. The bar is consumed over objective times
     * 100, rounded up: 1230 of 2000 kcal gives 61.5, shown as 62. A zero objective yields Infinity
     * or NaN, which toInt turns into Int.MAX_VALUE or 0.
     */
    private fun bind(diet: Diet) {
        val progressBar = binding.diInfo.pbDietInfoMacros
        val carbs = binding.diInfo.tvDietInfoCarbohydratesPercent
        val protein = binding.diInfo.tvDietInfoProteinPercent
        val grease = binding.diInfo.tvDietInfoGreasePercent
        val kcalConsumed = binding.diInfo.tvDietInfoKcalConsumed
        val kcalTotal = binding.diInfo.tvDietInfoKcalTotal

        protein.text = getString(
            R.string.txt_percentage_label_android,
            (diet.proteinPercentage).roundToInt().toString()
        )
        carbs.text = getString(
            R.string.txt_percentage_label_android,
            (diet.hydratesPercentage).roundToInt().toString()
        )
        grease.text = getString(
            R.string.txt_percentage_label_android,
            (diet.fatPercentage).roundToInt().toString()
        )
        kcalConsumed.text = getString(R.string.txt_count_kcal, diet.kcalsCompleted.roundToInt())
        kcalTotal.text = getString(R.string.txt_kcal_score, diet.kcalsObjetive.roundToInt())
        progressBar.progress = ceil(diet.kcalsCompleted / diet.kcalsObjetive * 100).toInt()
    }


    /**
     * The row's bar is stored before the request so the saving and validation observers can show
     * or hide it. The boolean marks whether the training-day tab is selected.
     */
    override fun onValidationChanged(position: Int, isValidate: Boolean, pbSync: ProgressBar) {
        syncProgressBar = pbSync
        viewModel.validateIntake(
            position,
            isValidate,
            binding.tlDietDays.selectedTabPosition == DEFAULT_VALUE
        )
    }

    /**
     * A null message is shown as empty text. The confirm listener is empty, so pressing OK
     * triggers nothing in this fragment.
     */
    private fun showInfoDialog(title: String, message: String?) {
        val dialogData = DialogConfirmationDataSingleButton(
            title,
            message.orEmpty(),
            getString(R.string.txt_ok),
            object : SingleActionListener {
                override fun onConfirm() {}
            },
            viewModel.settings.customAppRepository.getPrimaryColorInt()
        )

        ConfirmationSingleButtonDialog()
            .also {
                it.data = dialogData
            }
            .show(parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    companion object {
        /**
         * The tab position of the training day; every other position is treated as the rest day.
         */
        const val DEFAULT_VALUE = 0
    }
}
