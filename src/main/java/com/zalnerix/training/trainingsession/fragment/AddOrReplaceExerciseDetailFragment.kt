/*
 * Shows an exercise passed in through navigation arguments (preview image, video, title,
 * description and muscle group) and lets the user add it to the session or replace an existing one
 * through the view model. The binding is inflated and tinted in onCreateView, and the views are
 * filled and wired in onViewCreated. The fragment then waits on loadingState: a false value pops
 * the exercise list and closes the activity if no screen is left. The player is paused in onPause,
 * and the observer and player are released in onDestroyView.
 */
package com.zalnerix.training.trainingsession.fragment

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.proyecto.sportclub.custom.R
import app.ui.binding2.ExerciseDetailBinding
import app.navigation5.AddOrReplaceExerciseDetailFragmentArgs
import app.navigation5.TabGroupMuscleFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.training.viewmodel.AddOrReplaceExerciseBaseViewModel

class AddOrReplaceExerciseDetailFragment : Fragment() {

    /**
     * Koin supplies this view model; it gives the theme colors, loadingState and
     * addOrReplaceExercise.
     */
    private val sessionViewModel: AddOrReplaceExerciseBaseViewModel by viewModel()

    private val exerciseArgs by navArgs<AddOrReplaceExerciseDetailFragmentArgs>()

    private lateinit var binding: ExerciseDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with the fragment's own layoutInflater and not attached to the container; the
        // colors are set on the binding before the root is returned.
        binding = ExerciseDetailBinding.inflate(
            layoutInflater
        ).also {
            it.setTint(sessionViewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
            it.setLevel(sessionViewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.playerComponent.loadPreviewImage(
            exerciseArgs.newExercise.image.url,
            null
        )

        binding.playerComponent.setupMedia(
            exerciseArgs.newExercise.urlVideoCustom,
            exerciseArgs.newExercise.urlVideo
        )

        binding.tvKindExercise.text = exerciseArgs.newExercise.title
        binding.tvExercise.text =
            exerciseArgs.newExercise.description ?: getString(R.string.txt_not_description_exercise)

        // When idTypeObjetive equals 6, the execution layout is hidden and the muscle-group texts
        // and icon are never set.
        if (exerciseArgs.newExercise.idTypeObjetive == 6) {
            binding.layoutKindExecution.isGone = true
        } else {
            binding.tvValuesExercise.text = exerciseArgs.newExercise.groupMuscleSet
            binding.tvMuscleGroup.text = exerciseArgs.newExercise.groupMuscle

            // Base image with the muscle group image layered on top
            val drawables = arrayOfNulls<Drawable>(2)
            drawables[0] = ContextCompat.getDrawable(requireContext(), R.drawable.img_todos)
            // If muscleGroupImages has no entry for idGroupMuscle, img_todos is used here too, so
            // both layers show the same image.
            drawables[1] = ContextCompat.getDrawable(
                requireContext(),
                TabGroupMuscleFragment.muscleGroupImages[exerciseArgs.newExercise.idGroupMuscle]
                    ?: R.drawable.img_todos
            )

            val layerDrawable = LayerDrawable(drawables)

            binding.ivIcon.setImageDrawable(layerDrawable)
            binding.layoutKindExecution.isVisible = true
        }

        // Tied to the view lifecycle, and also removed by hand in onDestroyView.
        sessionViewModel.loadingState.observe(viewLifecycleOwner, loadingStateObserver)

        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            // Passing false keeps exercisesFragment on the stack, so the user lands back on the
            // list.
            findNavController().popBackStack(R.id.exercisesFragment, false)
        }

        // Action 0 labels the button Add, and any other value labels it Replace; the same action
        // value goes to the view model.
        binding.btnAction.text =
            if (exerciseArgs.action == 0) getString(R.string.txt_btn_add)
            else getString(R.string.btn_txt_replace)

        binding.btnAction.setOnClickListener {
            // The outcome comes back only through loadingState, which the observer handles.
            sessionViewModel.addOrReplaceExercise(
                exerciseArgs.newExercise,
                exerciseArgs.basicData,
                exerciseArgs.action
            )
        }
    }

    /**
     * Null and true values are ignored; only false starts the navigation.
     */
    private val loadingStateObserver = Observer<Boolean?> { loadingState ->
        if (loadingState == false) {
            // Passing true pops exercisesFragment itself as well, while the back button passes
            // false and stays on it. The list was the graph's first screen, so nothing is left and
            // the activity closes, back on the day's session.
            val navController = findNavController()
            navController.popBackStack(R.id.exercisesFragment, true)
            if (navController.currentBackStackEntry == null) activity?.finish()
        }
    }

    override fun onPause() {
        // Pause/Stop player when leave Screen
        binding.playerComponent.player.playWhenReady = false
        super.onPause()
    }

    override fun onDestroyView() {
        sessionViewModel.loadingState.removeObserver(loadingStateObserver)
        // Released before super.onDestroyView, while the binding still refers to the player view.
        binding.playerComponent.releasePlayer()
        super.onDestroyView()
    }

    companion object {
        /**
         * Equals the action value that makes the button read Add.
         */
        const val DEFAULT_MODE: Int = 0
    }
}
