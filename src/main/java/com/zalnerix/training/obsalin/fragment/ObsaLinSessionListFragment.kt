/*
 * Shows the sessions of one routine and lets the member assign it as their training plan. The
 * routine id comes from the idWorkoutHeader navigation argument. ObsaLinViewModel reloads the
 * sessions on every resume and passes them to listObserver, while AssignRoutineViewModel supplies
 * colours and runs the assignment. The action button starts checkNewTrainingPlan. The outcome
 * arrives through confirmPlanChangeRequired, which opens a confirmation dialog, and through
 * planChangeSuccess, which ends the flow. All three observers share the loading frame and the
 * action layout, and each sets their visibility when its step ends.
 */
package com.zalnerix.training.obsalin.fragment

import android.content.Intent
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
import app.dialogs.DialogConfirmationData
import app.dialogs.SimpleDialogFragment
import app.dialogs.TwoActionListener
import app.training.adapters.RoutineSessionAdapter
import app.workout.callbacks.ObsaLinSessionListFragmentArgs
import app.workout.callbacks.SessionListCallbacks
import app.ui.binding2.AssignRoutineBindingBase
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.obsalin.viewmodel.AssignRoutineViewModel
import training.obsalin.viewmodel.ObsaLinViewModel

class ObsaLinSessionListFragment : Fragment() {

    companion object {
        private const val FIRST_INDEX = 0
    }

    private val viewModel: ObsaLinViewModel by viewModel()
    val listViewModel: AssignRoutineViewModel by viewModel()
    lateinit var navController: NavController
    val navArgs: ObsaLinSessionListFragmentArgs by navArgs()
    lateinit var binding: AssignRoutineBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AssignRoutineBindingBase.inflate(layoutInflater)
        // Both binding values are colour ints from the custom app repository: the primary colour
        // here and the button text colour below.
        binding.setCountIndex(listViewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setStateIndex(listViewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.routineSessionLiveData.removeObserver(listObserver)
        listViewModel.confirmPlanChangeRequired.removeObserver(confirmObserver)
        listViewModel.planChangeSuccess.removeObserver(assignObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume hides the list and shows the spinner, then reloads the routine passed in
        // navigation arguments.
        binding.recyclerView.visibility = View.GONE
        binding.actionLayout.visibility = View.GONE
        binding.loadingFrame.visibility = View.VISIBLE
        // The id is the one ObsaLinFragment stored under idWorkoutHeader; listObserver hides the
        // spinner again once data arrives.
        viewModel.requestTrainingDataWithId(navArgs.idWorkoutHeader)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        viewModel.routineSessionLiveData.observe(viewLifecycleOwner, listObserver)
        listViewModel.confirmPlanChangeRequired.observe(viewLifecycleOwner, confirmObserver)
        listViewModel.planChangeSuccess.observe(viewLifecycleOwner, assignObserver)
        binding.actionButton.setOnClickListener {
            // The spinner replaces the button while the check runs. The dialog's dismiss or
            // assignObserver's failure branch brings the button back.
            binding.actionLayout.visibility = View.GONE
            binding.loadingFrame.visibility = View.VISIBLE
            listViewModel.checkNewTrainingPlan(navArgs.idWorkoutHeader)
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /** The member already trains a routine, workout or program: the new one replaces it once confirmed. */
    private val confirmObserver = Observer<Boolean?> {
        // Any emission, whether true, false or null, opens the dialog, since the value is never
        // read.
        val data = DialogConfirmationData(
            title = getString(R.string.txt_already_have_a_workout),
            message = getString(R.string.txt_already_have_a_workout_msg),
            cancelText = getString(R.string.btn_txt_no),
            acceptText = getString(R.string.btn_txt_yes),
            listener = object : TwoActionListener {
                // Declining hides the spinner and restores the button, so the member can try
                // again.
                override fun onDismiss() {
                    binding.loadingFrame.visibility = View.GONE
                    binding.actionLayout.visibility = View.VISIBLE
                }

                override fun onConfirm() {
                    // The spinner stays visible after confirming, until assignObserver hides it.
                    listViewModel.confirmTrainingPlanChange(navArgs.idWorkoutHeader)
                }
            },
            colorCustom = listViewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        )
        // The child fragment manager ties the dialog to this fragment, and the tag names it within
        // that manager.
        SimpleDialogFragment().apply { dialogData = data }.show(childFragmentManager, "CONFIRM_PLAN_CHANGE_DIALOG")
    }

    private val assignObserver = Observer<Boolean?> { assigned ->
        binding.loadingFrame.visibility = View.GONE
        // Null and false both take the failure branch, which brings the button back and shows an
        // error.
        if (assigned == true) {
            Toast.makeText(requireContext(), R.string.txt_routine_assigned, Toast.LENGTH_LONG).show()
            // Only from the session list, whose action leads to the training screen
            if (navController.currentDestination?.id == R.id.obsaLinSessionListFragment) {
                // Passing null navigates with no arguments.
                navController.navigate(R.id.nav_to_training, null)
            }
            // The workout catalogue that opened this routine closes too
            activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY"))
            // This finishes the activity hosting this fragment, after the close broadcast is sent.
            activity?.finish()
        } else {
            binding.actionLayout.visibility = View.VISIBLE
            showError(getString(R.string.txt_routine_not_assigned))
        }
    }

    /**
     * The spinner is hidden in every case. Null shows a generic error. A routine with 0 sessions
     * shows no message, and the list and button stay hidden from onResume. A routine with 4
     * sessions builds a new adapter and shows both.
     */
    private val listObserver = Observer<RoutineSession?> {
        binding.loadingFrame.visibility = View.GONE
        if (it == null) {
            showError(getString(R.string.txt_generic_error_message))
        } else if (it.sessions.size > FIRST_INDEX) {
            binding.recyclerView.adapter = RoutineSessionAdapter(
                SessionListCallbacks(this, it),
                it,
                listViewModel.settingsRepository.customAppRepository.getStartImageUrl()
            )
            binding.recyclerView.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.VISIBLE
        }
    }

    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
