/*
 * Shows one questionnaire, passed in as a navigation argument. Its name and description fill the
 * header, and its form is loaded by ID into a pager. Sending is checked and reported through
 * dialogs of the hosting QuestionnairesActivity. The formResult, formCheckResult and sendResult
 * streams drive the screen, and sendTapped ties a send tap to the next check result. Every dialog
 * goes through a safe cast, so nothing is shown when the host is not a QuestionnairesActivity.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.questionnaires.ui.activities.showErrorDialog
import com.zalnerix.questionnaires.ui.activities.showResultDialog
import questionnaire.ui.FormPageAdapter
import com.proyecto.sportclub.custom.R
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import app.ui.form.QuestionnaireBinding
import filters.QuestionnaireIntentFilters
import app.nav.QuestionnaireFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.viewmodel.QuestionnaireViewModel

class QuestionnaireFragment : Fragment() {

  private val viewModel: QuestionnaireViewModel by viewModel()
  private val args by navArgs<QuestionnaireFragmentArgs>()
  private lateinit var binding: QuestionnaireBinding

  /** A check of the form that the send button asked for (the answers' own checks show nothing). */
  private var sendTapped = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = QuestionnaireBinding.inflate(layoutInflater)
    binding.setTextColor(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
    binding.setButtonValue(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.contentForm.tvNameForm.text = args.questionnaireSelected.name
    // A null description and an empty one both hide the view; only non-empty text shows it.
    args.questionnaireSelected.description?.let {
      binding.contentForm.tvDescriptionForm.text = it
      binding.contentForm.tvDescriptionForm.isGone = it.isEmpty()
    } ?: run {
      binding.contentForm.tvDescriptionForm.isGone = true
    }

    // The flag is set before the call, so a check result delivered during the call still finds it
    // set.
    binding.btnFormLeft.setOnClickListener {
      sendTapped = true
      viewModel.onSendFormCheckTapped()
    }

    // Both the back image and the toolbar caption navigate up.
    binding.contentForm.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
      findNavController().navigateUp()
    }

    binding.contentForm.toolbarComponent.toolbarBinding.captionView.setOnClickListener {
      findNavController().navigateUp()
    }

    viewModel.formResult.observe(viewLifecycleOwner, formObserver)
    viewModel.formCheckResult.observe(viewLifecycleOwner, errorObserver)
    viewModel.sendResult.observe(viewLifecycleOwner, sendResultObserver)
    // A null or empty completedOn passes false as the answered flag; any other value passes true.
    viewModel.getFormCheckQuestions(args.questionnaireSelected.idQuestionnaire, args.questionnaireSelected.completedOn.isNullOrEmpty().not())
    context?.let {
      // Each answer broadcasts to this receiver so that the form is checked again; such checks
      // stay silent unless sendTapped is set.
      ContextCompat.registerReceiver(it, viewModel.receiver, QuestionnaireIntentFilters.intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
  }

  override fun onDestroyView() {
    // This must pair with the registration in onViewCreated, because unregistering a receiver that
    // was never registered throws IllegalArgumentException.
    context?.unregisterReceiver(viewModel.receiver)
    viewModel.formResult.removeObserver(formObserver)
    viewModel.formCheckResult.removeObserver(errorObserver)
    viewModel.sendResult.removeObserver(sendResultObserver)
    super.onDestroyView()
  }

  /** The loaded form fills the pages (answered ones show their answers); one not loaded is told in a dialog. */
  private val formObserver = Observer<FormMapper.CompleteForm?> { form ->
    binding.contentForm.frameLoading.isGone = true
    if (form == null) {
      (activity as? QuestionnairesActivity)?.showErrorDialog(requireContext().getString(R.string.msg_impossible_to_perform_the_action))
      return@Observer
    }
    val color = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
    binding.contentForm.formViewpager.adapter = FormPageAdapter(form, form.isCompleted, color, color)
    TabLayoutMediator(binding.contentForm.pageIndicatorForm, binding.contentForm.formViewpager) { _, _ -> }.attach()
  }

  /**
   * Reports a check result only after a send tap, then clears the flag so that later checks set
   * off by answers show nothing. True picks the list_empty_text message; false or null picks
   * list_empty_request_text. Both are shown in the error dialog.
   */
  private val errorObserver = Observer<Boolean?> {
    if (!sendTapped) return@Observer
    sendTapped = false
    val result = if (it == true) {
      requireContext().getString(R.string.list_empty_text)
    } else {
      requireContext().getString(R.string.list_empty_request_text)
    }

    (activity as? QuestionnairesActivity)?.showErrorDialog(result)
  }

  /** Sent answers are told in a dialog whose button leaves the questionnaire; refused ones in an error dialog. */
  private val sendResultObserver = Observer<Boolean?> { sent ->
    if (sent != true) {
      (activity as? QuestionnairesActivity)?.showErrorDialog(requireContext().getString(R.string.msg_impossible_to_perform_the_action))
      // Null counts as refused, and the success dialog below is skipped.
      return@Observer
    }
    (activity as? QuestionnairesActivity)
      ?.showResultDialog(
        message = requireContext().getString(R.string.questionnaire_success_result),
        actionResId = R.string.survey_alert_dialog_positive_button,
        onActionClicked = {
          findNavController().navigateUp()
        },
      )
  }

}
