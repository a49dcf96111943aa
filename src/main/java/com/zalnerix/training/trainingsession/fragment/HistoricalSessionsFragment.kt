/*
 * Loads the past sessions of the exercise passed in the navigation arguments and lists them in a
 * RecyclerView. onViewCreated subscribes to the view model's sessions LiveData and then asks it to
 * load by workout header and exercise id. Each non-null emission replaces the adapter, which gets
 * the regional, time-zone and color settings along with a HistoricalSessionsActions bound to this
 * fragment. A null emission shows an error and leaves the current list as it is.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.proyecto.sportclub.custom.R
import databinding.FragmentHistoricalSessionsBinding
import app.navigation5.HistoricalSessionsFragmentArgs
import app.training.viewmodel.HistoricalSessionsViewModel
import android.widget.Toast
import app.navigation5.HistoricalSessionsActions
import app.sessions.ui.SessionHistoryAdapter
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoricalSessionsFragment : Fragment() {

    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var navController: NavController
    private lateinit var binding: FragmentHistoricalSessionsBinding
    private val viewModelLazy by viewModel<HistoricalSessionsViewModel>()
    private val argsLazy: NavArgsLazy<HistoricalSessionsFragmentArgs> = navArgs()

    /** The exercise's past sessions by month; a tapped one opens its series. */
    private val observer = Observer<HistoricalSessionsList?> { sessions ->
        if (sessions == null) {
            // The recycler keeps any adapter it already had, so a failed reload still shows the
            // earlier list.
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            return@Observer
        }
        // A new adapter is made for every emission, so each reload rebuilds the whole list.
        binding.recyclerHistoricalSessions.adapter = SessionHistoryAdapter(
            requireContext(),
            sessions,
            getViewModel().settingsRepository.getRegionalConfiguration(),
            args.exercise,
            HistoricalSessionsActions(this),
            getViewModel().settingsRepository.getTimeZoneData(),
            getViewModel().settingsRepository.customAppRepository.getPrimaryColorInt()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoricalSessionsBinding.inflate(layoutInflater)
        binding.setPrimaryColor(getViewModel().settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the observer before the view's binding goes away.
        getViewModel().sessions.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        navController = view.findNavController()

        binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
            navController.popBackStack()
        }

        binding.toolbar.setTitle(getString(R.string.txt_historical))

        // Observing first means a value the view model already holds is shown when the view
        // starts, before the fresh load below returns.
        getViewModel().sessions.observe(viewLifecycleOwner, observer)

        // Runs on every onViewCreated, so coming back to this fragment fetches the sessions again.
        getViewModel().loadSessions(
            idWorkoutHeader = args.exercise.idWorkoutHeader,
            idExercise = args.exercise.idExercise
        )
    }

    /**
     * Reads the cached navigation arguments; the observer and onViewCreated both use this
     * exercise.
     */
    val args: HistoricalSessionsFragmentArgs
        get() = argsLazy.value

    private fun getViewModel(): HistoricalSessionsViewModel {
        return viewModelLazy
    }
}
