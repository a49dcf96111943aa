/*
 * Lists a workout's exercises. onViewCreated takes the NavController, builds a header from the
 * navigation arguments, and passes ExerciseListAdapter the exercises, this fragment as listener,
 * the regional configuration, two colours and the start image URL. Editing an exercise navigates
 * to the details screen with the workout id, session title and chosen exercise. Cancelling goes
 * back, and adding shows a not-editable dialog. The view model's loading and series data are
 * observed for the view's lifetime, and any series emission navigates up.
 */
package com.zalnerix.training.obsalin.fragment

import app.training.adapters.ExerciseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.workout.callbacks.ActionToObsaLinListExerciseDetails
import app.workout.callbacks.ObsaLinExerciseListFragmentArgs
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import app.ui.binding2.AssignRoutineBindingBase
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogObligationData
import app.training.adapter2.HeaderWorkout
import app.training.listener.ExerciseListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.obsalin.viewmodel.AssignRoutineViewModel

class ObsaLinExerciseListFragment :
    Fragment(),
    ExerciseListener {

    private val viewModel: AssignRoutineViewModel by viewModel()
    /**
     * workoutInfo supplies the id, session title, image URLs and exercise list that the header,
     * the adapter and onExerciseEdited read.
     */
    val navArgs: ObsaLinExerciseListFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated, so any callback that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    lateinit var binding: AssignRoutineBindingBase
    /**
     * Navigates up on every emission, null included, unlike the details screen's observer, which
     * skips null.
     */
    private val onSerieChanged = Observer<BraroVia?> {
        navController.run {
            viewModel.navigateUp(this)
        }
    }

    override fun onExerciseEdited(exercise: Exercise) {
        navController.run {
            // For example, a workout with id 7 and session "Legs" sends details info carrying id
            // 7, title "Legs" and the tapped exercise.
            val directions = ActionToObsaLinListExerciseDetails(
                ObsaLinExerciseDetailsInfo(
                    id = navArgs.workoutInfo.id,
                    title = navArgs.workoutInfo.session,
                    exercise = exercise
                )
            )
            // Navigate only when the current destination offers this action
            if (currentDestination?.getAction(R.id.action_to_self_training_list_exercise_details) != null) {
                // Skipping navigate here avoids the IllegalArgumentException that the Navigation
                // library throws for an action the current destination does not know, such as on a
                // repeated tap after leaving this screen.
                navigate(directions)
            }
        }
    }

    override fun onExerciseCancelled() {
        // Does nothing when the fragment is detached, because activity is then null.
        activity?.onBackPressed()
    }

    override fun onExerciseAdded() {
        // Holds an empty title, the not-editable message and an OK label.
        val data = DialogObligationData(
            "",
            getString(R.string.txt_not_edit_serie_unnasigned),
            getString(R.string.txt_ok)
        )
        val tintColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        ConfirmationDialog.newInstance(data, tintColor).show(
                parentFragmentManager,
                "NOT_EDITABLE_PRESSED_DIALOG"
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssignRoutineBindingBase.inflate(layoutInflater)
        // The colours come from the app customisation and are set before the root is returned.
        binding.setCountIndex(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setStateIndex(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    private val onLoadingChanged = Observer<Boolean?> {}

    override fun onDestroyView() {
        viewModel.onSerieChange.removeObserver(onSerieChanged)
        viewModel.isLoading.removeObserver(onLoadingChanged)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the observers below are registered, because onSerieChanged uses the
        // lateinit navController.
        navController = view.findNavController()
        // The header fields, in order, are the session name, an empty string, the image URL and
        // the background image URL.
        val workoutHeaderData = HeaderWorkout(
            navArgs.workoutInfo.session,
            "",
            navArgs.workoutInfo.urlImage,
            navArgs.workoutInfo.urlImageBackground
        )
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@ObsaLinExerciseListFragment.context)

            // Because this fragment is passed as the listener, the adapter's callbacks land in the
            // three ExerciseListener overrides above.
            adapter = ExerciseListAdapter(
                workoutHeaderData,
                navArgs.workoutInfo.listExercise,
                this@ObsaLinExerciseListFragment,
                viewModel.settingsRepository.getRegionalConfiguration(),
                viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
                viewModel.settingsRepository.customAppRepository.getButtonTextColorInt(),
                viewModel.settingsRepository.customAppRepository.getStartImageUrl()
            )
        }
        // The screen's own bar is the list's header; the routine is assigned from its sessions
        binding.loadingFrame.visibility = View.GONE
        binding.actionLayout.visibility = View.GONE
        binding.recyclerView.run {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
            visibility = View.VISIBLE
        }
        // Registered last, after navController and the adapter exist, and bound to
        // viewLifecycleOwner so they stop with the view.
        viewModel.isLoading.observe(viewLifecycleOwner, onLoadingChanged)
        viewModel.onSerieChange.observe(viewLifecycleOwner, onSerieChanged)
    }
}
