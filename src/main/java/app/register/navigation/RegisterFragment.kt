package app.register.navigation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import app.databinding4.AbstractSignUpBinding
import app.login.viewmodel2.CentersCoroutineResult
import app.login.viewmodel2.RegisterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-up form: validation messages come from the view model, and the submit button stays disabled
 * until the required fields and a center are filled in.
 */
class RegisterFragment : Fragment() {

    private val viewModel: RegisterViewModel by viewModel()
    private val getViewModel get() = viewModel

    lateinit var binding: AbstractSignUpBinding
    lateinit var navController: NavController
    var selectedCenter: CentersToRegisterItem? = null

    private val onConfirmClickListener = View.OnClickListener {
        CountryCodePicker(CountryCodeSelectedListener(this)).show(childFragmentManager, null)
    }

    private val resultObserver = Observer<Boolean?> {
    }

    /**
     * A null result shows a generic center error. An Error result shows a dialog and then leaves
     * the screen, because sign-up can't go on without a center.
     */
    private val dataObserver = Observer<CentersCoroutineResult?> { result ->
        result?.let {
            when (it) {
                is CoroutineResult.Error -> {
                    context?.let { context ->
                        MessageUtils.showError(
                            context,
                            getString(R.string.center_message),
                            getString(R.string.understood)
                        ) {
                            this.navController.popBackStack()
                        }
                    }
                }

                is CoroutineResult.Success -> {
                    // The center list opens as soon as it loads. The picked center comes back
                    // through CenterPickedListener.
                    CenterPicker(it.data,
                        CenterPickedListener(this),
                        false
                    ).show(childFragmentManager, null)
                }
            }

        } ?: run {
            context?.let { context ->
                MessageUtils.showError(context, getString(R.string.center_message))
            }
        }
    }

    /**
     * All validation messages are cleared first, so a field fixed since the last attempt no longer
     * shows a stale error. Then only the fields named in the list get a message.
     */
    private val errorObserver = Observer<List<FieldValue>?> { resultList ->
        resultList?.let { result ->
            binding.validationEmail = null
            binding.validationPassword = null
            binding.validationPhone = null
            binding.validationName = null
            binding.validationLastname = null
            binding.validationNif = null
            binding.validationDirection = null
            binding.validationCountryCode = null
            result.forEach {
                when (it.field) {
                    SignUpFieldsEnum.EMAIL -> binding.validationEmail = it.message
                    SignUpFieldsEnum.PASSWORD -> binding.validationPassword = it.message
                    SignUpFieldsEnum.PHONE -> binding.validationPhone = it.message
                    SignUpFieldsEnum.NAME -> binding.validationName = it.message
                    SignUpFieldsEnum.LASTNAME -> binding.validationLastname = it.message
                    SignUpFieldsEnum.NIF -> binding.validationNif = it.message
                    SignUpFieldsEnum.DIRECTION -> binding.validationDirection = it.message
                    SignUpFieldsEnum.PHONE_CODE -> binding.validationCountryCode = it.message
                }
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // The button state is recomputed after every edit, on every watched field.
        override fun afterTextChanged(editable: Editable?) {
            updateSubmitButton()
        }
    }
    private val onSubmitClickListener = View.OnClickListener { _ ->
        binding.run {
            val name = nameField.text.toString()
            val lastName = lastNameField.text.toString()
            val direction = directionField.text.toString()
            val phone = phoneField.text.toString()
            val email = emailField.text.toString()
            val nif = nifField.text.toString()
            val countryCode = countryCodeField.text.toString()
            var centerId: Int? = null

            // The center is optional here. A null id goes on to the view model's check rather than
            // being blocked.
            selectedCenter?.let { centerId = it.id }

            // When only_magic_link is "true" no password is sent. parseBoolean treats any other
            // text as false, so the password is kept.
            val password = passwordField.text.toString().takeIf {
                !java.lang.Boolean.parseBoolean(
                    getString(R.string.only_magic_link)
                )
            }

            getViewModel.checkEmptinessAndFormat(
                SignUpData(
                    email = email,
                    phone = phone.takeIf {
                        binding.primaryValue == FieldValue.PHONE
                    },
                    countryCode = countryCode,
                    firstName = name,
                    lastName = lastName,

                    fullAddress = direction.takeIf {
                        java.lang.Boolean.parseBoolean(getString(R.string.complete_register))
                    },
                    password = password,
                    taxIdentifierNumber = nif.takeIf {
                        java.lang.Boolean.parseBoolean(getString(R.string.complete_register))
                    },
                    centerId = centerId
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AbstractSignUpBinding.inflate(layoutInflater, container, false)
        // The primary and secondary values must be set before the layout binds, because submit
        // reads primaryValue.
        binding.primaryValue = getViewModel.configuration.signUpFields.getPrimaryValue()
        binding.secondaryValue = getViewModel.configuration.signUpFields.getSecondaryValue()
        binding.isNifRequired = java.lang.Boolean.parseBoolean(
            getString(R.string.isNifRequired)
        )
        return binding.root
    }

    /**
     * The observers are removed on top of the lifecycle-bound removal. The same observer instances
     * are reused if the view is created again.
     */
    override fun onDestroyView() {
        getViewModel.centers.removeObserver(dataObserver)
        getViewModel.validationState.removeObserver(errorObserver)
        getViewModel.selectedCountry.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        getViewModel.centers.observe(viewLifecycleOwner, dataObserver)
        getViewModel.validationState.observe(viewLifecycleOwner, errorObserver)
        getViewModel.selectedCountry.observe(viewLifecycleOwner, resultObserver)
        val passwordTransformationMethod = PasswordTransformationMethod()
        binding.passwordField.transformationMethod = passwordTransformationMethod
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
        binding.countryCodeField.setOnClickListener(onConfirmClickListener)
        // The centers are requested only after dataObserver is attached, so the result is
        // delivered to it.
        getViewModel.centersCall()
    }

    /**
     * The password counts only when magic link is off. Phone, NIF and address never gate the
     * button. The server-side check decides on those.
     */
    fun updateSubmitButton() {
        binding.run {
            button.isEnabled =
                nameField.text.toString().isNotEmpty() &&
                        lastNameField.text.toString().isNotEmpty() &&
                        emailField.text.toString().isNotEmpty() &&
                        (
                                java.lang.Boolean.parseBoolean(
                                    getString(R.string.only_magic_link)
                                ) || passwordField.text.toString().isNotEmpty()
                                ) &&
                        selectedCenter != null
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
