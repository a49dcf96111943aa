/*
 * Lists the member's questionnaires and opens one on tap. The list is requested once the view
 * exists. Each questionnairesState result builds a new adapter, toggles the empty view and hides
 * the loading indicator. A tap navigates with the chosen item as the questionnaireSelected
 * argument, which QuestionnaireFragment reads.
 */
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
import androidx.core.os.bundleOf
import app.ui.form.FragmentSelectQuestionnairesBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.viewmodel.SelectQuestionnairesViewModel

class SelectQuestionnairesFragment : Fragment() {

  private val viewModel: SelectQuestionnairesViewModel by viewModel()

  /**
   * Null until the first result arrives, and onResume does nothing while it is null.
   */
  private var adapter: QuestionnaireAdapter? = null
  private lateinit var binding: FragmentSelectQuestionnairesBinding
  private lateinit var navController: NavController

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentSelectQuestionnairesBinding.inflate(layoutInflater)
    binding.value = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    navController = view.findNavController()

    binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
      // The toolbar's back image finishes the whole activity instead of navigating up.
      requireActivity().finish()
    }

    val linearLayoutManager = LinearLayoutManager(activity)
    binding.recyclerView.layoutManager = linearLayoutManager
    binding.recyclerView.setHasFixedSize(true)

    viewModel.questionnairesState.observe(viewLifecycleOwner, selectionObserver)
    viewModel.requestQuestionnairesList()
  }

  override fun onResume() {
    super.onResume()
    // Redraws the rows from the adapter's current data when the screen returns; the list is not
    // requested again here.
    adapter?.notifyDataSetChanged()
  }

  override fun onDestroyView() {
    viewModel.questionnairesState.removeObserver(selectionObserver)
    super.onDestroyView()
  }

  /** The member's questionnaires (none when they could not be loaded); a row opens its questionnaire. */
  private val selectionObserver = Observer<StateQuestionnaire?> {
    // A null result is shown as an empty list, so the empty view appears.
    val result = it ?: StateQuestionnaire()
    // A new adapter is built on every result, replacing the previous one along with its data.
    adapter = QuestionnaireAdapter(result, { position, _ ->
      navController.navigate(R.id.to_questionnaire, bundleOf("questionnaireSelected" to result[position]))
    }, viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())

    binding.empty.root.isVisible = result.isEmpty()
    binding.loading.isVisible = false

    binding.recyclerView.adapter = adapter
  }
}
