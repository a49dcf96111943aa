package app.register.navigation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.config.LocaleHelper
import app.databinding4.AbstractSignUpBinding
import app.login.viewmodel2.EmailValidationError
import app.login.viewmodel2.RegisterViewModel
import app.login.viewmodel2.getCountryCode
import app.login.viewmodel2.getListCenters
import app.login.viewmodel2.validateEmail
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import org.koin.androidx.viewmodel.ext.android.viewModel
import signup2.CentersToRegisterFragment
import signup2.CountryPhoneCodeFragment
import java.util.Locale

/**
 * Sign-up form: name, surname, e-mail, phone with its country code, centre and password. The
 * e-mail is checked with the backend before the steps of the sign-up start.
 */
class RegisterFragment : Fragment() {

    val viewModel: RegisterViewModel by viewModel()

    lateinit var binding: AbstractSignUpBinding
    lateinit var navController: NavController
    var selectedCenter: CentersToRegisterItem? = null

    /** The phone prefix picker reports the chosen dial code back through the listener. */
    private val onCountryCodeClickListener = View.OnClickListener {
        val countryCodeSelector = CountryPhoneCodeFragment()
        countryCodeSelector.onCountryChanged = CountryCodeSelectedListener(this)
        countryCodeSelector.show(childFragmentManager, "COUNTRY_CODE_SELECTOR")
    }

    /**
     * More than one centre opens a picker; a single centre is selected at once and the selector
     * is hidden. A failed or empty list leaves the form hidden with a generic error.
     */
    private val centersObserver = Observer<CentersToRegister?> { data ->
        if (data != null && data.isNotEmpty()) {
            if (data.size > 1) {
                binding.spinnerField.setOnClickListener { showCenterPicker(data) }
            } else {
                binding.spinnerLayout.visibility = View.GONE
                selectedCenter = data[0]
            }
            // The phone prefix of the device's country is proposed from the bundled list.
            viewModel.getCountryCode(
                resources.assets.open("prefix.json"),
                LocaleHelper.getCountryCode(requireContext())
            )
            binding.loadingFrame.visibility = View.GONE
            binding.contentFrame.visibility = View.VISIBLE
        } else {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            binding.loadingFrame.visibility = View.GONE
        }
    }

    private val countryObserver = Observer<CountryPhoneCode?> { country ->
        country?.let { binding.countryCodeField.setText(it.codeDial) }
    }

    /**
     * The e-mail check's answer: the loading frame is hidden and the button restored before
     * branching, so every outcome leaves the form usable again.
     */
    private val emailObserver = Observer<EmailValidationError?> { result ->
        binding.loadingFrame.visibility = View.GONE
        binding.button.visibility = View.VISIBLE
        when (result) {
            EmailValidationError.EMAIL_VALIDATE -> selectedCenter?.let { goToSteps(it) }
            EmailValidationError.EMAIL_IN_USED ->
                binding.emailLayout.error = getString(R.string.txt_email_in_use)
            else -> Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            updateSubmitButton()
        }
    }

    /**
     * Every field is checked and shows its own error; the request is sent only when all checks
     * pass and a centre is chosen.
     */
    private val onSubmitClickListener = View.OnClickListener {
        val email = binding.emailField.text.toString()
        val nif = binding.nifField.text.toString()
        var valid = !Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-.]+[.][a-zA-Z0-9-.]{2,}").find(email)?.value.isNullOrEmpty()
        binding.emailLayout.error = if (valid) null else getString(R.string.error_email)
        // The password is checked unless the club signs in with magic links only: 8 to 15
        // characters with at least one digit and one letter.
        if (!java.lang.Boolean.parseBoolean(getString(R.string.only_magic_link))) {
            val password = binding.passwordField.text.toString()
            if (!Regex("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matches(password)) {
                binding.passwordLayout.error = getString(R.string.txt_format_password_not_valid)
                valid = false
            } else {
                binding.passwordLayout.error = null
            }
        }
        binding.spinnerLayout.error =
            if (selectedCenter == null) getString(R.string.txt_must_center_selected) else null
        // An empty optional NIF counts as valid.
        val nifValid = !(nif.isNotEmpty() || java.lang.Boolean.parseBoolean(getString(R.string.isNifRequired))) ||
            !Regex("^[A-Za-z0-9\\-\\s]+$").find(nif)?.value.isNullOrEmpty()
        if (!nifValid) {
            binding.nifLayout.error = getString(R.string.txt_input_characters_not_allowed_in_nif)
            valid = false
        } else {
            binding.nifLayout.error = null
        }
        val center = selectedCenter
        if (valid && center != null) {
            binding.button.visibility = View.GONE
            binding.loadingFrame.visibility = View.VISIBLE
            viewModel.validateEmail(email, center.publicToken)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AbstractSignUpBinding.inflate(layoutInflater, container, false)
        binding.setPrimaryValue(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setSecondaryValue(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        binding.setNifRequired(java.lang.Boolean.parseBoolean(getString(R.string.isNifRequired)))
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.centers.removeObserver(centersObserver)
        viewModel.validationState.removeObserver(emailObserver)
        viewModel.selectedCountry.removeObserver(countryObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        viewModel.centers.observe(viewLifecycleOwner, centersObserver)
        viewModel.validationState.observe(viewLifecycleOwner, emailObserver)
        viewModel.selectedCountry.observe(viewLifecycleOwner, countryObserver)
        binding.passwordField.transformationMethod = PasswordTransformationMethod()
        binding.nameField.addTextChangedListener(textWatcher)
        binding.lastNameField.addTextChangedListener(textWatcher)
        // Hidden fields get no watcher, so typing can never happen in a field that isn't shown.
        if (java.lang.Boolean.parseBoolean(getString(R.string.complete_register))) {
            binding.directionLayout.visibility = View.VISIBLE
            binding.directionField.addTextChangedListener(textWatcher)
            binding.nifLayout.visibility = View.VISIBLE
            binding.nifField.addTextChangedListener(textWatcher)
        }
        if (!java.lang.Boolean.parseBoolean(getString(R.string.only_magic_link))) {
            binding.passwordLayout.visibility = View.VISIBLE
            binding.descriptionView.visibility = View.VISIBLE
            binding.passwordField.addTextChangedListener(textWatcher)
        }
        binding.phoneField.addTextChangedListener(textWatcher)
        binding.emailField.addTextChangedListener(textWatcher)

        binding.button.setOnClickListener(onSubmitClickListener)
        binding.countryCodeField.setOnClickListener(onCountryCodeClickListener)
        // The centres are requested only after the observer is attached, so the result reaches it.
        viewModel.getListCenters()
    }

    /** The centre picker gets its own copy of the list and reports the pick to this form. */
    private fun showCenterPicker(centers: CentersToRegister) {
        val picker = CentersToRegisterFragment()
        picker.centers.addAll(centers)
        picker.listener = CenterPickedListener(this)
        picker.show(childFragmentManager, "SIGN_UP_SELECTOR_CENTER")
    }

    /** The form's data and the chosen centre go on to the steps of the sign-up. */
    private fun goToSteps(center: CentersToRegisterItem) {
        val phoneNumber = String.format(
            "%s %s",
            binding.countryCodeField.text.toString(),
            binding.phoneField.text.toString(),
        )
        val registerData = RegisterData(
            email = binding.emailField.text.toString(),
            language = languageCode(),
            name = binding.nameField.text.toString(),
            lastName = binding.lastNameField.text.toString(),
            nid = binding.nifField.text.toString(),
            address = binding.directionField.text.toString(),
            phoneNumber = phoneNumber,
            password = binding.passwordField.text.toString(),
        )
        val centerInfo = CenterRegisterInfo(
            centerId = center.id,
            centerName = center.name,
            publicToken = center.publicToken,
            publicLOPDUrl = center.publicLOPDUrl,
            isActiveCentimeters = center.regionalConfiguration.centimetersText != "cm",
            isActiveBiometricsLOPD = center.isActiveBiometricsLOPD,
            publicBiometricsLOPDUrl = center.publicBiometricsLOPDUrl,
        )
        // A second answer after leaving the screen finds no action and does nothing.
        if (navController.currentDestination?.getAction(R.id.action_to_steps_sign_up) != null) {
            navController.navigate(ActionToStepsSignUp(registerData, centerInfo))
        }
    }

    /** Numeric language code expected by the registration API. */
    private fun languageCode(): Int {
        val locale = Locale.getDefault()
        return when (locale.language) {
            "pt" -> if (locale.country.lowercase(locale) == "br") 7 else 5
            "it" -> 9
            "gl" -> 10
            "fr" -> 4
            "eu" -> 8
            "es" -> 1
            "en" -> if (locale.country.lowercase(locale) == "au") 11 else 2
            "de" -> 3
            "ca" -> 6
            else -> 1
        }
    }

    /**
     * The password counts only when magic link is off. Phone, NIF and address never gate the
     * button. The server-side check decides on those.
     */
    fun updateSubmitButton() {
        binding.button.isEnabled =
            binding.nameField.text.toString().isNotEmpty() &&
                binding.lastNameField.text.toString().isNotEmpty() &&
                binding.emailField.text.toString().isNotEmpty() &&
                (java.lang.Boolean.parseBoolean(getString(R.string.only_magic_link)) ||
                    binding.passwordField.text.toString().isNotEmpty()) &&
                selectedCenter != null
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
