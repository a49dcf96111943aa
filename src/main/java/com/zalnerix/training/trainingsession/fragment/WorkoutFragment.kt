/*
 * Shows one day's workout session as a list of exercises and handles the member's actions on it,
 * through a view model that Koin builds from the navigation arguments. Each resume hides the list
 * and asks the view model to load the session for the week and day in the arguments. The details
 * observer then creates or refreshes the single adapter and shows the list again. Row actions come
 * back through one listener object, which opens dialogs, navigates or calls the view model behind
 * a delayed loading dialog that the status and error observers dismiss. Finishing checks for
 * pending exercises, then asks the view model to finish, and the status it returns leads to going
 * back, a recap screen or a satisfaction question whose answer finishes again.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import app.navigation5.WorkoutFragmentArgs
import app.navigation5.WorkoutFragmentDirections
import app.training.listener.ExerciseDetailListener
import app.dialogs.DialogObligationData
import app.dialogs.ConfirmationDialog
import app.dialogs.ResultScreenFragment
import app.config.DelayedDialogHelper
import app.sessions.ui.WorkoutExercisesAdapter
import app.training.adapter2.HeaderWorkout
import app.ui.binding2.WorkoutListBinding
import android.widget.TextView
import calendar.ui.ExerciseHelper.showCancelExerciseDialog
import calendar.ui.ExerciseHelper.showDeleteExerciseDialog
import app.ui.binding2.ExerciseListBaseBinding
import app.training.viewmodel.RoutineSessionViewModel
import app.navigation5.WorkoutModeChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WorkoutFragment : Fragment() {

    /**
     * Declared with the base binding type but built as a WorkoutListBinding in onCreateView; it is
     * replaced each time the view is recreated.
     */
    private lateinit var binding: ExerciseListBaseBinding

    private val navArgs by navArgs<WorkoutFragmentArgs>()

    private lateinit var navController: NavController
    private lateinit var loadingUtil: DelayedDialogHelper

    /**
     * The view model receives the whole navArgs object as its Koin parameter, so it is created
     * from the same week, day and workout arguments this fragment reads.
     */
    private val viewModel: RoutineSessionViewModel by viewModel {
        parametersOf(navArgs)
    }

    /**
     * Stays null until the first session with exercises arrives; it is kept on the fragment, not
     * the view, so it survives view recreation and is reattached in detailsObserver.
     */
    private var exercisesAdapter: WorkoutExercisesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Tracking Firebase
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Training", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The primary colour passed to setIndex is read back through binding.mIndex when
        // onViewCreated colours the refresh indicator.
        binding = WorkoutListBinding(null, layoutInflater.inflate(R.layout.fragment_workout, null, false))
        binding.setIndex(viewModel.galveTiaHelper.getPrimaryColor())
        binding.setCount(viewModel.galveTiaHelper.getButtonTextColor())
        return binding.root
    }

    private val loadExercisesObserver = Observer<Pair<Int, Int>> {
        // The pair is handed to the adapter unchanged. Before the adapter exists the safe call
        // yields null, so nothing is sent back to the view model.
        val exercise = exercisesAdapter?.onSwipeRecyclerTouch(it.first, it.second)
        if (exercise != null) {
            viewModel.setExercise(it.first, exercise)
        }
    }

    private val detailsObserver = Observer<RoutineSession> { routineSession ->
        binding.swipeRefreshExercise.isRefreshing = false
        binding.frameLoading.visibility = View.GONE
        exercisesAdapter?.let { exerciseTrainingAdapter ->
            if (binding.recyclerWorkout.adapter !== exerciseTrainingAdapter) {
                binding.recyclerWorkout.adapter = exerciseTrainingAdapter
            }
            // The view model's list is copied, so later changes to allExercises do not alter the
            // rows the adapter holds.
            val list = ArrayList<Exercise>(viewModel.allExercises)
            // Data is pushed to the existing adapter; an empty or null list clears the adapter's
            // old rows and shows the list.
            if (list.orEmpty().isNotEmpty()) {
                exerciseTrainingAdapter.changeData(list ?: ArrayList())
            } else {
                exerciseTrainingAdapter.changeData(ArrayList())
                binding.recyclerWorkout.visibility = View.VISIBLE
            }
        } ?: run {
            // With no adapter yet and no exercises, only the empty message is shown; the early
            // return skips the final visibility step, so the list stays hidden as onResume left
            // it.
            if (viewModel.allExercises.isEmpty()) {
                binding.root.findViewById<TextView>(R.id.tv_message_empty).setText(R.string.no_exercices)
                binding.root.findViewById<TextView>(R.id.tv_message_empty).visibility = View.VISIBLE
                return@Observer
            }
            val newGalveTiaHelper = viewModel.galveTiaHelper
            // The adapter is created once, on the first non-empty session; later emissions, also
            // on a recreated view, reuse it through changeData.
            exercisesAdapter = WorkoutExercisesAdapter(
                true,
                HeaderWorkout(navArgs.title, navArgs.subtitle, navArgs.objective, navArgs.urlWorkout, routineSession.urlImageGoalBackground),
                ArrayList(viewModel.allExercises),
                exerciseListener,
                viewModel.settingsRepository.getRegionalConfiguration(),
                false,
                false,
                newGalveTiaHelper.getPrimaryColor(),
                newGalveTiaHelper.getButtonTextColor(),
                navArgs.title
            )
            binding.recyclerWorkout.adapter = exercisesAdapter
        }
        binding.recyclerWorkout.visibility = View.VISIBLE
    }

    /**
     * Each callback's body, not its name, defines the action. The ones that call the view model
     * first show the delayed loading dialog, which a later status or error emission dismisses.
     */
    private val exerciseListener = object : ExerciseDetailListener {
        override fun onExerciseEdited(exercise: Exercise) {
            FirebaseAnalytics.getInstance(requireContext()).apply {
                logEvent("Evnt_Tab_EntrenoDetalleScreen_Ejercicio", null)
            }
            // A missing session sends an empty executions list to the details screen instead of
            // null.
            navController.safeNavigate(
                WorkoutFragmentDirections.navigateToWorkoutDetails(
                    WorkoutDetailsData(
                        exercise = exercise,
                        title = navArgs.title,
                        executions = viewModel.getRoutineSession()?.executions ?: ArrayList()
                    )
                )
            )
        }

        override fun onExerciseUpdated(exercise: Exercise) {
            // Asks for confirmation to delete, and deletes only if the member accepts.
            showDeleteExerciseDialog(
                context = requireContext(),
                voidCallback = {
                    loadingUtil.showDelayed()
                    viewModel.deleteExercise(exercise)
                },
                fragmentManager = childFragmentManager
            )
        }

        override fun onExerciseRemoved(exercise: Exercise) {
            // Opens the add-or-replace screen with the tapped exercise attached, unlike the add
            // button, which sends none.
            navController.safeNavigate(
                WorkoutFragmentDirections.actionToAddOrReplaceActivity(
                    AddOrReplaceBasicData(
                        idWorkoutHeader = exercise.idWorkoutHeader,
                        idPartWorkout = exercise.idPartWorkout,
                        numberDay = navArgs.numberDay,
                        numberWeek = navArgs.numberWeek,
                        exercise = exercise
                    )
                )
            )
        }

        override fun onExerciseAdded() {
            // Only informs the member: the dialog has an empty title, a single accept button and
            // no callback.
            ConfirmationDialog.newInstance(
                DialogObligationData(
                    title = "",
                    message = getString(R.string.txt_not_edit_session_permission),
                    acceptText = getString(R.string.txt_ok)
                ),
                viewModel.galveTiaHelper.getPrimaryColor()
            ).show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
        }

        override fun onExerciseCancelled() {
            activity?.onBackPressed()
        }

        override fun onExerciseDuplicated() {
            // Builds the same request as the add button in onViewCreated; idWorkoutHeader falls
            // back to -1 when no session has loaded.
            val action = WorkoutFragmentDirections.actionToAddOrReplaceActivity(
                AddOrReplaceBasicData(
                    idWorkoutHeader = viewModel.getRoutineSession()?.idWorkoutHeader ?: -1,
                    idPartWorkout = 3,
                    numberDay = navArgs.numberDay,
                    numberWeek = navArgs.numberWeek
                )
            )
            navController.safeNavigate(action)
        }

        override fun onExerciseMoved(exercise: Exercise) {
            showCancelExerciseDialog(
                context = requireContext(),
                fragmentManager = childFragmentManager,
                intListener = { option ->
                    loadingUtil.showDelayed()
                    viewModel.cancelExercise(
                        idWorkoutHeader = exercise.idWorkoutHeader,
                        idExerciseDetail = exercise.idExerciseDetail,
                        cause = option.plus(1),
                        week = navArgs.numberWeek,
                        day = navArgs.numberDay
                    )
                }
            )
        }

        override fun onExerciseShared(exercise: Exercise) {
            loadingUtil.showDelayed()
            viewModel.validateExercise(exercise)
        }
    }

    /**
     * The loading dialog is dismissed for every status, LOADING included, before the status is
     * handled.
     */
    private val statusObserver = Observer<FinishWorkoutStatus> { finished ->
        loadingUtil.dismissDialog()

        // The order of the checks matters. A response without satisfaction only pops the back
        // stack, even on the last session. The recap is reached only when satisfaction is expected
        // and this is the last session, and the satisfaction question is asked in every other
        // success case.
        when (finished.status) {
            Status.SUCCESS -> {
                when {
                    !finished.hasSatisfaction -> {
                        findNavController().popBackStack()
                    }
                    finished.lastSession -> {
                        navController.safeNavigate(
                            WorkoutFragmentDirections.navigateToWorkoutRecap(
                                RecapData(
                                    idWorkout = viewModel.getRoutineSession()?.idWorkoutHeader ?: -1,
                                    primaryColor = viewModel.galveTiaHelper.getPrimaryColor()
                                )
                            )
                        )
                    }
                    else -> {
                        showSatisfactionDialog(finished.finished)
                    }
                }
            }
            Status.ERROR -> {
                // A null message is shown as an empty string, and the screen is left in either
                // case.
                ErrorToast.showError(requireContext(), finished.message ?: "")
                activity?.onBackPressed()
            }
            Status.LOADING -> {
            }
        }
    }

    private val errorObserver = Observer<Int> { error ->
        loadingUtil.dismissDialog()
        // The Int is passed as it is to ErrorToast, and the screen is closed after any error.
        ErrorToast.showError(requireContext(), error)
        activity?.onBackPressed()
    }

    override fun onDestroyView() {
        // The observers are fields that outlive the view, so they are detached here. The next
        // onViewCreated registers the same instances with the new view's lifecycle.
        viewModel.loadExercises.removeObserver(loadExercisesObserver)
        viewModel.getWorkoutDetails.removeObserver(detailsObserver)
        viewModel.finishWorkout.removeObserver(statusObserver)
        viewModel.error.removeObserver(errorObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the list after returning from the details or
        // add-or-replace screens. The list stays hidden until detailsObserver receives the result.
        binding.recyclerWorkout.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.loadWorkoutSessions(navArgs.numberWeek, navArgs.numberDay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerWorkout.layoutManager = layoutManager
        binding.recyclerWorkout.setHasFixedSize(true)
        binding.btnSerieInput.setOnClickListener {
            navController.safeNavigate(
                WorkoutFragmentDirections.actionToAddOrReplaceActivity(
                    AddOrReplaceBasicData(
                        idWorkoutHeader = viewModel.getRoutineSession()?.idWorkoutHeader ?: -1,
                        idPartWorkout = 3,
                        numberDay = navArgs.numberDay,
                        numberWeek = navArgs.numberWeek
                    )
                )
            )
        }
        binding.layoutButtonFinishWorkout.setOnClickListener { onFinishClicked() }
        // The observers are registered before loadingUtil is assigned below. LiveData delivers to
        // them only once the view lifecycle is started, which is after this method returns, so
        // loadingUtil is set by the time they use it.
        viewModel.loadExercises.observe(viewLifecycleOwner, loadExercisesObserver)
        viewModel.getWorkoutDetails.observe(viewLifecycleOwner, detailsObserver)
        viewModel.finishWorkout.observe(viewLifecycleOwner, statusObserver)
        viewModel.error.observe(viewLifecycleOwner, errorObserver)
        // A pull loads the session again; its exercises replace the shown ones.
        binding.swipeRefreshExercise.setOnRefreshListener {
            viewModel.loadWorkoutSessions(navArgs.numberWeek, navArgs.numberDay)
        }
        binding.swipeRefreshExercise.setColorSchemeColors(binding.mIndex)
        loadingUtil = DelayedDialogHelper(
            childFragmentManager,
            viewModel.galveTiaHelper.getPrimaryColor()
        )
    }

    /**
     * The finish control: with an exercise neither completed, validated nor cancelled the member
     * is asked whether to validate them all, finish without validating or go on (answered by
     * WorkoutModeChangeListener); otherwise the session is finished at once.
     */
    private fun onFinishClicked() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null)
        // An exercise counts as pending only if all three conditions hold. For example, one that
        // is not completed and has no validation date but has a cancellation date is not pending.
        val hasPendingExercise = viewModel.allExercises.any {
            !it.isCompleted && it.dateValidation.isNullOrEmpty() && it.dateCancelation.isNullOrEmpty()
        }
        if (hasPendingExercise) {
            val resultData = ResultData(
                title = getString(R.string.txt_warning),
                subtitle = getString(R.string.txt_exercises_not_validated),
                text1 = getString(R.string.txt_want_to_validate_them),
                textButton1 = getString(R.string.txt_answer_validate_all_exercise),
                textButton2 = getString(R.string.txt_answer_finish_without_validating),
                textButton3 = getString(R.string.txt_answer_continue_session),
                cancelable = false,
                type = TypeResultScreen.TRIPLE_BUTTON_TEXT,
                level = LevelResultScreen.WARNING,
                listenerOption = WorkoutModeChangeListener(this)
            )
            ResultScreenFragment().apply { this.resultData = resultData }
                .show(childFragmentManager, "DIALOG_VALIDATE_EXERCISE_TAG")
        } else {
            finishWorkout(false)
        }
    }

    /** Finishes the session; the backend's answer decides the satisfaction question or the recap. */
    fun finishWorkout(finished: Boolean) {
        loadingUtil.showDelayed()
        // The first finish call sends no satisfaction. If the status asks for one,
        // showSatisfactionDialog calls finishWorkoutSession again with the same flag and the
        // chosen satisfaction id.
        viewModel.finishWorkoutSession(finished, null)
    }

    /**
     * The finished flag is carried through to the second finish call. The title, subtitle and
     * question switch together on the rewards setting, and with rewards active the question text
     * includes pointsWorkoutMember.
     */
    fun showSatisfactionDialog(finished: Boolean) {
        val dialogData = ResultData(
            type = TypeResultScreen.SATISFACTION,
            level = LevelResultScreen.SUCCESS,
            title = if (viewModel.galveTiaHelper.getRewardsSetting().isActiveWorkoutMemberProgram) getString(
                R.string.txt_congratulations
            ) else getString(R.string.txt_almost_done),
            subtitle = if (viewModel.galveTiaHelper.getRewardsSetting().isActiveWorkoutMemberProgram) getString(
                R.string.txt_your_effort_is_rewarded
            ) else getString(R.string.txt_tell_us_to_finish),
            text1 = if (viewModel.galveTiaHelper.getRewardsSetting().isActiveWorkoutMemberProgram) getString(
                R.string.txt_answer_and_earn_points,
                viewModel.galveTiaHelper.getRewardsSetting().pointsWorkoutMember
            ) else getString(R.string.txt_question_training_finished),
            satisfaction1 = Satisfaction.VERY_DIFFICULT,
            satisfaction2 = Satisfaction.VERY_EASY,
            satisfaction3 = Satisfaction.FINE,
            satisfactionListener = { satisfaction ->
                loadingUtil.showDelayed()
                viewModel.finishWorkoutSession(finished, satisfaction.id)
            }
        )
        ResultScreenFragment().apply { resultData = dialogData }
            .show(childFragmentManager, "DIALOG_SATISFACTION_TAG")
    }
}
