/*
 * Lists workout templates and hands the chosen one on to the session list. onViewCreated attaches
 * stateObserver and errorObserver to the view model, then requests the list. LOADING, SUCCESS and
 * FAILURE states switch a two-child view switcher between the loading view and the RecyclerView.
 * The RecyclerView's adapter calls back into this fragment through ObsaLinFilterCallback. A
 * selected template's id goes to the next screen as the idWorkoutHeader argument, and a broadcast
 * asks the routine activity to close.
 */
package com.zalnerix.training.obsalin.fragment

import app.training.adapters.ObsaLinAdapter
import app.training.adapters.ObsaLinFilterCallback
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ObsaLinBindingBase
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.obsalin.Template
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.obsalin.viewmodel.ObsaLinViewModel

class ObsaLinFragment : Fragment(), ObsaLinFilterCallback {

    private val viewModel: ObsaLinViewModel by viewModel()
    private lateinit var binding: ObsaLinBindingBase
    private lateinit var presenter: ObsaLinAdapter
    private lateinit var navController: NavController

    companion object {
        private const val FIRST_INDEX = 0
    }

    override fun onTemplateSelected(template: Template) {
        val idTemplate: Int = template.id
        val currentDestination: NavDestination? = navController.currentDestination
        // NavController.navigate throws for an action the current destination doesn't define, so
        // the action is checked first; the close broadcast below is sent either way.
        if (currentDestination != null && currentDestination
                .getAction(R.id.action_to_self_training_list_sessions) != null
        ) {
            val tabSessionBundle = Bundle()
            // This key must match the idWorkoutHeader navigation argument that
            // ObsaLinSessionListFragment reads.
            tabSessionBundle.putInt("idWorkoutHeader", idTemplate)
            navController.navigate(R.id.action_to_self_training_list_sessions, tabSessionBundle)
        }
        // Ask the hosting routine activity to close
        activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ObsaLinBindingBase.inflate(layoutInflater)
        // The binding needs the theme from settings before the root view is returned.
        binding.sharedViewModel = viewModel.repository.settings.getTheme()
        return binding.root
    }

    override fun onDestroyView() {
        // The observers are already tied to viewLifecycleOwner; removing them here ends delivery
        // as soon as the view goes.
        viewModel.templatesState.removeObserver(stateObserver)
        viewModel.errorMessage.removeObserver(errorObserver)
        super.onDestroyView()
    }

    override fun onFilterReset() {
        activity?.onBackPressed()
    }

    override fun onSearchChanged(index: Int, text: String?) {
        // Each change schedules its own search 200 ms later on the main thread, using the index
        // and text captured at call time.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ viewModel.search(index, text) }, 200)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.rvWorkouts.setHasFixedSize(true)
        viewModel.templatesState.observe(viewLifecycleOwner, stateObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        // The list is requested only after both observers are attached, so the first state reaches
        // stateObserver.
        viewModel.requestListWorkouts()
    }

    private val stateObserver = Observer<ObsaLinState> { state ->
        when (state) {
            is ObsaLinState.FAILURE -> {
                showError(state.error)
            }
            is ObsaLinState.SUCCESS -> {
                val listRoutineData = state.contentList?.mainBlock
                // A null list counts as size 0. With 3 items, 3 > 0 builds a new adapter; with
                // none, the switcher is left as it is.
                if (listRoutineData?.size ?: 0 > FIRST_INDEX) {
                    presenter = ObsaLinAdapter(this)
                    // The switcher has two children, and showNext runs only while the list isn't
                    // shown, so the cast below finds the RecyclerView.
                    if (binding.viewSwitcher.currentView !is RecyclerView) binding.viewSwitcher.showNext()
                    (binding.viewSwitcher.currentView as RecyclerView).adapter = presenter
                    presenter.setRoutineList(listRoutineData)
                }

                // Recommendations are requested on each SUCCESS until the parsed result is
                // non-empty.
                if (viewModel.getParsedRecommendation().isEmpty())
                    viewModel.requestParsedRecommendation()
            }
            is ObsaLinState.LOADING -> {
                if (state.loading) {
                    // A loading state advances the switcher only while the list is the shown child.
                    if (binding.viewSwitcher.currentView is RecyclerView) binding.viewSwitcher.showNext()
                    showLoading()
                }
            }
        }
    }

    private val errorObserver = Observer<String> {
        showError(it)
    }

    /**
     * FAILURE states and errorMessage both end here as a long toast.
     */
    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun showLoading() {
        binding.loadingFrame.visibility = View.VISIBLE
    }
}
