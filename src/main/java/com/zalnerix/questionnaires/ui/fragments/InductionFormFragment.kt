/*
 * Runs the induction survey. The form is loaded through the view model and shown page by page. The
 * send button is enabled once the form checks as complete, and a successful send leads to the
 * member's onboarding tasks, which route to the induction assistant or home. Four view-model
 * streams drive the screen: formResult, formCheckResult, sendResult and assistantActions. The
 * observers are kept as fields so that onDestroyView removes the same instances it added, and the
 * answer receiver is registered and unregistered within the same view lifecycle.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.home.HomeActivity
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import com.zalnerix.inductionassistant.ui.activities.InductionAssistantActivity
import app.ui.form.InductionFormBinding
import filters.QuestionnaireIntentFilters
import org.koin.android.ext.android.inject
import questionnaire.ui.FormPageAdapter
import questionnaire.viewmodel.InductionFormViewModel

class InductionFormFragment : Fragment() {

    private lateinit var binding: InductionFormBinding
    private lateinit var navController: NavController
    /**
     * Resolved directly from Koin with inject, not through the viewModel delegate the other
     * fragments use, so its lifetime follows the Koin definition.
     */
    private val viewModel: InductionFormViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, not per view, so coming back from the back stack with a new view
        // does not log again.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_InductionSurvey", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = InductionFormBinding.inflate(layoutInflater)

        binding.setTextColor(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setButtonValue(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            backToHome()
        }

        // The header is nullable in the binding, so these titles are set only when the layout
        // includes it.
        binding.headerInductionForm?.titleView?.text = getString(R.string.txt_welcome)
        binding.headerInductionForm?.subtitleView?.text = getString(R.string.txt_lets_start)

        binding.btnInduction.setOnClickListener {
            // This overlay is hidden by completionObserver when the check finds the form
            // incomplete, or by sendResultObserver when a send result arrives.
            binding.layoutLoading.visibility = View.VISIBLE
            viewModel.onStartFormChecker()
        }

        // Tapping the header runs the same check without showing the loading overlay.
        binding.header.setOnClickListener {
            viewModel.onStartFormChecker()
        }

        viewModel.formResult.observe(viewLifecycleOwner, formObserver)
        viewModel.formCheckResult.observe(viewLifecycleOwner, completionObserver)
        viewModel.sendResult.observe(viewLifecycleOwner, sendResultObserver)
        viewModel.assistantActions.observe(viewLifecycleOwner, navigationObserver)

        // Shown until formResult arrives; formObserver hides it whether or not the form loaded.
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.start()

        // Registered per view and unregistered in onDestroyView: each answer broadcasts so that the
        // form is checked again.
        context?.let {
            ContextCompat.registerReceiver(
                it, viewModel.receiver, QuestionnaireIntentFilters.intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onDestroyView() {
        // This must pair with the registration in onViewCreated, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        context?.unregisterReceiver(viewModel.receiver)

        viewModel.formResult.removeObserver(formObserver)
        viewModel.formCheckResult.removeObserver(completionObserver)
        viewModel.sendResult.removeObserver(sendResultObserver)
        viewModel.assistantActions.removeObserver(navigationObserver)

        super.onDestroyView()
    }

    /** The loaded form fills the pages; a form that could not be loaded is told in a toast. */
    private val formObserver = Observer<FormMapper.CompleteForm?> { form ->
        binding.layoutLoading.visibility = View.GONE
        // On a null form the pager is left without an adapter and only the toast is shown.
        if (form == null) {
            Toast.makeText(requireContext(), getString(R.string.msg_impossible_to_perform_the_action), Toast.LENGTH_LONG).show()
            return@Observer
        }
        val color = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        // The same primary colour fills both colour parameters, and isCompleted tells the adapter
        // whether the form was already answered.
        binding.inductionViewpager.adapter = FormPageAdapter(form, form.isCompleted, color, color)
        // The tab callback is empty, so the tabs carry no text and the tab layout works as a page
        // indicator with one tab per page.
        TabLayoutMediator(binding.pageIndicatorInductionForm, binding.inductionViewpager) { _, _ -> }.attach()
    }

    /** The send button is on only while every question has an answer. */
    private val completionObserver = Observer<Boolean> { complete ->
        binding.btnInduction.isEnabled = complete
        // A complete form leaves the overlay as it is, so an overlay shown by the send button
        // stays up until sendResultObserver hides it.
        if (!complete) binding.layoutLoading.visibility = View.GONE
    }

    /** A sent form leads on to the member's onboarding tasks; a refused one stays, told in a toast. */
    private val sendResultObserver = Observer<Boolean?> { sent ->
        binding.layoutLoading.visibility = View.GONE
        // A null result counts as not sent.
        if (sent == true) {
            // The tasks come back through assistantActions and are handled by navigationObserver.
            viewModel.requestAssistantActions()
        } else {
            Toast.makeText(requireContext(), getString(R.string.txt_induction_form_not_sent), Toast.LENGTH_LONG).show()
        }
    }

    /** The induction assistant with the member's tasks, home when there are none. */
    private val navigationObserver = Observer<OnBoardingTaskList?> { tasks ->
        if (tasks.isNullOrEmpty()) {
            backToHome()
        } else {
            // The tasks are copied into an ArrayList for the config data, and openHomeActivity is
            // set to true.
            startActivity(
                Intent(requireContext(), InductionAssistantActivity::class.java)
                    .putExtra("inductionConfigData", InductionAssistantConfigData(openHomeActivity = true, onBookingActionList = ArrayList(tasks)))
            )
            // Finishing removes this screen, so going back from the assistant does not return to
            // the form.
            requireActivity().finish()
        }
    }

    /**
     * Used both by the toolbar's back image and when there are no tasks; this activity is finished
     * so that back from home does not reopen it.
     */
    private fun backToHome() {
        startActivity(Intent(requireContext(), HomeActivity::class.java))
        requireActivity().finish()
    }
}
