package com.zalnerix.training.obsalin.fragment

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
import androidx.recyclerview.widget.RecyclerView
import app.workout.callbacks.ObsaLinSessionListFragmentArgs
import app.ui.binding2.AssignRoutineBindingBase
import com.proyecto.sportclub.custom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.obsalin.viewmodel.AssignRoutineViewModel
import training.obsalin.viewmodel.ObsaLinViewModel

class ObsaLinSessionListFragment : Fragment() {

    companion object {
        private const val FIRST_INDEX = 0
    }

    private val viewModel: ObsaLinViewModel by viewModel()
    private val listViewModel: AssignRoutineViewModel by viewModel()
    private var navController: NavController? = null
    private val navArgs: ObsaLinSessionListFragmentArgs by navArgs()
    private lateinit var binding: AssignRoutineBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AssignRoutineBindingBase.inflate(layoutInflater)
        binding.sharedViewModel = listViewModel.repository.settings.getTheme()
        binding.country = listViewModel.repository.settings.getCountry()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.sessionsState.removeObserver(listObserver)
        listViewModel.loadingState.removeObserver(loadingObserver)
        listViewModel.routineState.removeObserver(emptyObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume hides both lists and shows the exercise container, then reloads the routine
        // for the session passed in navigation arguments.
        binding.rvDays.visibility = View.GONE
        binding.rvWorkouts.visibility = View.GONE
        binding.containerRoutineExercises.visibility = View.VISIBLE
        viewModel.apply {
            requestGetRoutinesData(idSelectedSession = navArgs.idWorkoutHeader)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        viewModel.sessionsState.observe(viewLifecycleOwner, listObserver)
        listViewModel.routineState.observe(viewLifecycleOwner, emptyObserver)
        listViewModel.loadingState.observe(viewLifecycleOwner, loadingObserver)
        binding.btnDescription.setOnClickListener(View.OnClickListener {
            // The navigate call is skipped when the controller was never set.
            navController?.navigate(R.id.action_self_training_description)
        })
        binding.rvDays.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.rvDays.layoutManager = mLayoutManager
    }

    /**
     * Loading and empty observers watch different LiveData of the same view model: this one shows
     * the spinner, the one below hides it.
     */
    private val loadingObserver = Observer<AssignRoutineListState> {
        when (it) {
            is AssignRoutineListState.FAILURE -> {
                showError(it.errorMsg)
            }
            is AssignRoutineListState.ASSIGN_ROUTINE -> {
            }
            is AssignRoutineListState.LOADING -> {
                if (it.loading) showLoading()
            }
        }
    }

    private val emptyObserver = Observer<AssignRoutineListState> {
        when (it) {
            is AssignRoutineListState.FAILURE -> {
                showError(it.errorMsg)
            }
            is AssignRoutineListState.ASSIGN_ROUTINE -> {
                // An assign-routine state only forces the country shown by the layout; it does not
                // refresh any list.
                binding.country = CountryCode.ES
            }
            is AssignRoutineListState.LOADING -> {
                // Any loading state here hides the spinner, whatever its loading flag says.
                hideLoading()
            }
        }
    }

    private val listObserver = Observer<ObsaLinState> {
        when (it) {
            is ObsaLinState.FAILURE -> {
                hideLoading()
                it.error.also { error ->
                    showError(error)
                }
            }
            is ObsaLinState.CONTENT_LIST -> {
                hideLoading()
                // Content is shown only when the session was recovered and a list exists;
                // otherwise just the spinner is hidden.
                if (it.idSessionRecovered && it.contentList != null) {
                    showRoutineToDo()
                    val contentListAdapter =
                        ObsaLinRoutineContentListAdapter(it.contentList.mainBlock, this)
                    binding.rvContentList.adapter = contentListAdapter
                }
            }
            is ObsaLinState.SUCCESS -> if (it.listRoutineData?.size ?: 0 > FIRST_INDEX) {
                // The switcher advances before the adapter is set, so the adapter lands on the
                // child that follows the one now shown, not on the visible list.
                binding.viewSwitcherList.showNext()
                val presenter = ObsaLinDayAdapter(this)
                (binding.viewSwitcherList.nextView as RecyclerView).adapter = presenter
                presenter.setRoutineList(it.listRoutineData)
            }
            is ObsaLinState.LOADING -> {
            }
        }
    }
}
