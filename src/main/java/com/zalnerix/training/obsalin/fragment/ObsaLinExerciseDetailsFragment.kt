package com.zalnerix.training.obsalin.fragment

import app.training.adapters.WorkoutDetailsAdapter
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
import app.workout.callbacks.ObsaLinExerciseDetailsFragmentArgs
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import databinding.FragmentSelfTrainingContentListBinding
import app.dialogs.ConfirmationData
import app.dialogs.ConfirmationDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.training.listener.SerieEditListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.obsalin.viewmodel.AssignRoutineViewModel

/**
 * Shows one exercise's series and returns to the previous screen once the view model reports an
 * edited series.
 */
class ObsaLinExerciseDetailsFragment :
    Fragment(),
    SerieEditListener {

    private val viewModel: AssignRoutineViewModel by viewModel()
    lateinit var binding: FragmentSelfTrainingContentListBinding
    private val navArgs: ObsaLinExerciseDetailsFragmentArgs by navArgs()
    private var sessionHandler: WorkoutDetailsAdapter? = null
    private var navController: NavController? = null
    /**
     * Null series are ignored; only a non-null value triggers navigation, and nothing happens
     * before onViewCreated sets the controller.
     */
    private val onSessionChanged = Observer<BraroVia?> { serie ->
        serie?.let {
            navController?.run { viewModel.navigateUp(this) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelfTrainingContentListBinding.inflate(layoutInflater)
        binding.background = viewModel.settingsRepository.styleConfig.backgroundColor
        binding.backgroundHeader = viewModel.settingsRepository.styleConfig.colorPrimary
        return binding.root
    }

    private val onLoadingChanged = Observer<Boolean?> {
    }

    override fun onDestroyView() {
        // Explicit removal of observers registered with viewLifecycleOwner, so a recreated view
        // never receives events meant for the old one.
        viewModel.onSerieChange.removeObserver(onSessionChanged)
        viewModel.isLoading.removeObserver(onLoadingChanged)
        // Stops the header's process timer before the view goes away; every step is null-safe
        // because the handler may never have been set.
        sessionHandler?.headerHolder?.binding?.headerTrainingProcess?.endProcess()
        super.onDestroyView()
    }

    override fun onSerieEdited(braroVia: BraroVia) {
    }

    override fun onSerieCancelled() {
        activity?.onBackPressed()
    }

    override fun onSerieAdded() {
        val data = ConfirmationData(
            getString(R.string.txt_cannot_edit_unassigned),
            getString(R.string.txt_ok)
        )
        val tintColor = viewModel.settingsRepository.styleConfig.backgroundColor
        ConfirmationDialogFragment()
            .apply {
                dialogData = data
                this.tintColor = tintColor
            }
            .show(
                parentFragmentManager,
                "NOT_EDITABLE_PRESSED_DIALOG"
            )
    }

    override fun onPause() {
        super.onPause()
        // Pauses the header timer while the screen is not in the foreground.
        sessionHandler?.headerHolder?.binding?.headerTrainingProcess?.processTimer?.setRunning(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerObsaLinContent.run {
            setHasFixedSize(true)
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        }

        viewModel.isLoading.observe(viewLifecycleOwner, onLoadingChanged)
        viewModel.onSerieChange.observe(viewLifecycleOwner, onSessionChanged)

        binding.backArrowButton.setOnClickListener { activity?.onBackPressed() }
        binding.textToolbarTitle.visibility = View.GONE
        // This scope is not tied to the fragment lifecycle, so loading continues even if the view
        // is destroyed first.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.loadBraroViaData(navArgs.workoutInfo)
        }
        binding.recyclerObsaLinContent.run {
            // Fade the list in; setting it visible after starting the animation makes it appear as
            // the animation runs.
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
            visibility = View.VISIBLE
        }
    }
}
