package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.MiscUtils
import app.settings.binding.PersonalInformationBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.PersonalData
import java.text.SimpleDateFormat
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
    private val profileObserver = Observer<PersonalData?> { data ->
        binding.loadingFrame.visibility = View.GONE
        if (data == null) return@Observer
        val units = personalInformationViewModel.loadRegionalConfiguration()
        binding.name.setText(data.name.orEmpty())
        binding.lastName.setText(data.lastName.orEmpty())
        binding.email.setText(data.email)
        // The birthdate comes as yyyy-MM-dd'T'HH:mm:ss and shows in the centre's date pattern; a
        // missing or unreadable one leaves the field empty
        val birthdate = runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data.birthdate) }.getOrNull()
        binding.dateOfBirth.setText(birthdate?.let { SimpleDateFormat(units.date).format(it) }.orEmpty())
        // A centre whose centimetre label is "cm" shows its own units; any other, feet and pounds
        // with 2 decimals and trailing zeros stripped, labelled with its metres and kilograms texts
        if (units.centimetersText == "cm") {
            binding.height.setText(MiscUtils.formatDecimal(data.measurements.height, 0) + units.centimetersText)
            binding.weight.setText(MiscUtils.formatDecimal(data.measurements.weight, 1) + units.kilogramsText)
        } else {
            binding.height.setText(MiscUtils.stripTrailingZeros(
                MiscUtils.formatDecimal(MiscUtils.metersToFeet(data.measurements.height), 2)) + units.metersText)
            binding.weight.setText(MiscUtils.stripTrailingZeros(
                MiscUtils.formatDecimal(MiscUtils.kgToPounds(data.measurements.weight), 2)) + units.kilogramsText)
        }
        // Only 0 is a man; any other value shows a woman
        binding.gender.setText(getString(if (data.gender == 0) R.string.txt_male_gender else R.string.txt_female_gender))
    }

    private val errorMessageObserver = Observer<String?> { message ->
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
        personalInformationViewModel.errorMessage.removeObserver(errorMessageObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.toolbarBinding.imageFirst.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        personalInformationViewModel.personalData.observe(viewLifecycleOwner, profileObserver)
        personalInformationViewModel.errorMessage.observe(viewLifecycleOwner, errorMessageObserver)

        // The frame is made visible before the request starts, so a reply that arrives quickly
        // still hides it.
        binding.loadingFrame.visibility = View.VISIBLE
        personalInformationViewModel.getCustomerData()
    }
}
