package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.actions.ActionToAddOrReplaceActivity
import app.navigation.actions.CalendarExerciseListDetailsFragmentArgs
import app.navigation.actions.WorkoutDetailsAction
import app.calendar.register.CalendarExerciseDetailsViewModel
import calendarviewmodel.ExerciseDetailsState
import calendarviewmodel.ExercisesListState
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import app.dialogs.ConfirmationData
import app.dialogs.ConfirmationDialogFragment
import app.dialogs.ResultScreenFragment
import app.sessions.ui.WorkoutExercisesAdapter
import exercisedialogs.showCancelExerciseDialog
import exercisedialogs.showDeleteExerciseDialog
import app.training.listener.ExerciseListener
import app.config.DelayedDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding2.ExerciseListBaseBinding
import app.training.adapter2.WorkoutHeaderData

/**
 * Lists the exercises of one calendar session and turns adapter callbacks into dialogs, view model
 * requests or navigation.
 */
class CalendarExerciseListDetailsFragment : Fragment(), ExerciseListener {

    private val args: CalendarExerciseListDetailsFragmentArgs by navArgs()

    private lateinit var binding: ExerciseListBaseBinding

    private val viewModel: CalendarExerciseDetailsViewModel by viewModel()

    private lateinit var loadingUtil: DelayedDialogHelper
    private lateinit var navController: NavController

    private var exerciseAdapter: WorkoutExercisesAdapter? = null

    private val detailsObserver = Observer { state: ExerciseDetailsState ->
        handleExerciseDetailsState(state)
    }

    private val stateObserver = Observer { state: ExercisesListState ->
        handleCommonExerciseListState(state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExerciseListBaseBinding.inflate(layoutInflater)
        // The layout variables named index and count receive the primary and light theme colours,
        // not numeric values.
        binding.index = viewModel.configuration.colors.primaryColor()
        binding.count = viewModel.configuration.colors.lightColor()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before any listener or observer fires, since every navigation path reads it.
        navController = view.findNavController()
        // Created here and not in onCreateView; it needs the child fragment manager and is used by
        // every request that shows loading.
        loadingUtil = DelayedDialogHelper(childFragmentManager, viewModel.configuration.colors.primaryColor())

        val header = WorkoutHeaderData(
            title = getString(R.string.txt_sessions_enumerator, args.session.numberSession),
            subtitle = getString(R.string.txt_details),
            urlLogo = args.urlImage,
            urlImage = args.urlImageBackground
        )

        val settings = viewModel.configuration.regionalSettings()

        // Order sets display order: warm-up, then main part, then calm-down, each kept in its
        // session order.
        val exercises = mutableListOf<Exercise>().apply {
            addAll(args.session.warmUpPart)
            addAll(args.session.mainPart)
            addAll(args.session.calmDownPart)
        }

        exerciseAdapter = WorkoutExercisesAdapter(
            isPreview = false,
            workoutHeaderData = header,
            exercises = exercises,
            exerciseListener = this,
            settings = settings,
            isPeriodizationEnabled = true,
            calendarEditionEnabled = true,
            primaryColor = viewModel.configuration.colors.primaryColor(),
            lightColor = viewModel.configuration.colors.lightColor(),
            darkColor = viewModel.configuration.colors.darkColor()
        )

        val manager = LinearLayoutManager(requireContext())

        binding.recyclerView.apply {
            layoutManager = manager
            // Size stays fixed because the list is built once from args and never reloaded here.
            setHasFixedSize(true)
            adapter = exerciseAdapter
        }

        binding.finishFrame.visibility = View.GONE
        binding.loadingFrame.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        // Pull to refresh reloads nothing; it only clears the spinner so the gesture doesn't leave
        // it spinning.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
        }

        binding.swipeRefresh.setColorSchemeColors(viewModel.configuration.colors.primaryColor())

        // Observers are registered after loadingUtil and navController exist, because the handlers
        // dismiss the dialog and navigate.
        viewModel.exerciseDetails.observe(viewLifecycleOwner, detailsObserver)
        viewModel.exercisesList.observe(viewLifecycleOwner, stateObserver)
    }

    override fun onDestroyView() {
        // Done before super so both observers are detached while the view lifecycle owner is still
        // valid.
        viewModel.exerciseDetails.removeObserver(detailsObserver)
        viewModel.exercisesList.removeObserver(stateObserver)
        super.onDestroyView()
    }

    private fun handleExerciseDetailsState(state: ExerciseDetailsState) {
        when (state) {
            is ExerciseDetailsState.Success -> {
                loadingUtil.dismiss()
                val data = WorkoutDetailsData(
                    exercise = state.exercise,
                    previousFragmentName = getString(R.string.txt_details),
                    seeProgress = true,
                    shareActivity = true,
                    editable = true
                )
                WorkoutDetailsAction(data).also { action ->
                    if (navController.currentDestination?.getAction(R.id.action_to_workout_details) != null) {
                        navController.navigate(action)
                    }
                }
            }
            // On error only the loading dialog is closed; no message is shown.
            ExerciseDetailsState.Error -> {
                loadingUtil.dismiss()
            }
        }
    }

    private fun handleCommonExerciseListState(state: ExercisesListState) {
        // Update, drop-set change and removal are all treated the same way; any other state leaves
        // the loading dialog open.
        val exerciseUpdated = ((state as? ExercisesListState.UpdatedSuccess)?.exercise ?: (state as? ExercisesListState.ModificationDropSetSuccess)?.exercise ?: (state as? ExercisesListState.RemovedSuccess)?.exercise)

        exerciseUpdated?.also {
            handleAfterUpdateExercise()
        }
    }

    private fun handleAfterUpdateExercise() {
        loadingUtil.dismiss()
    }

    /**
     * The callback name does not match what it does: it opens the cancel-exercise dialog.
     */
    override fun onExerciseMoved(exercise: Exercise) {
        showCancelExerciseDialog(
            requireContext(), childFragmentManager,
            closeListener = object : ResultScreenFragment.IntListener {
                override fun onOptionSelected(selectedOption: Int) {
                    // Shown before the request, so the matching success or error state can dismiss
                    // it.
                    loadingUtil.showDelayed()
                    viewModel.cancelExercise(
                        exercise,
                        exercise.idWorkoutHeader,
                        selectedOption + 1,
                        args.session.numberSessionWeek,
                        args.session.numberSessionDay,
                    )
                }
            }
        )
    }

    /**
     * The callback name does not match what it does: it asks to confirm deletion, then deletes.
     */
    override fun onExerciseUpdated(exercise: Exercise) {
        showDeleteExerciseDialog(
            requireContext(),
            childFragmentManager,
            closeListener = object : ResultScreenFragment.VoidCallback {
                override fun invoke() {
                    loadingUtil.showDelayed()
                     viewModel.deleteExercise(exercise)
                }
            }
        )
    }

    /**
     * Opens details without the progress view, unlike the Success path after validation, which
     * sets seeProgress.
     */
    override fun onExerciseEdited(exercise: Exercise) {
        val data = WorkoutDetailsData(
            exercise = exercise,
            previousFragmentName = getString(R.string.txt_details),
            seeProgress = false,
            shareActivity = true,
            editable = true
        )
        WorkoutDetailsAction(
            workoutDetails = data
        ).also { action ->
            if (navController.currentDestination?.getAction(R.id.action_to_workout_details) != null) {
                navController.navigate(action)
            }
        }
    }

    override fun onExerciseCancelled() {
        activity?.onBackPressed()
    }

    /**
     * The callback name does not match what it does: it opens the add-or-replace screen in replace
     * mode, keeping the exercise's own part.
     */
    override fun onExerciseRemoved(exercise: Exercise) {
        val data = AddOrReplaceBasicData(
            idWorkoutHeader = args.session.idWorkoutHeader,
            idPart = exercise.idPartWorkout,
            numberSessionDay = args.session.numberSessionDay,
            numberSessionWeek = args.session.numberSessionWeek,
            exercise = exercise
        )
        ActionToAddOrReplaceActivity(
            addOrReplaceBasicData = data,
            isReplacing = true
        ).also { action ->
            if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_activity) != null) {
                navController.navigate(action)
            }
        }
    }

    /**
     * This session can't be edited here, so only a confirmation dialog explaining the missing
     * permission is shown.
     */
    override fun onExerciseAdded() {
        val data = ConfirmationData(
            body = getString(R.string.txt_not_edit_session_permission),
            buttonText = getString(R.string.txt_ok)
        )
        val color = viewModel.configuration.colors.primaryColor()

        ConfirmationDialogFragment().also { dialog ->
            dialog.dialogData = data
            dialog.tintColor = color
        }.also {
            it.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
        }
    }

    override fun onExerciseDuplicated() {
        // Adds to part id 3 with no exercise to replace. The destination check below uses the
        // action's own id rather than a resource constant.
        val data=AddOrReplaceBasicData(
            idWorkoutHeader = args.session.idWorkoutHeader,
            idPart = 3,
            numberSessionDay = args.session.numberSessionDay,
            numberSessionWeek = args.session.numberSessionWeek
        )
        ActionToAddOrReplaceActivity(
            addOrReplaceBasicData = data,
            isReplacing = false
        ).also { action ->
            if (navController.currentDestination?.getAction(action.actionId) != null) {
                navController.navigate(action)
            }
        }
    }

    override fun onExerciseShared(exercise: Exercise) {
        // The result comes back through exerciseDetails; Success opens the details screen and
        // closes the loading dialog.
        loadingUtil.showDelayed()
        viewModel.requestValidateExercise(exercise)
    }
}
