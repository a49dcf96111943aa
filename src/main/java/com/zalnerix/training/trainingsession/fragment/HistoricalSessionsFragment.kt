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
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows past sessions for the workout header and exercise passed in the navigation arguments.
 */
class HistoricalSessionsFragment : Fragment() {

    private var navController: NavController? = null
    private lateinit var binding: FragmentHistoricalSessionsBinding
    private val viewModelLazy by viewModel<HistoricalSessionsViewModel>()
    private val argsLazy: NavArgsLazy<HistoricalSessionsFragmentArgs> = navArgs()

    /**
     * Observing keeps the LiveData active while the view exists. The emitted value is not used
     * here.
     */
    private val observer = Observer<Unit?> {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoricalSessionsBinding.inflate(layoutInflater)
        binding.setPosition(getViewModel().appRepository.colors.primaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        getViewModel().historicalSessions.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This is the view's controller, so it is valid only while the view exists. Back
        // navigation uses it through a safe call.
        navController = view.findNavController()

        binding.toolbar.toolbarBinding.btnBack.setOnClickListener {
            navController?.popBackStack()
        }

        binding.toolbar.title = getString(R.string.txt_historical)

        getViewModel().historicalSessions.observe(viewLifecycleOwner, observer)

        // Loading runs on every view creation, including returns from the back stack, so sessions
        // are fetched again each time.
        getViewModel().loadSessions(
            idWorkoutHeader = getArgs().exerciseInfo.idWorkoutHeader,
            idExercise = getArgs().exerciseInfo.idExercise
        )
    }

    private fun getArgs(): HistoricalSessionsFragmentArgs {
        return argsLazy.value
    }

    private fun getViewModel(): HistoricalSessionsViewModel {
        return viewModelLazy
    }
}
