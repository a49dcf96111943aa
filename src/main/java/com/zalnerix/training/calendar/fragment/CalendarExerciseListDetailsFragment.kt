/*
 * Lists a calendar session's exercises and turns each row action into a dialog, a view-model
 * request or a navigation step. onViewCreated builds a header and one adapter list from the
 * session arguments, then observes two view-model streams. Row callbacks either ask for
 * confirmation and show a delayed loader before calling the view model, or navigate directly.
 * Loaders are dismissed only in the two observer handlers, so navController and loadingUtil must
 * be set in onViewCreated before any callback or observer runs.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import app.calendar.register.requestValidateExercise
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogObligationData
import app.dialogs.ResultScreenFragment
import app.sessions.ui.WorkoutExercisesAdapter
import calendar.ui.ExerciseHelper.showCancelExerciseDialog
import calendar.ui.ExerciseHelper.showDeleteExerciseDialog
import app.training.listener.ExerciseDetailListener
import app.config.DelayedDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding2.ExerciseListBaseBinding
import app.ui.binding2.WorkoutListBinding
import app.training.adapter2.HeaderWorkout

class CalendarExerciseListDetailsFragment : Fragment(), ExerciseDetailListener {

    private val args: CalendarExerciseListDetailsFragmentArgs by navArgs()

    private lateinit var binding: ExerciseListBaseBinding

    private val viewModel: CalendarExerciseDetailsViewModel by viewModel()

    private lateinit var loadingUtil: DelayedDialogHelper
    private lateinit var navController: NavController

    /**
     * Nullable because it is built in onViewCreated, and the list-state handler removes rows
     * through it.
     */
    private var exerciseAdapter: WorkoutExercisesAdapter? = null

    /**
     * Kept as fields so onDestroyView can detach these exact observer instances.
     */
    private val validatedExerciseObserver = Observer { exercise: Exercise? ->
        handleExerciseDetailsState(exercise)
    }

    private val stateObserver = Observer { exercise: Exercise? ->
        handleCommonExerciseListState(exercise)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wraps a view inflated from fragment_workout with no parent, then passes the primary and
        // button-text colour ints to the two setters.
        binding = WorkoutListBinding(null, layoutInflater.inflate(R.layout.fragment_workout, null, false))
        binding.setIndex(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setCount(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both lateinit fields are set here, before the observers are registered, because the
        // handlers and row callbacks use them.
        navController = view.findNavController()
        loadingUtil = DelayedDialogHelper(childFragmentManager, viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())

        val header = HeaderWorkout(
            getString(R.string.txt_sessions_enumerator, args.session.numberSession),
            getString(R.string.txt_details),
            null,
            args.urlImage,
            args.urlImageBackground
        )

        val settings = viewModel.settingsRepository.getRegionalConfiguration()

        // Joins the three session parts in a fixed order. With 2 warm-up, 3 main and 1 calm-down
        // exercises, the adapter gets 6 rows, warm-up first.
        val exercises = mutableListOf<Exercise>().apply {
            addAll(args.session.warmUpPart)
            addAll(args.session.mainPart)
            addAll(args.session.calmDownPart)
        }

        // The adapter receives a fresh ArrayList copy of the joined list, this fragment as its
        // ExerciseDetailListener, and the title of the header built above.
        exerciseAdapter = WorkoutExercisesAdapter(
            true,
            header,
            ArrayList(exercises),
            this,
            settings,
            true,
            true,
            viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
            viewModel.settingsRepository.customAppRepository.getButtonTextColorInt(),
            header.title
        )

        val manager = LinearLayoutManager(requireContext())

        binding.recyclerWorkout.apply {
            layoutManager = manager
            setHasFixedSize(true)
            adapter = exerciseAdapter
        }

        // The screen starts in its loaded state: the finish button and loading frame are hidden
        // and the list is shown.
        binding.layoutButtonFinishWorkout.visibility = View.GONE
        binding.frameLoading.visibility = View.GONE
        binding.recyclerWorkout.visibility = View.VISIBLE
        binding.swipeRefreshExercise.isRefreshing = false
        // Pulling to refresh only stops the spinner again and reloads nothing.
        binding.swipeRefreshExercise.setOnRefreshListener {
            binding.swipeRefreshExercise.isRefreshing = false
        }

        binding.swipeRefreshExercise.setColorSchemeColors(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())

        // Both observers are bound to viewLifecycleOwner and are removed again in onDestroyView.
        viewModel.validatedExercise.observe(viewLifecycleOwner, validatedExerciseObserver)
        viewModel.exerciseState.observe(viewLifecycleOwner, stateObserver)
    }

    override fun onDestroyView() {
        viewModel.validatedExercise.removeObserver(validatedExerciseObserver)
        viewModel.exerciseState.removeObserver(stateObserver)
        super.onDestroyView()
    }

    private fun handleExerciseDetailsState(exercise: Exercise?) {
        when (exercise) {
            is Exercise -> {
                loadingUtil.dismissDialog()
                val data = WorkoutDetailsData(
                    exercise = exercise,
                    title = getString(R.string.txt_details)
                )
                WorkoutDetailsAction(data).also { action ->
                    if (navController.currentDestination?.getAction(R.id.action_to_workout_details) != null) {
                        navController.navigate(action)
                    }
                }
            }
            // A null result only closes the loader.
            null -> {
                loadingUtil.dismissDialog()
            }
        }
    }

    private fun handleCommonExerciseListState(exerciseUpdated: Exercise?) {
        // The loading dialog closes; a deleted exercise's row is taken out, a failure (null) says so.
        handleAfterUpdateExercise()
        exerciseUpdated?.let { exerciseAdapter?.removeExercise(it) }
            ?: Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * This dismissal step is called from the list-state handler.
     */
    private fun handleAfterUpdateExercise() {
        loadingUtil.dismissDialog()
    }

    override fun onExerciseMoved(exercise: Exercise) {
        showCancelExerciseDialog(
            requireContext(), childFragmentManager,
            object : ResultScreenFragment.IntListener {
                override fun onOptionSelected(selectedOption: Int) {
                    loadingUtil.showDelayed()
                    // The dialog's option index is shifted by one, so option 0 sends 1 and option
                    // 2 sends 3. The header id comes from the exercise, and the week and day come
                    // from the session argument.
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

    override fun onExerciseUpdated(exercise: Exercise) {
        // Deletion starts only inside the dialog's VoidCallback, which first shows the loader.
        showDeleteExerciseDialog(
            requireContext(),
            childFragmentManager,
            object : ResultScreenFragment.VoidCallback {
                override fun invoke() {
                    loadingUtil.showDelayed()
                     viewModel.deleteExercise(exercise)
                }
            }
        )
    }

    override fun onExerciseEdited(exercise: Exercise) {
        // Uses the same guarded navigation as the validated-exercise path, but with no view-model
        // request or loader.
        val data = WorkoutDetailsData(
            exercise = exercise,
            title = getString(R.string.txt_details)
        )
        WorkoutDetailsAction(
            workoutDetailsData = data
        ).also { action ->
            if (navController.currentDestination?.getAction(R.id.action_to_workout_details) != null) {
                navController.navigate(action)
            }
        }
    }

    override fun onExerciseCancelled() {
        // Goes back through the activity. If the fragment is detached, activity is null and
        // nothing happens.
        activity?.onBackPressed()
    }

    override fun onExerciseRemoved(exercise: Exercise) {
        // The replace data takes the part id from the tapped exercise and carries the exercise
        // itself. The header, day and week come from the session argument.
        val data = AddOrReplaceBasicData(
            idWorkoutHeader = args.session.idWorkoutHeader,
            idPartWorkout = exercise.idPartWorkout,
            numberDay = args.session.numberSessionDay,
            numberWeek = args.session.numberSessionWeek,
            exercise = exercise
        )
        // Action 1 replaces the exercise
        ActionToAddOrReplaceActivity(
            action = 1,
            basicData = data
        ).also { action ->
            if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_activity) != null) {
                navController.navigate(action)
            }
        }
    }

    override fun onExerciseAdded() {
        // Only shows the not-editable message, with no request or navigation.
        val data = DialogObligationData(
            title = "",
            message = getString(R.string.txt_not_edit_session_permission),
            acceptText = getString(R.string.txt_ok)
        )
        val color = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()

        // Shown in the child fragment manager under a fixed tag, tinted with the primary colour.
        ConfirmationDialog.newInstance(data, color).also {
            it.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
        }
    }

    override fun onExerciseDuplicated() {
        // The add data carries no exercise and a fixed part id of 3. Its guard below checks the
        // directions object's own actionId rather than a resource id.
        val data=AddOrReplaceBasicData(
            idWorkoutHeader = args.session.idWorkoutHeader,
            idPartWorkout = 3,
            numberDay = args.session.numberSessionDay,
            numberWeek = args.session.numberSessionWeek
        )
        // Action 0 adds an exercise
        ActionToAddOrReplaceActivity(
            action = 0,
            basicData = data
        ).also { action ->
            if (navController.currentDestination?.getAction(action.actionId) != null) {
                navController.navigate(action)
            }
        }
    }

    override fun onExerciseShared(exercise: Exercise) {
        // Shows the loader before requesting validation. handleExerciseDetailsState, bound to
        // validatedExercise, is where that stream closes a loader.
        loadingUtil.showDelayed()
        viewModel.requestValidateExercise(exercise)
    }
}
