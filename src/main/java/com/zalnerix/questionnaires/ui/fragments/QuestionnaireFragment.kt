package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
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

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = QuestionnaireBinding.inflate(layoutInflater)
    binding.textColor = viewModel.settingsRepository.activityColor.getFromResourceKey()
    binding.buttonValue = viewModel.settingsRepository.activityColor.getButtonText()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The selected questionnaire comes from navigation arguments, so it is fixed for the life of
    // this fragment.
    binding.contentForm.tvName.text = args.questionnaireSelected.name
    args.questionnaireSelected.description?.let {
      binding.contentForm.tvDescription.text = it
      // An empty description is hidden just like a null one, so no blank line shows under the
      // name.
      binding.contentForm.tvDescription.isGone = it.isEmpty()
    } ?: run {
      binding.contentForm.tvDescription.isGone = true
    }

    binding.leftButton.setOnClickListener {
      when (viewModel.leftButtonActions.value) {
        is LeftButtonAction.SendQuestionnaireAnswers -> {
          viewModel.onSendFormCheckTapped()
        }
      }
    }

    binding.contentForm.toolbar.toolbarBinding.ibBackIcon.setOnClickListener {
      viewModel.navigateUp()
    }

    binding.contentForm.toolbar.toolbarBinding.tvTitle.setOnClickListener {
      viewModel.navigateUp()
    }

    viewModel.formResult.observe(viewLifecycleOwner, statusObserver)
    viewModel.formCheckResult.observe(viewLifecycleOwner, errorObserver)
    viewModel.sendResult.observe(viewLifecycleOwner, answerObserver)
    // A non-empty completedOn means this questionnaire was already answered; that flag is sent
    // along with the id.
    viewModel.getFormCheckQuestions(args.questionnaireSelected.idQuestionnaire, args.questionnaireSelected.completedOn.isNullOrEmpty().not())
    // Paired with the unregister in onDestroyView; both use the receiver held by the view model.
    context?.registerReceiver(viewModel.receiver.value, QuestionnaireIntentFilters.intentFilter)
  }

  override fun onDestroyView() {
    context?.unregisterReceiver(viewModel.receiver.value)
    viewModel.formResult.removeObserver(statusObserver)
    viewModel.formCheckResult.removeObserver(errorObserver)
    viewModel.sendResult.removeObserver(answerObserver)
    super.onDestroyView()
  }

  private val statusObserver = Observer<QuestionnaireState> { status ->
    when (status) {
      is SingleSelectQuestionnaire -> {
        binding.contentForm.tvDescription.isGone = true
      }

      is QuestionnaireError -> {
        (activity as? QuestionnairesActivity)
          ?.showErrorDialog(
            status.error,
            viewModel.settingsRepository.logo,
            viewModel.settingsRepository.activityColor.getColorInt(requireContext())
          )
      }
    }
  }

  private val errorObserver = Observer<Boolean> {
    // True selects the empty-list text and false the failed-request text.
    val result = if (it) {
      requireContext().getString(R.string.list_empty_text)
    } else {
      requireContext().getString(R.string.list_empty_request_text)
    }

    (activity as? QuestionnairesActivity)
      ?.showErrorDialog(
        result,
        viewModel.settingsRepository.logo,
        viewModel.settingsRepository.activityColor.getColorInt(requireContext())
      )
  }

  /**
   * Expects at least two flags: index 0 selects the published or plain success text, and index 1
   * decides whether confirming leaves the screen. A shorter list throws IndexOutOfBoundsException.
   */
  private val answerObserver = Observer<List<Boolean>> { publishAnswers ->
    (activity as? QuestionnairesActivity)
      ?.showResultDialog(
        message = if (publishAnswers[0]) {
          requireContext().getString(R.string.questionnaire_success_result_publish)
        } else {
          requireContext().getString(R.string.questionnaire_success_result)
        },
        actionResId = R.string.survey_alert_dialog_positive_button,
        darkThemeColor = viewModel.settingsRepository.darkThemeColor,
        onActionClicked = {
          if (publishAnswers[1]) {
            viewModel.navigateUp()
          }
        },
      )
  }

}
