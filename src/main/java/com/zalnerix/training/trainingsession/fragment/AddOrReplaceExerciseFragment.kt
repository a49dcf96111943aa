/*
 * A screen for picking exercises, activities or sports, either to add to a training day or to
 * replace one exercise, with the mode taken from the navigation arguments. onViewCreated sets up
 * the filter state in the shared elements object and starts a search on the view model. Each
 * result reaches elementsObserver, which picks or refreshes the list adapter, re-evaluates the
 * confirm button and reveals the list. The adapters call back through the TrainingActionListener
 * methods: filter changes rerun a search, taps open a detail screen, and closed dialogs update the
 * button. Confirming either adds the selection or replaces the exercise, and a successful replace
 * closes the screen.
 */
package com.zalnerix.training.trainingsession.fragment

import app.sessions.ui.AddOrReplaceExerciseAdapter
import app.sessions.ui.ExerciseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.config.DateUtils
import app.ui.binding2.ActionButtonBaseBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.utils.LinearLayoutManagerWrapper
import app.training.listener.TrainingActionListener
import app.navigation5.ActionToAddOrReplaceActivityDetail
import app.navigation5.ActionToAddOrReplaceExerciseDetail
import app.navigation5.ActionToAddOrReplaceSportDetail
import app.navigation5.AddOrReplaceExerciseFragmentArgs
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.training.viewmodel.AddOrReplaceExerciseViewModel
import app.training.viewmodel.addElements
import app.training.viewmodel.replaceElementCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

// Action 0 adds elements, any other action replaces one.
// Filter types 5, 6 and 7 list exercises; 0 and 13 list activities and sports (13: sports).
class AddOrReplaceExerciseFragment : Fragment(), TrainingActionListener {

    /**
     * Set only when the results need the exercise-style list, and reused while the RecyclerView
     * still holds an ExerciseListAdapter.
     */
    private var presenter: ExerciseListAdapter? = null
    /**
     * Set only for the combined activities-and-sports list (filter type 0, sub-filter -1).
     */
    private var adapter: AddOrReplaceExerciseAdapter? = null
    private val args: AddOrReplaceExerciseFragmentArgs by navArgs()
    private lateinit var navController: NavController
    private lateinit var binding: ActionButtonBaseBinding
    /**
     * Holds the filter state and the selections in one object, which both this fragment and the
     * view model work on. The fragment writes the filter fields before each search, and
     * onDialogDismissed reads the selections.
     */
    private val elements: ElementsToAddOrReplace = ElementsToAddOrReplace()
    /**
     * Koin creates the view model lazily with elements as its constructor parameter, so the first
     * access (the colors in onCreateView) is what builds it.
     */
    private val filterViewModel: AddOrReplaceExerciseViewModel by viewModel {
        parametersOf(elements)
    }
    /**
     * Activities and sports together (filter type 0 with no sub-filter) are listed by
     * AddOrReplaceExerciseAdapter, exercises or one kind of element by ExerciseListAdapter. The
     * list's adapter is refreshed while it is of the kind the results need, else rebuilt. A null
     * result is an error.
     */
    private val elementsObserver: Observer<ElementsToAddOrReplace?> = Observer {
        it?.let {
            val color = filterViewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            if (it.filterExerciseControl.filterType == 0 && it.filterExerciseControl.subFilterId == -1) {
                if (binding.recyclerAddOrReplace.adapter !is AddOrReplaceExerciseAdapter) {
                    adapter = AddOrReplaceExerciseAdapter(args.action, it, childFragmentManager, this, color)
                    binding.recyclerAddOrReplace.adapter = adapter
                } else adapter?.notifyDataSetChanged()
            } else {
                if (binding.recyclerAddOrReplace.adapter !is ExerciseListAdapter) {
                    presenter = ExerciseListAdapter(args.action, it, childFragmentManager, this, color)
                    binding.recyclerAddOrReplace.adapter = presenter
                } else {
                    presenter?.headerViewHolder?.resetSelectedButton()
                    presenter?.notifyDataSetChanged()
                }
            }
        } ?: Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        // Runs after both success and error, so the confirm button always matches the current
        // selections and the loading frame is hidden.
        onDialogDismissed()
        showResults()
    }

    /**
     * A true value on replaceSuccess closes this screen through back navigation. A refusal (false)
     * shows the error dialog and no answer (null) the generic error, both on the open screen.
     */
    private val replaceSuccessObserver: Observer<Boolean?> = Observer { changed ->
        if (changed == true) {
            onFilterCleared()
        } else {
            binding.frameButtonLoading.visibility = View.GONE
            if (changed == false) DateUtils.showTryAgainDialog(requireContext(), childFragmentManager)
            else Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionButtonBaseBinding.inflate(layoutInflater)
        // Button and icon colors come from the app's custom color settings before the view is
        // returned.
        binding.setButtonColor(filterViewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setButtonIconColor(filterViewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // The observers are fields, so these same instances are registered again if the view is
        // re-created. Removing them here keeps them off a destroyed view's binding.
        filterViewModel.elementsLiveData.removeObserver(elementsObserver)
        filterViewModel.replaceSuccess.removeObserver(replaceSuccessObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept for the selection callbacks, which navigate from the current destination.
        navController = Navigation.findNavController(view)
        // The search started below delivers its list here, and replace outcomes arrive on the next
        // line's observer.
        filterViewModel.elementsLiveData.observe(viewLifecycleOwner, elementsObserver)
        filterViewModel.replaceSuccess.observe(viewLifecycleOwner, replaceSuccessObserver)
        binding.recyclerAddOrReplace.setHasFixedSize(true)
        val layoutManager = LinearLayoutManagerWrapper(requireContext())
        binding.recyclerAddOrReplace.layoutManager = layoutManager
        // confirmClickListener is declared further down but is a property initialized when the
        // fragment is constructed, so it is already set here.
        binding.btnAddOrReplace.setOnClickListener(confirmClickListener)

        when (args.action) {
            0 -> {
                binding.btnAddOrReplace.text = getString(R.string.btn_txt_add_selected)
                // Add mode searches with whatever filter the fresh elements object carries. Type 0
                // looks up activities and sports by sub-filter id and text, and any other type
                // looks up exercises.
                when (elements.filterExerciseControl.filterType) {
                    0 -> {
                        filterViewModel.findActivitiesAndSports(
                            elements.filterExerciseControl.subFilterId,
                            elements.filterExerciseControl.filterText
                        )
                    }
                    else -> {
                        filterViewModel.findExercise(
                            elements.filterExerciseControl.filterType,
                            elements.filterExerciseControl.subFilterId,
                            elements.filterExerciseControl.filterText
                        )
                    }
                }
            }
            else -> {
                // The type of the exercise being replaced sets the filter, and a missing exercise
                // or type counts as 0. Example: idTypeWorkout 6 with idGroupMuscle 0 gives filter
                // type 6, sub-filter -1, then findExercise(6, -1, text).
                val filterType = args.basicData.exercise?.idTypeWorkout ?: 0
                binding.btnAddOrReplace.text = getString(R.string.btn_txt_replace)
                when (filterType) {
                    5, 6, 7 -> {
                        elements.filterExerciseControl.filterType = filterType
                        // -1 stands for "no muscle group" when the exercise has none (0). The same
                        // value makes onDialogDismissed accept either activities or sports.
                        elements.filterExerciseControl.subFilterId =
                            args.basicData.exercise?.idGroupMuscle?.takeIf { it > 0 } ?: -1
                        filterViewModel.findExercise(
                            elements.filterExerciseControl.filterType,
                            elements.filterExerciseControl.subFilterId,
                            elements.filterExerciseControl.filterText
                        )
                    }
                    else -> {
                        // Every non-exercise type collapses to filter type 0 with a sub-filter of
                        // 13 (sports) or 0 (classes). Because the sub-filter is never -1 here, the
                        // first results go to ExerciseListAdapter.
                        elements.filterExerciseControl.filterType = 0
                        when (filterType) {
                            13 -> {
                                elements.filterExerciseControl.txtSubFilter =
                                    getString(R.string.txt_filter_sport)
                                elements.filterExerciseControl.subFilterId = 13
                            }
                            else -> {
                                elements.filterExerciseControl.subFilterId = 0
                                elements.filterExerciseControl.txtSubFilter =
                                    getString(R.string.txt_sport_center_classes)
                            }
                        }

                        // The exercise's own type is passed as the first argument, which equals
                        // the sub-filter id for 13 and for 0.
                        filterViewModel.findActivitiesAndSports(
                            filterType,
                            elements.filterExerciseControl.filterText
                        )
                    }
                }
            }
        }

    }

    override fun onFilterCleared() {
        //llamado a back de tal forma que se borre el fragmento de buscador de ejercicio.
        activity?.onBackPressed()
    }


    /**
     * Enabled only once onDialogDismissed finds a selection of the current filter's kind.
     */
    private val confirmClickListener = View.OnClickListener {
        when (args.action) {
            0 -> {
                // The selection of the filter's kind (exercises; activities, sports or both) is
                // added to the day's session.
                filterViewModel.addElements(
                    args.basicData.idWorkoutHeader,
                    args.basicData.numberWeek,
                    args.basicData.numberDay
                )
            }
            else -> {
                // The first selected element of the filter's kind replaces the exercise.
                filterViewModel.viewModelScope.launch {
                    // Replace mode needs basicData.exercise, since the non-null assertion throws
                    // when it is absent. The coroutine runs in the view model's scope, not the
                    // fragment's.
                    filterViewModel.replaceElementCoroutine(args.basicData.exercise!!)
                }
            }
        }

    }

    override fun onFilterItemSelected(item: ExercisesObjectiveFilterItem) {
        val actionOpenDetailAddReplace = ActionToAddOrReplaceExerciseDetail(
            action = args.action,
            basicData = args.basicData,
            newExercise = item
        )
        // navigate throws if the current destination lacks this action, for example after a second
        // tap once navigation has already happened, so it is checked first.
        if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_exercise_detail) != null) {
            navController.navigate(actionOpenDetailAddReplace)
        }

    }


    override fun onActivitySelected(activity: Activity) {
        val action = ActionToAddOrReplaceActivityDetail(
            action = args.action,
            basicData = args.basicData,
            newActivity = activity
        )
        // The same destination check as for exercises guards against navigating twice.
        if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_activity_detail) != null) {
            navController.navigate(action)
        }
    }

    override fun onSportSelected(sport: Sport) {
        val action = ActionToAddOrReplaceSportDetail(
            action = args.action,
            basicData = args.basicData,
            newSport = sport
        )
        // The same guard applies to the sport detail action.
        if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_sport_detail) != null) {
            navController.navigate(action)
        }
    }

    /**
     * The first argument is used as the filter type. For 5, 6 or 7, the exercise selections are
     * dropped and idWorkout becomes the search's sub-filter. For 0 or 13, the activity and sport
     * selections are dropped and the type is stored as 0. Any other value does nothing.
     */
    override fun onSeriesChanged(idSportCenter: Int, idWorkout: Int, txt: String) {
        val filterControl = elements.filterExerciseControl
        when (idSportCenter) {
            5, 7, 6 -> {
                filterControl.filterType = idSportCenter
                elements.elementsSelectedToAddOrReplace.exercisesSelected.clear()
                // The old selections are cleared before the new search, so the button check after
                // the result cannot count items from an earlier list.
                filterViewModel.findExercise(idSportCenter, idWorkout, txt)

            }
            0, 13 -> {
                elements.elementsSelectedToAddOrReplace.sportsSelected.clear()
                elements.elementsSelectedToAddOrReplace.activitiesSelected.clear()
                filterControl.filterType = 0
                filterViewModel.findActivitiesAndSports(idWorkout, txt)
            }
        }
    }

    /**
     * Example: type 0 with sub-filter 13, no sports and two activities selected gives a disabled
     * button. Type 0 with sub-filter -1 and one activity enables it. Any type outside 0, 13 and
     * 5–7 disables it.
     */
    override fun onDialogDismissed() {
        val filterControl = elements.filterExerciseControl
        val elementsSelected = elements.elementsSelectedToAddOrReplace
        val confirmBtnEnable = when (filterControl.filterType) {
            5, 7, 6 -> {
                elementsSelected.exercisesSelected.isNotEmpty()
            }
            0, 13 -> {
                when (filterControl.subFilterId) {
                    -1 -> elementsSelected.activitiesSelected.isNotEmpty() ||
                        elementsSelected.sportsSelected.isNotEmpty()
                    13 -> elementsSelected.sportsSelected.isNotEmpty()
                    else -> elementsSelected.activitiesSelected.isNotEmpty()
                }
            }
            else ->
                false
        }
        binding.btnAddOrReplace.isEnabled = confirmBtnEnable

        if (args.action == 1) {
            // Only action 1 redraws the exercise rows, from position 1 onward, so row 0 is left
            // alone.
            presenter?.let { it.notifyItemRangeChanged(1, it.itemCount) }
        }
    }

    /**
     * Hides the loading frame on every result. The fade-in and slide-up animations run only the
     * first time each part becomes visible, not on later results.
     */
    private fun showResults() {
        binding.frameButtonLoading.visibility = View.GONE
        if (!binding.recyclerAddOrReplace.isVisible) {
            binding.recyclerAddOrReplace.apply {
                startAnimation(
                    AnimationUtils
                        .loadAnimation(context, R.anim.anim_fade_in)
                )
                visibility = View.VISIBLE
            }
        }

        if (!binding.frameButtonContent.isVisible) {
            binding.frameButtonContent.apply {
                startAnimation(
                    AnimationUtils
                        .loadAnimation(context, R.anim.anim_bottom_up)
                )
                visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Matches filter type 0, the activities-and-sports type used throughout this screen.
         */
        const val DEFAULT_FILTER_TYPE = 0
    }

}
