package com.zalnerix.settings.ui

import app.language.LanguageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.settings.binding.LanguageListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.ChangeLanguageViewModel

/**
 * Language picker; the list is fetched without cache each time the view is created.
 */
class ChangeLanguageFragment : Fragment() {

    private lateinit var binding: LanguageListBinding
    private val viewModel: ChangeLanguageViewModel by viewModel()
    private lateinit var languageAdapter: LanguageAdapter
    private lateinit var toolbarPosition: NavController

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LanguageListBinding.inflate(layoutInflater).apply {
            selectedIndex = viewModel.settingsRepository.localColors.getCurrentColor()
            secondaryIndex = viewModel.settingsRepository.localColors.getSecondaryColor()
        }
        return binding.root

    }

    override fun onDestroyView() {
        // Each removal must pair a LiveData with the observer instance given to it in
        // onViewCreated, or the observer remains registered.
        viewModel.errorMessageState.removeObserver(loadingObserver)
        viewModel.languageListState.removeObserver(errorObserver)

        viewModel.hasChangesState.removeObserver(successObserver)
        viewModel.saveResultState.removeObserver(languageObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.tvTitle.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.saveButton.setOnClickListener {

        }
        viewModel.errorMessageState.observe(viewLifecycleOwner, loadingObserver)
        viewModel.languageListState.observe(viewLifecycleOwner, errorObserver)
        viewModel.hasChangesState.observe(viewLifecycleOwner, successObserver)
        viewModel.saveResultState.observe(viewLifecycleOwner, languageObserver)
        // The NavController is looked up from the created view, so it is only valid after
        // onViewCreated.
        toolbarPosition = view.findNavController()
        // The loading frame is shown before the fetch starts; the request is issued only after all
        // observers are attached so no result is missed.
        binding.loadingFrame.visibility = View.VISIBLE
        viewModel.getNoCachedUseCase(Unit)
    }

    private val loadingObserver = Observer<Boolean> {}
    private val errorObserver = Observer<String> {}
    private val successObserver = Observer<Boolean> {}
    private val languageObserver = Observer<String> {}
}
