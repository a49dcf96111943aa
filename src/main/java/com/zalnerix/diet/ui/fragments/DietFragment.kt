package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.CalendarWeekSelectorListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.diet.Diet
import app.dialogs.ConfirmationSingleButtonDialog
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.SingleActionListener
import app.diet.bindings.DietBinding
import dietviewmodel.DietViewModel
import diet.ui.DietFragmentArgs
import diet.intake.ui.DietIntakeAdapter
import diet.intake.ui.DietIntakeListener
import kotlinx.coroutines.g0
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DateUtils
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

class DietFragment : Fragment(), DietIntakeListener {

    private lateinit var binding: DietBinding
    private val viewModel: DietViewModel by viewModel()
    private val dietViewModel: DietFragmentArgs by navArgs()


    private val tabIndexes: ArrayList<Int> = arrayListOf()
    private var syncProgressBar: ProgressBar? = null
    private var navController: NavController? = null

    private val mealsObserver = Observer<Boolean> { isLoading ->
        binding.loadingFrame.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


    private val macrosObserver = Observer<Boolean> { isSaving ->
        syncProgressBar?.visibility = if (isSaving) View.VISIBLE else View.GONE
    }

    private val calendarListener = object : CalendarWeekSelectorListener {
        override fun onDateSelected(date: String?) {
            // A new date clears any pending intake action and shows the loading frame until the
            // diet observer hides it again.
            pendingAction = null
            binding.dietList.visibility = View.GONE
            binding.loadingFrame.visibility = View.VISIBLE
            viewModel.getMemberDietDay(date, true)
        }
    }


    /**
     * Holds an adapter reference; only ever reset to null here.
     */
    private var pendingAction: DietIntakeAdapter? = null

    private val kcalsObserver = Observer<Diet> { diet ->
        bind(diet)
    }


    private val stateObserver = Observer<Boolean> { isValid ->
        if (!isValid) syncProgressBar?.visibility = View.GONE
    }

    /**
     * The emitted value is a list position; only that row is redrawn.
     */
    private val errorObserver = Observer<Int> { position ->
        binding.dietList.adapter?.notifyItemChanged(position)
    }


    /**
     * Both this observer and kcalsObserver call bind, so whichever LiveData emits last sets the
     * header values.
     */
    private val loadingObserver = Observer<Diet> { diet ->
        binding.dietList.visibility = View.VISIBLE
        binding.loadingFrame.visibility = View.GONE
        bind(diet)
    }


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

    override fun onIntakeSelected(position: Int) {
        viewModel.changeIntakeState(
            position,
            binding.tabs.selectedTabPosition == DEFAULT_VALUE,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DietBinding.inflate(layoutInflater)
        binding.tintColor = viewModel.settings.colors.tintColor()
        binding.loading = viewModel.settings.colors.loadingColor()
        val color = viewModel.settings.colors.tintColor()
        binding.dietInfoInclude.progressTint = color


        return binding.root
    }

    /**
     * Observers use viewLifecycleOwner and are removed automatically; removing them here also
     * stops callbacks before the view is destroyed.
     */
    override fun onDestroyView() {
        viewModel.isLoading.removeObserver(mealsObserver)
        viewModel.isSaving.removeObserver(macrosObserver)
        viewModel.dietData.removeObserver(kcalsObserver)
        viewModel.validationResult.removeObserver(stateObserver)
        viewModel.intakeResult.removeObserver(errorObserver)
        viewModel.diet.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    override fun onIntakeNoteClicked(title: String, note: String?) {
        showInfoDialog(title, note)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        val mLayoutManager = LinearLayoutManager(context)
        binding.dietList.layoutManager = mLayoutManager
        binding.dietList.setHasFixedSize(true)
        // The week selector starts on the current device date and time.
        val currentTime: Date = Calendar.getInstance().time
        context?.let { ctx ->
            val firstDayOfWeek = if (viewModel.settings.getPreferences().firstWeekDay == 7) {
                2
            } else {
                1
            }
            val arrayLetterDays = ArrayList<String>()
            arrayLetterDays.addAll(DateUtils.getLetterDays(ctx))
            val arrayMonthsName = ArrayList<String>()
            arrayMonthsName.addAll(DateUtils.getMonthNames(ctx))
            with(binding.calendarSelector) {
                setCalendarWeekSelectorListener(calendarListener)
                setArrayLetterDays(arrayLetterDays)
                setArrayMonthsName(arrayMonthsName)
                selectDate(currentTime, firstDayOfWeek)
            }
        }
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        // Tab order matters: index 0 must be the training day to match DEFAULT_VALUE.
        binding.tabs.apply {
            val tab1 = newTab().apply {
                text = getString(R.string.txt_training_day)
            }
            val tab2 = newTab().apply {
                text = getString(R.string.txt_break_day)
            }
            addTab(tab1)
            addTab(tab2)
        }

        viewModel.isLoading.observe(viewLifecycleOwner, mealsObserver)

        viewModel.isSaving.observe(viewLifecycleOwner, macrosObserver)

        viewModel.dietData.observe(viewLifecycleOwner, kcalsObserver)

        viewModel.validationResult.observe(viewLifecycleOwner, stateObserver)

        viewModel.intakeResult.observe(viewLifecycleOwner, errorObserver)

        viewModel.diet.observe(viewLifecycleOwner, loadingObserver)

        // A dietDay that already carries its menu is shown without a request; otherwise today's
        // diet is fetched, with the date formatted as yyyy-MM-dd, for example 2024-03-05.
        if (dietViewModel.dietDay != null && dietViewModel.dietDay!!.menuDiet != null) {
            viewModel.processDietViewData(dietViewModel.dietDay!!)
        } else {
            viewModel.getMemberDietDay(DateUtils.getTodayFormatted("yyyy-MM-dd"), true)
        }
    }

    private fun bind(diet: Diet) {
        val progressBar = binding.dietInfoInclude.progressBar
        val carbs = binding.dietInfoInclude.carbsPercentText
        val protein = binding.dietInfoInclude.proteinPercentText
        val grease = binding.dietInfoInclude.greasePercentText
        val kcalConsumed = binding.dietInfoInclude.kcalConsumedText
        val kcalTotal = binding.dietInfoInclude.kcalTotalText

        protein.text = getString(
            R.string.txt_percentage_label_android,
            g0.e(diet.proteinPercentage).toString()
        )
        carbs.text = getString(
            R.string.txt_percentage_label_android,
            g0.e(diet.hydratesPercentage).toString()
        )
        grease.text = getString(
            R.string.txt_percentage_label_android,
            g0.e(diet.fatPercentage).toString()
        )
        kcalConsumed.text = getString(R.string.txt_count_kcal, g0.e(diet.kcalsCompleted))
        kcalTotal.text = getString(R.string.txt_kcal_score, g0.e(diet.kcalsObjetive))
        // Percentage of the kcal goal reached, rounded up: 1234 of 2000 gives 61.7, so the bar
        // shows 62. If the goal is zero, a Double division gives Infinity or NaN, which toInt
        // turns into Int.MAX_VALUE or 0.
        progressBar.progress = ceil(diet.kcalsCompleted / diet.kcalsObjetive * 100).toInt()
    }


    /**
     * The adapter passes its row's sync spinner here; only the most recent one is kept, so the
     * saving and validation observers toggle that one.
     */
    override fun onValidationChanged(position: Int, isValidate: Boolean, pbSync: ProgressBar) {
        syncProgressBar = pbSync
        // Training-day versus rest-day is taken from the tab selected at the moment of the tap,
        // not when the row was bound.
        viewModel.validateIntake(
            position,
            isValidate,
            binding.tabs.selectedTabPosition == DEFAULT_VALUE
        )
    }

    private fun showInfoDialog(title: String, message: String?) {
        val dialogData = DialogConfirmationDataSingleButton(
            title,
            message,
            getString(R.string.txt_ok),
            object : SingleActionListener {
                // The dialog is informational only; confirming just dismisses it.
                override fun onConfirm() {}
            },
            viewModel.settings.colors.tintColor()
        )

        ConfirmationSingleButtonDialog()
            .also {
                it.data = dialogData
            }
            .show(parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
