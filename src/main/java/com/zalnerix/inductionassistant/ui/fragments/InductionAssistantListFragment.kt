package com.zalnerix.inductionassistant.ui.fragments

import app.adapters.OnBoardingTaskAdapter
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import databinding.FragmentInductionAssistantListBinding
import induction.InductionAssistantListFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.induction.InductionAssistantListViewModel

/**
 * Shows the onboarding tasks, taken from the arguments or requested through the view model.
 */
class InductionAssistantListFragment : Fragment() {

    private val viewModel: InductionAssistantListViewModel by viewModel()

    private lateinit var navController: NavController
    private lateinit var binding: FragmentInductionAssistantListBinding

    private val args: InductionAssistantListFragmentArgs by navArgs()

    /**
     * Null task arrays are ignored, so the list keeps whatever was bound last.
     */
    private val taskListObserver = Observer<Array<OnBoardingTask>?> {
        it?.let { tasks -> bindsTasks(tasks) }
    }

    /**
     * Any emission of the completion value pops this screen; the number itself is not read.
     */
    private val errorObserver = Observer<Int> {
        navController.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        firebaseAnalytics.logEvent("View_InductionTaskList", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentInductionAssistantListBinding.inflate(layoutInflater)
        // Colours come from the theme before the view is returned so the bound layout uses them
        // from the first draw.
        binding.textColor = viewModel.settingsRepository.theme.toolbarTextColor()
        binding.buttonColor = viewModel.settingsRepository.theme.primaryColor()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the observers and adapter are created, since both use the nav controller.
        navController = view.findNavController()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)

        binding.headerAssistant.setOnClickLeftListener {
            navController.popBackStack()
        }

        binding.actionButton.setOnClickListener {
            viewModel.nextButtonClicked()
        }

        binding.titleView.setOnClickListener {
            // Observing again with the same observer and owner is allowed by LiveData and adds no
            // second subscription.
            viewModel.completionPercentage.observe(viewLifecycleOwner, errorObserver)
            viewModel.doCompleteOnBoardingAction()
        }

        viewModel.onBoardingTasks.observe(viewLifecycleOwner, taskListObserver)
        viewModel.completionPercentage.observe(viewLifecycleOwner, errorObserver)

        // Tasks passed in the arguments are shown directly, otherwise they are requested
        args.onBoardingTaskList?.takeIf { it.isNotEmpty() }
            ?.let {
                bindsTasks(it)
                // When tasks come from the arguments no request runs, so the progress view is
                // hidden here and the content faded in.
                binding.progressLayout.visibility = View.GONE
                binding.layoutContent
                    .startAnimation(
                        AnimationUtils.loadAnimation(binding.layoutContent.context, R.anim.anim_fade_in)
                    )
                binding.layoutContent.visibility = View.VISIBLE
            }
            ?: viewModel.requestInductionAssistantActions()
    }

    override fun onDestroyView() {
        // Both observers are fields shared across view recreations, so they are removed explicitly
        // with the view.
        viewModel.onBoardingTasks.removeObserver(taskListObserver)
        viewModel.completionPercentage.removeObserver(errorObserver)
        super.onDestroyView()
    }

    private fun bindsTasks(tasks: Array<OnBoardingTask>) {
        // User and profile data are read each time tasks are bound, so a rebind picks up current
        // settings.
        val rgpdCheckedDate = viewModel.settingsRepository.getUserData().date
        val profileInformation = viewModel.settingsRepository.getProfileInformation()
        val adapter = OnBoardingTaskAdapter(
            taskList = tasks,
            navController = navController,
            rgpdCheckedDate = rgpdCheckedDate,
            profileInformation = profileInformation,
            textColor = binding.textColor
        )
        binding.recyclerView.adapter = adapter
    }
}
