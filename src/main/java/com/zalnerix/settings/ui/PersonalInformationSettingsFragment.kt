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
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.PersonalDataSettings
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
     * Any emission ends the loading state and fills the form with the member's data.
     */
    private val profileObserver = Observer<PersonalDataSettings?> { data ->
        binding.loadingFrame.visibility = View.GONE
        if (data == null) return@Observer
        binding.name.setText(data.name.orEmpty())
        binding.lastName.setText(data.lastName.orEmpty())
        binding.dateOfBirth.setText(data.birthdate)
        binding.height.setText(
            "${data.height} ${personalInformationViewModel.loadRegionalConfiguration().centimetersText}"
        )
        // 1 male, 2 female
        binding.gender.setText(
            getString(if (data.gender == 1) R.string.txt_gender_male else R.string.txt_gender_female)
        )
    }

    private val evensObserver = Observer<String?> { message ->
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalInformationBinding.inflate(inflater)
        binding.setPosition(View.GONE)
        return binding.root
    }

    override fun onDestroyView() {
        personalInformationViewModel.personalData.removeObserver(profileObserver)
        personalInformationViewModel.errorMessage.removeObserver(evensObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.toolbarBinding.imageFirst.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        personalInformationViewModel.personalData.observe(viewLifecycleOwner, profileObserver)
        personalInformationViewModel.errorMessage.observe(viewLifecycleOwner, evensObserver)

        // The frame is made visible before the request starts, so a reply that arrives quickly
        // still hides it.
        binding.loadingFrame.visibility = View.VISIBLE
        personalInformationViewModel.getCustomerData()
    }
}
