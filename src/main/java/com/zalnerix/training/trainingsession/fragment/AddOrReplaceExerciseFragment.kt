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
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.binding2.ActionButtonBaseBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.utils.LinearLayoutManagerWrapper
import app.training.listener.TrainingActionListener
import app.navigation5.ActionToActivityDetail
import app.navigation5.ActionToExerciseDetail
import app.navigation5.ActionToSportDetail
import app.navigation5.ExerciseFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewmodels.AddOrReplaceExerciseViewModel
import viewmodels.DataWrapper

// Action 0 adds elements, any other action replaces one.
// Filter types 5, 6 and 7 list exercises; 0 and 13 list activities and sports (13: sports).
class AddOrReplaceExerciseFragment : Fragment(), TrainingActionListener {

    private var presenter: ExerciseListAdapter? = null
    private var adapter: AddOrReplaceExerciseAdapter? = null
    private val args: ExerciseFragmentArgs by navArgs()
    private lateinit var navController: NavController
    private lateinit var binding: ActionButtonBaseBinding
    private val elements: ElementsToAddOrReplace = ElementsToAddOrReplace()
    /**
     * The view model receives this same elements instance, so filter and selection changes made
     * here and in the view model share one state.
     */
    private val filterViewModel: AddOrReplaceExerciseViewModel by viewModel {
        parametersOf(elements)
    }
    /**
     * getContentIfNotHandled hands each result over only once. The adapters are rebuilt for new
     * results only, not when a recreated view observes again.
     */
    private val exerciseObserver: Observer<DataWrapper> = Observer {
        it.getContentIfNotHandled()?.let {
            adapter = AddOrReplaceExerciseAdapter(
                context = requireContext(),
                pictureRepository = filterViewModel.pictureRepository,
                listener = this
            )
            presenter = ExerciseListAdapter(adapter!!)
            // The results go into one group with an empty group name.
            presenter!!.setGroup("", it.results)
            // ConcatAdapter wraps the single list adapter that holds the whole grouped result.
            binding.recyclerAddReplaceExercise.adapter = ConcatAdapter(presenter!!)
            showResults()
        }
    }

    /**
     * A true value on replaceSuccess closes this screen through back navigation. False or null
     * leaves it open.
     */
    private val filterObserver: Observer<Boolean> = Observer { changed ->
        if (changed == true) {
            onFilterCleared()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates with the fragment's own layoutInflater; the inflater parameter and
        // container are not used.
        binding = ActionButtonBaseBinding.inflate(layoutInflater)
        binding.setButtonColor(filterViewModel.settingsRepository.colorsDefined.primary())
        binding.setButtonIconColor(filterViewModel.settingsRepository.colorsDefined.primarySecondary())
        return binding.root
    }

    override fun onDestroyView() {
        // Both observers are already bound to viewLifecycleOwner. Removing them explicitly as well
        // stops either one from firing against a binding whose view is gone.
        filterViewModel.elementsLiveData.removeObserver(exerciseObserver)
        filterViewModel.replaceSuccess.removeObserver(filterObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        filterViewModel.elementsLiveData.observe(viewLifecycleOwner, exerciseObserver)
        filterViewModel.replaceSuccess.observe(viewLifecycleOwner, filterObserver)
        // The list is marked fixed-size, so adapter content changes do not trigger a relayout of
        // the RecyclerView itself.
        binding.recyclerAddReplaceExercise.setHasFixedSize(true)
        requireContext()
        val layoutManager = LinearLayoutManagerWrapper()
        binding.recyclerAddReplaceExercise.layoutManager = layoutManager
        binding.actionButton.setOnClickListener(confirmClickListener)

        when (args.action) {
            0 -> {
                binding.actionButton.text = getString(R.string.btn_txt_add_selected)
                // In add mode the initial search uses the filter state held in elements. Type 0
                // lists activities and sports, and every other type lists exercises.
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
                // In replace mode the list type comes from the exercise being replaced; when there
                // is no exercise or no type, it falls back to 0, which is the activities branch.
                val filterType = args.basicData.exercise?.idTypeWorkout ?: 0
                binding.actionButton.text = getString(R.string.btn_txt_replace)
                when (filterType) {
                    5, 6, 7 -> {
                        elements.filterExerciseControl.filterType = filterType
                        // -1 stands for "no muscle group" when the exercise has none. The same
                        // value makes onDialogDismissed accept either activities or sports.
                        elements.filterExerciseControl.subFilterId =
                            args.basicData.exercise?.idGroupMuscle ?: -1
                        filterViewModel.findExercise(
                            elements.filterExerciseControl.filterType,
                            elements.filterExerciseControl.subFilterId,
                            elements.filterExerciseControl.filterText
                        )
                    }
                    else -> {
                        // Sports and classes are both stored as filter type 0. From here on, only
                        // subFilterId (13 or 0) tells them apart.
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

                        // This passes the raw workout type (13 for sports, or anything else for
                        // classes), not subFilterId. The subFilterId set above is what the confirm
                        // button and onDialogDismissed use later.
                        filterViewModel.findActivitiesAndSports(
                            filterType,
                            elements.filterExerciseControl.filterText
                        )
                    }
                }
            }
        }

    }

    /**
     * Going back removes this search screen from the stack.
     */
    override fun onFilterCleared() {
        //llamado a back de tal forma que se borre el fragmento de buscador de ejercicio.
        activity?.onBackPressed()
    }


    private val confirmClickListener = View.OnClickListener {
        val filterExerciseControl = elements.filterExerciseControl
        val filterText = filterExerciseControl.filterText
        val filterSubId = filterExerciseControl.subFilterId
        val filterType = filterExerciseControl.filterType
        val elementsSelected = elements.elementsSelectedToAddOrReplace

        when (args.action) {
            0 -> {

                // Separator rows can sit in the selection list, so they are dropped before the
                // exercises are sent to the day.
                if (filterType == 5 || filterType == 7 || filterType == 6) {
                    val exercisesTypeWorkoutSelected =
                        elementsSelected.exercisesSelected.filter { !it.isSeparator }
                    // All add and replace calls share the same position data: day, time section,
                    // level and order of the exercise passed in the arguments. Each call asserts
                    // that exercise is non-null, and a null time section, level or order becomes
                    // 0.
                    filterViewModel.addExerciseOnDay(
                        dayOrder = args.basicData.dayId, week = "",
                        timeSection = args.basicData.exercise!!.idTimeSection ?: 0,
                        levelTable = args.basicData.exercise!!.level ?: 0,
                        orderExercise = args.basicData.exercise!!.order ?: 0,
                        exercises = exercisesTypeWorkoutSelected
                    )
                } else if (filterType == 0 || filterType == 13) {
                    when (filterSubId) {
                        13 -> {
                            // first() throws when the list is empty. The button is enabled only
                            // once onDialogDismissed has seen a non-empty selection of the
                            // matching kind.
                            val sportSelected = elementsSelected.sportsSelected.first()
                            filterViewModel.addSportOnDay(
                                dayOrder = args.basicData.dayId,
                                week = "",
                                timeSection = args.basicData.exercise!!.idTimeSection ?: 0,
                                levelTable = args.basicData.exercise!!.level ?: 0,
                                orderExercise = args.basicData.exercise!!.order ?: 0,
                                sport = sportSelected
                            )
                        }
                        else -> {
                            val activitiesSelected = elementsSelected.activitiesSelected.first()
                            filterViewModel.addActivityOnDay(
                                dayOrder = args.basicData.dayId,
                                week = "",
                                timeSection = args.basicData.exercise!!.idTimeSection ?: 0,
                                levelTable = args.basicData.exercise!!.level ?: 0,
                                orderExercise = args.basicData.exercise!!.order ?: 0,
                                activity = activitiesSelected
                            )
                        }
                    }
                }
            }
            else -> {
                when (filterType) {
                    5, 6, 7 -> {
                        // Replace swaps one element, so only the first selected exercise is used,
                        // even if more were picked.
                        val exerciseSelected = elementsSelected.exercisesSelected.first()
                        filterViewModel.replaceExercise(
                            dayOrder = args.basicData.dayId,
                            week = "",
                            timeSection = args.basicData.exercise!!.idTimeSection ?: 0,
                            levelTable = args.basicData.exercise!!.level ?: 0,
                            orderExercise = args.basicData.exercise!!.order ?: 0,
                            exercise = exerciseSelected
                        )
                    }

                    0, 13 -> {

                        when (filterSubId) {
                            13 -> {
                                val sportSelected = elementsSelected.sportsSelected.first()
                                filterViewModel.replaceSport(
                                    dayOrder = args.basicData.dayId,
                                    week = "",
                                    timeSection = args.basicData.exercise!!.idTimeSection ?: 0,
                                    levelTable = args.basicData.exercise!!.level ?: 0,
                                    orderExercise = args.basicData.exercise!!.order ?: 0,
                                    sport = sportSelected
                                )
                            }
                            else -> {
                                val activitySelected = elementsSelected.activitiesSelected.first()
                                filterViewModel.replaceActivity(
                                    dayOrder = args.basicData.dayId,
                                    week = "",
                                    timeSection = args.basicData.exercise!!.idTimeSection ?: 0,
                                    levelTable = args.basicData.exercise!!.level ?: 0,
                                    orderExercise = args.basicData.exercise!!.order ?: 0,
                                    activity = activitySelected
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onFilterItemSelected(item: ExercisesObjectiveFilterItem) {
        val actionOpenDetailAddReplace = ActionToExerciseDetail(
            action = args.action,
            basicData = args.basicData,
            objectiveSelectedToFind = item
        )
        // navigate() throws if the current destination has no such action. This happens on a quick
        // second tap after the screen has already moved on, so the tap is ignored instead.
        if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_exercise_detail) != null) {
            navController.navigate(actionOpenDetailAddReplace)
        }

    }


    override fun onActivitySelected(activity: Activity) {
        val action = ActionToActivityDetail(
            action = args.action,
            basicData = args.basicData,
            activitySelected = activity
        )
        if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_activity_detail) != null) {
            navController.navigate(action)
        }
    }

    override fun onSportSelected(sport: Sport) {
        val action = ActionToSportDetail(
            action = args.action,
            basicData = args.basicData,
            sportSelected = sport
        )
        if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_sport_detail) != null) {
            navController.navigate(action)
        }
    }

    override fun onSeriesChanged(idSportCenter: Int, idWorkout: Int, txt: String) {
        val filterControl = elements.filterExerciseControl
        when (idSportCenter) {
            5, 7, 6 -> {
                filterControl.filterType = idSportCenter
                elements.elementsSelectedToAddOrReplace.exercisesSelected.clear()
                // Changing the filter empties the previous selection. This keeps items chosen
                // under another type from being submitted or from enabling the button.
                filterViewModel.findExercise(idSportCenter, idWorkout, txt)

            }
            0, 13 -> {
                elements.elementsSelectedToAddOrReplace.sportsSelected.clear()
                elements.elementsSelectedToAddOrReplace.activitiesSelected.clear()
                filterControl.filterType = 0
                // Switching to sports or classes resets the stored type to 0, the same as the
                // replace setup. idWorkout selects which list is loaded.
                filterViewModel.findActivitiesAndSports(idWorkout, txt)
            }
        }
    }

    override fun onDialogDismissed() {
        val filterControl = elements.filterExerciseControl
        val elementsSelected = elements.elementsSelectedToAddOrReplace
        // The confirm button is enabled only when the selection matches the current filter.
        // Exercises need at least one exercise. Sub-filter 13 needs a sport, -1 accepts an
        // activity or a sport, and any other value needs an activity. Unknown filter types disable
        // it.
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
        binding.actionButton.isEnabled = confirmBtnEnable

        if (args.action == 1) {
            // Every row from position 1 onward is redrawn, with a count equal to itemCount. For
            // example, with 10 items it covers positions 1 through 10. Row 0 is not refreshed.
            presenter?.let { it.notifyItemRangeChanged(1, it.itemCount) }
        }
    }

    private fun showResults() {
        binding.loadingFrame.visibility = View.GONE
        // The fade-in plays only on the first transition to visible, so later result updates don't
        // replay the animation.
        if (!binding.recyclerAddReplaceExercise.isVisible) {
            binding.recyclerAddReplaceExercise.apply {
                startAnimation(
                    AnimationUtils
                        .loadAnimation(context, R.anim.anim_fade_in)
                )
                visibility = View.VISIBLE
            }
        }

        // The button bar slides up once, the first time any results arrive, then stays shown.
        if (!binding.layoutButtonAddOrReplace.isVisible) {
            binding.layoutButtonAddOrReplace.apply {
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
         * This matches the type-0 branches, which list activities and sports.
         */
        const val DEFAULT_FILTER_TYPE = 0
    }

}
