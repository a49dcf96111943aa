package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.settings.binding.PersonalInformationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.PersonalInformationSettingsViewModel

/**
 * Shows a loading frame until the customer data request posts any view state, and shows view
 * events as toasts.
 */
class PersonalInformationSettingsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // region Dependencies

    private val personalInformationViewModel: PersonalInformationSettingsViewModel by viewModel()

    // endregion

    // region Variables

    private lateinit var binding: PersonalInformationBinding

    /**
     * Any emission, null included, ends the loading state; the value itself is not read here.
     */
    private val profileObserver = Observer<Any?> {
        binding.loadingFrame.visibility = View.GONE
    }

    private val evensObserver = Observer<String> { message ->
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalInformationBinding.inflate(inflater)
        binding.position = personalInformationViewModel.position.value
        return binding.root
    }

    override fun onDestroyView() {
        personalInformationViewModel.viewState.removeObserver(profileObserver)
        personalInformationViewModel.viewEvents.removeObserver(evensObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.toolbarBinding.toolbarBackButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        personalInformationViewModel.viewState.observe(viewLifecycleOwner, profileObserver)
        personalInformationViewModel.viewEvents.observe(viewLifecycleOwner, evensObserver)

        // The frame is made visible before the request starts, so a reply that arrives quickly
        // still hides it.
        binding.loadingFrame.visibility = View.VISIBLE
        personalInformationViewModel.getCustomerData()
    }
}
