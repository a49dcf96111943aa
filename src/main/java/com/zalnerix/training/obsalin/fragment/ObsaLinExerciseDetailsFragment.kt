/*
 * Shows one exercise's details on the shared routine layout. onCreateView passes the app's primary
 * and button text colours into the binding. onViewCreated takes the NavController, prepares the
 * list, and observes the view model's loading and series data for the view's lifetime. It then
 * hides the loading and action areas, starts loadBraroViaData on the main thread and fades the
 * list in. A non-null series makes the view model navigate up, cancelling goes back, adding shows
 * a not-editable dialog, and onDestroyView removes both observers.
 */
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
import app.ui.binding2.AssignRoutineBindingBase
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogObligationData
import app.workout.callbacks.loadBraroViaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.training.listener.SerieEditListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.obsalin.viewmodel.AssignRoutineViewModel

class ObsaLinExerciseDetailsFragment :
    Fragment(),
    SerieEditListener {

    val viewModel: AssignRoutineViewModel by viewModel()
    lateinit var binding: AssignRoutineBindingBase
    val navArgs: ObsaLinExerciseDetailsFragmentArgs by navArgs()
    internal var seriesAdapter: WorkoutDetailsAdapter? = null
    /**
     * Null until onViewCreated, and the safe call in onSerieChanged skips navigation while it is
     * null.
     */
    private var navController: NavController? = null
    /**
     * Null emissions are ignored, and each non-null series hands the controller to the view model
     * to navigate up.
     */
    private val onSerieChanged = Observer<BraroVia?> { serie ->
        serie?.let {
            navController?.run { viewModel.navigateUp(this) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AssignRoutineBindingBase.inflate(layoutInflater)
        binding.setCountIndex(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setStateIndex(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    private val onLoadingChanged = Observer<Boolean?> {
    }

    override fun onDestroyView() {
        // Removes the same observer instances that onViewCreated registered, before the view is
        // torn down.
        viewModel.onSerieChange.removeObserver(onSerieChanged)
        viewModel.isLoading.removeObserver(onLoadingChanged)
        super.onDestroyView()
    }

    override fun onSerieEdited(braroVia: BraroVia) {
    }

    override fun onSerieCancelled() {
        // Does nothing when the fragment is detached, because activity is then null.
        activity?.onBackPressed()
    }

    override fun onSerieAdded() {
        val data = DialogObligationData(
            "",
            getString(R.string.txt_cannot_edit_unassigned),
            getString(R.string.txt_ok)
        )
        val tintColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        // The tag matches the one the exercise list screen uses for its own not-editable dialog.
        ConfirmationDialog.newInstance(data, tintColor)
            .show(
                parentFragmentManager,
                "NOT_EDITABLE_PRESSED_DIALOG"
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set first so that onSerieChanged already has a controller once its observer is
        // registered below.
        navController = view.findNavController()
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        }

        viewModel.isLoading.observe(viewLifecycleOwner, onLoadingChanged)
        viewModel.onSerieChange.observe(viewLifecycleOwner, onSerieChanged)

        // The screen's own bar is the list's header; the routine is assigned from its sessions
        binding.loadingFrame.visibility = View.GONE
        binding.actionLayout.visibility = View.GONE
        // The coroutine runs in a new main-thread scope rather than the view's lifecycle scope,
        // and it receives this fragment as its argument.
        CoroutineScope(Dispatchers.Main).launch {
            loadBraroViaData(this@ObsaLinExerciseDetailsFragment)
        }
        binding.recyclerView.run {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
            visibility = View.VISIBLE
        }
    }
}
