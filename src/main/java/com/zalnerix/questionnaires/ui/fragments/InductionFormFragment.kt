package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import app.ui.form.InductionFormBinding
import filters.QuestionnaireIntentFilters
import org.koin.android.ext.android.inject
import questionnaire.viewmodel.InductionFormViewModel

class InductionFormFragment : Fragment() {

    private lateinit var binding: InductionFormBinding
    private lateinit var navController: NavController
    private val viewModel: InductionFormViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not per view recreation, so returning from the back
        // stack does not count another view.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_InductionSurvey", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the returned root is attached to the container by the fragment
        // itself.
        binding = InductionFormBinding.inflate(layoutInflater)

        binding.textColor = viewModel.settingsRepository.activityColor.getFromResourceKey()
        binding.buttonValue = viewModel.settingsRepository.activityColor.getButtonText()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.toolbar.toolbarBinding.ibBackIcon.setOnClickListener {
            viewModel.navigateTo(InductionAssistantAction.NavigateToHome)
        }

        binding.header.tvTitle.text = getString(R.string.txt_welcome)
        binding.header.tvSubtitle.text = getString(R.string.txt_lets_start)

        binding.button.setOnClickListener {
            viewModel.onStartFormChecker()
        }

        binding.title.setOnClickListener {
            viewModel.onStartFormChecker()
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // without the explicit removal below.
        viewModel.formResult.observe(viewLifecycleOwner, errorObserver)
        viewModel.formCheckResult.observe(viewLifecycleOwner, completionObserver)
        viewModel.sendResult.observe(viewLifecycleOwner, loadingObserver)
        viewModel.assistantActions.observe(viewLifecycleOwner, navigationObserver)

        // Called after the observers are attached, so the first results it publishes reach this
        // view.
        viewModel.start()

        // Registered per view and unregistered in onDestroyView; if the context is null here, the
        // unregister call must also be skipped, or it throws for an unknown receiver.
        context?.registerReceiver(viewModel.receiver.value, QuestionnaireIntentFilters.intentFilter)
    }

    override fun onDestroyView() {
        // Must match the register in onViewCreated; the receiver comes from the shared view model,
        // so every view instance registers the same object.
        context?.unregisterReceiver(viewModel.receiver.value)

        viewModel.formResult.removeObserver(errorObserver)
        viewModel.formCheckResult.removeObserver(completionObserver)
        viewModel.sendResult.removeObserver(loadingObserver)
        viewModel.assistantActions.removeObserver(navigationObserver)

        super.onDestroyView()
    }

    private val errorObserver = Observer<FormResult> {
        when (it) {
            is FormError -> {
                Toast.makeText(requireContext(), it.error, Toast.LENGTH_LONG).show()
            }
        }
    }

    private val completionObserver = Observer<FormResult> {
        when (it) {
            is FormChecked -> {
                // A checked form only asks the view model to navigate; the navigation observer
                // below ignores NavigateToRecommendations, so this fragment does not move by
                // itself.
                viewModel.navigateTo(InductionAssistantAction.NavigateToRecommendations)
            }
        }
    }

    private val loadingObserver = Observer<Boolean> { isDataLoading ->
        binding.progress.visibility = if (isDataLoading) View.VISIBLE else View.GONE
        // The content background switches drawable level so it looks disabled while data is
        // loading.
        binding.content.background.level = if (isDataLoading) {
            DrawableLevels.DISABLE.level
        } else {
            DrawableLevels.ENABLE.level
        }
    }

    private val navigationObserver = Observer<InductionAssistantAction?> {
        it?.let {
            when (it) {
                is InductionAssistantAction.NavigateToHome -> {
                    viewModel.backToHome()
                }

                is InductionAssistantAction.NavigateToRecommendations -> Unit
            }
        }
    }
}
