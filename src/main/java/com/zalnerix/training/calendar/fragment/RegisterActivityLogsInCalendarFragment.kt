/*
 * Lists activities and sports that can be logged on a calendar day and sends the user's choice to
 * the registration details screen. AddOrReplaceExerciseViewModel is created with this fragment's
 * ElementsToAddOrReplace instance as its parameter, and the adapter reads that same instance.
 * CalendarRegisterViewModel supplies the colours and a loading flag. The adapter calls back into
 * this fragment through TrainingActionListener, so selections, series changes, filter clearing and
 * dialog dismissals are all handled here. The search runs in onResume, which comes after
 * onViewCreated has attached the adapter and the observers. Every navigation from here carries
 * args.subFilterId and args.timeInMillis.
 */
package com.zalnerix.training.calendar.fragment

import app.calendar2.TrainingElementsAdapter
import app.training.viewmodel.AddOrReplaceExerciseViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.register.CalendarRegisterViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import app.ui.binding2.RoutineCalendarBinding
import app.training.listener.TrainingActionListener
import app.navigation.actions.ActionToRegisterLogsInCalendarDetailsFragment
import app.navigation.actions.RegisterActivityLogsInCalendarFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val DEFAULT_SPORT_FILTER = 0

class RegisterActivityLogsInCalendarFragment : Fragment(), TrainingActionListener {

    /**
     * The lambda runs only when the view model is first used, in onViewCreated. By then
     * elementsToAddOrReplace has been initialised, even though it is declared below.
     */
    private val registerViewModel: AddOrReplaceExerciseViewModel by viewModel {
        parametersOf(elementsToAddOrReplace)
    }
    private val sportViewModel: CalendarRegisterViewModel by viewModel()
    private lateinit var navController: NavController
    private val elementsToAddOrReplace = ElementsToAddOrReplace()
    private val args: RegisterActivityLogsInCalendarFragmentArgs by navArgs()
    private var registerAdapter: TrainingElementsAdapter? = null
    private lateinit var binding: RoutineCalendarBinding

    /**
     * The view model fills the shared elementsToAddOrReplace in place, so the list is redrawn
     * from it with the chosen items marked.
     */
    private val elementsObserver = Observer<ElementsToAddOrReplace?> {
        registerAdapter?.notifyDataSetChanged()
    }

    /**
     * A null value counts as not loading, so the progress bar is hidden.
     */
    private val loadingObserver = Observer<Boolean?> { binding.progressBar.isVisible = it == true }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the details screen, so the list is
        // searched again each time. The sub-filter id from the arguments goes in the first
        // position and no value string is passed.
        registerViewModel.findActivitiesAndSports(
            args.subFilterId,
            null,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RoutineCalendarBinding.inflate(layoutInflater)
        // Hands the configured primary colour int and button text colour int to the binding before
        // the root view is returned.
        binding.setCountIndex(sportViewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setStateIndex(sportViewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Each new view gets its own adapter over the shared elements (one element at a time)
        registerAdapter = TrainingElementsAdapter(args.subFilterId, elementsToAddOrReplace, this, 1)
        binding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = registerAdapter
        // Seeds the shared filter state from the arguments, and onDialogDismissed later reads this
        // subFilterId. With subFilterId 13 the label is txt_filter_sport; with any other value, 0
        // included, it is txt_sport_center_classes.
        this.elementsToAddOrReplace.filterExerciseControl.subFilterId = args.subFilterId
        this.elementsToAddOrReplace.filterExerciseControl.txtSubFilter =
            if (args.subFilterId == 13) {
                getString(R.string.txt_filter_sport)
            } else {
                getString(R.string.txt_sport_center_classes)
            }
        registerViewModel.elementsLiveData.observe(viewLifecycleOwner, elementsObserver)
        sportViewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        // This route sends neither an activity nor a sport, only the sub-filter and the day.
        binding.actionButton.setOnClickListener {
            val actionsToDetailsFragment =
                ActionToRegisterLogsInCalendarDetailsFragment(
                    RegisterInCalendarDetailsData(
                        subFilterId = args.subFilterId,
                        timeInMillis = args.timeInMillis,
                    ),
                )
            // NavController.navigate throws when the current destination has no such action, for
            // example after a quick second tap has already left this screen, so the call is
            // skipped instead.
            if (navController.currentDestination
                    ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null
            ) {
                navController.navigate(actionsToDetailsFragment)
            }
        }
    }

    /**
     * The observers touch this view's binding and adapter, so they are detached before the view is
     * destroyed.
     */
    override fun onDestroyView() {
        registerViewModel.elementsLiveData.removeObserver(elementsObserver)
        sportViewModel.loading.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    override fun onSeriesChanged(serie: Int, measure: Int, serieValue: String) {
        // A series change reruns the search with the measure and the entered value; the serie
        // index is not used.
        registerViewModel.findActivitiesAndSports(measure, serieValue)
    }

    override fun onActivitySelected(activity: Activity) {
        // Carries the picked activity to the details screen; no sport is set.
        val actionsToDetailsFragment = ActionToRegisterLogsInCalendarDetailsFragment(
            RegisterInCalendarDetailsData(
                subFilterId = args.subFilterId,
                timeInMillis = args.timeInMillis,
                activity = activity,
            ),
        )
        // Navigate only when the current destination offers the details action
        if (navController.currentDestination
                ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null
        ) {
            navController.navigate(actionsToDetailsFragment)
        }
    }

    override fun onSportSelected(sport: Sport) {
        // Carries the picked sport to the details screen; no activity is set, and the same action
        // guard applies.
        val actionsToDetailsFragment = ActionToRegisterLogsInCalendarDetailsFragment(
            RegisterInCalendarDetailsData(
                subFilterId = args.subFilterId,
                timeInMillis = args.timeInMillis,
                sport = sport,
            ),
        )
        if (navController.currentDestination
                ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null
        ) {
            navController.navigate(actionsToDetailsFragment)
        }
    }

    override fun onFilterCleared() {
        // Clearing the filter closes the whole host activity rather than popping back one screen.
        activity?.finish()
    }

    override fun onDialogDismissed() {
        // Example: subFilterId 13 with one sport selected enables the button. Subfilter 0 needs at
        // least one selected activity. Any other id, such as 5, disables it.
        val enableButton =
            if (this.elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
                elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.isNotEmpty()
            } else {
                elementsToAddOrReplace.filterExerciseControl.subFilterId == DEFAULT_SPORT_FILTER &&
                    elementsToAddOrReplace.elementsSelectedToAddOrReplace.activitiesSelected.isNotEmpty()
            }
        binding.actionButton.isEnabled = enableButton
        // Redraws the rows from position 1 onward and leaves position 0 as it was.
        registerAdapter?.let { it.notifyItemRangeChanged(1, it.itemCount) }
    }

    override fun onFilterItemSelected(filterItem: ExercisesObjectiveFilterItem) {
        // no implementation
    }
}
