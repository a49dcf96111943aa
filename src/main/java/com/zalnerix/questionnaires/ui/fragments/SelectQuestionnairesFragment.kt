package com.zalnerix.questionnaires.ui.fragments

import questionnaire.ui.QuestionnaireAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.form.AssistantBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.viewmodel.SelectQuestionnairesViewModel

class SelectQuestionnairesFragment : Fragment() {

  private val viewModel: SelectQuestionnairesViewModel by viewModel()

  /**
   * Nullable because it is created only once the list loads; until then onResume has nothing to
   * refresh.
   */
  private var adapter: QuestionnaireAdapter? = null
  private lateinit var binding: AssistantBinding
  private lateinit var navController: NavController

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = AssistantBinding.inflate(layoutInflater)
    binding.value = viewModel.settingsRepository.activityColor.getFromResourceKey()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    navController = view.findNavController()

    binding.headerAssistant.setOnClickLeftListener {
      viewModel.navigateUp()
    }

    binding.headerAssistant.setOnClickRightListener {
      // The right header action opens the questionnaires screen directly, bypassing the view
      // model.
      navController.navigate(SelectQuestionnairesFragmentDirections.toQuestionnaires())
    }

    val linearLayoutManager = LinearLayoutManager(activity)
    binding.recyclerView.layoutManager = linearLayoutManager
    // A fixed size is declared because item changes do not resize the list view.
    binding.recyclerView.setHasFixedSize(true)

    viewModel.questionnairesState.observe(viewLifecycleOwner, selectionObserver)
    viewModel.requestQuestionnairesList()
  }

  override fun onResume() {
    super.onResume()
    // Refreshes the rows when returning to this screen, for example after a questionnaire was
    // answered elsewhere.
    adapter?.notifyDataSetChanged()
  }

  override fun onDestroyView() {
    viewModel.questionnairesState.removeObserver(selectionObserver)
    super.onDestroyView()
  }

  private val selectionObserver = Observer<QuestionnaireSelectionState> {
    when (it) {
      is QuestionnaireSuccess -> {
        // A new adapter is built on every success state, replacing the previous one along with its
        // data.
        adapter = QuestionnaireAdapter(
          requireContext(),
          viewModel.settingsRepository.logo,
          viewModel.settingsRepository.dateFormat,
          it.result
        ) { selectedQuestionnaire ->
          viewModel.navigateToQuestionnaire(viewModel.membershipSelected, selectedQuestionnaire.idQuestionnaire)
        }

        binding.empty.root.isVisible = it.result.isEmpty()
        binding.loading.isVisible = false
        binding.error.isVisible = false

        binding.recyclerView.adapter = adapter
      }

      is QuestionnaireListError -> {
        binding.loading.isVisible = false
        binding.empty.root.isVisible = false
        binding.error.isVisible = true

        // The back-home action works only when the host activity implements
        // QuestionnairesNavigator; otherwise the tap does nothing.
        needHelp(context, { (activity as? QuestionnairesNavigator)?.backToHome() }, binding)
      }

      is QuestionnaireLoading -> {
        binding.loading.isVisible = true
        binding.empty.root.isVisible = false
        binding.error.isVisible = false
      }

      is BackToHome -> viewModel.backToHome()
    }
  }
}
