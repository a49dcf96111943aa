/*
 * A form that makes the member set a new password. It has two masked fields, and text watchers
 * turn the submit button on and off while the member types. A click checks the format first, then
 * that both entries match, and only then shows the delayed dialog and calls createNewPassword. The
 * passwordChangedEvent closes that dialog and reports a failure, and the navigationEvent routes to
 * the next screen through this fragment's actions. Both observers are bound to the view lifecycle
 * and are also removed in onDestroyView.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.databinding4.AbstractNewPasswordBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent
import app.config.DelayedDialogHelper
import org.koin.android.ext.android.inject
import register.ConfirmPasswordTextWatcher
import register.PasswordTextWatcher
import app.login.viewmodel2.CreateNewPasswordViewModel
import app.login.viewmodel2.createNewPassword
import app.navigation7.NavigationScreen
import java.util.regex.Pattern

class CreateNewPasswordFragment : Fragment() {
    private val viewModel by inject<CreateNewPasswordViewModel>()
    private val passwordChangedObserver = Observer<Boolean?> { onStateChange(it) }
    private val navigationObserver = Observer<NavigationScreen?> { onResetPassword(it) }
    /**
     * Both are set in onViewCreated before any listener or observer that uses them is attached.
     */
    private lateinit var dialogHelper: DelayedDialogHelper
    private lateinit var navController: NavController

    private lateinit var binding: AbstractNewPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AbstractNewPasswordBinding.inflate(
            layoutInflater, container, false
        ).apply {
            primaryValue = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            secondaryValue = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.passwordChangedEvent.removeObserver(passwordChangedObserver)
        viewModel.navigationEvent.removeObserver(navigationObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        dialogHelper = DelayedDialogHelper(childFragmentManager, viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        // Both the password and its repetition are masked.
        binding.formBinding.editText.transformationMethod = PasswordTransformationMethod()
        (binding.formBinding.indicator as TextInputEditText).transformationMethod =
            PasswordTransformationMethod()
        (binding.formBinding.separator as ToolbarComponent).toolbarBinding.imageFirst.setOnClickListener {
            navController.navigateUp()
        }
        (binding.formBinding.bottomBar as HeaderDoubleText).headerDoubleTextBinding.subtitleView.text =
            getString(R.string.txt_you_must)
        (binding.formBinding.bottomBar as HeaderDoubleText).headerDoubleTextBinding.titleView.text =
            getString(R.string.txt_create_new_password)
        // The watchers receive this fragment; checkPasswords and setSubmitEnabled are public so
        // that code outside the fragment can update the button.
        binding.formBinding.editText.addTextChangedListener(PasswordTextWatcher(this))
        (binding.formBinding.indicator as TextInputEditText)
            .addTextChangedListener(ConfirmPasswordTextWatcher(this))
        binding.button.setOnClickListener {
            val password = binding.formBinding.editText.text.toString()
            val repeatLayout = binding.formBinding.container as TextInputLayout
            // 8 to 15 characters with at least one digit and one letter; the format is checked
            // before the two entries are compared.
            if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()) {
                // For example, abc12345 passes the check, while abcdefgh (no digit) and ab12 (only
                // four characters) end up here, and the submit button is turned off.
                binding.formBinding.inputLayout.error = getString(R.string.txt_sign_up_password_explain)
                setSubmitEnabled(false)
            } else if (password != (binding.formBinding.indicator as TextInputEditText).text.toString()) {
                // The mismatch error is shown on the repeat field's layout, not on the first one.
                repeatLayout.error = getString(R.string.txt_passwords_do_not_match)
                setSubmitEnabled(false)
            } else {
                // The repeat field's error is cleared only on this path, right before the dialog
                // shows and the request is sent.
                repeatLayout.error = null
                dialogHelper.showDelayed()
                viewModel.createNewPassword(password)
            }
        }
        viewModel.passwordChangedEvent.observe(viewLifecycleOwner, passwordChangedObserver)
        viewModel.navigationEvent.observe(viewLifecycleOwner, navigationObserver)
    }


    /**
     * LOADING: the answer of the request closes the loading dialog; a refused one is told.
     */
    private fun onStateChange(changed: Boolean?) {
        dialogHelper.dismissDialog()
        // Only an explicit false shows the toast; true and null just close the dialog.
        if (changed == false) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * DATA
     */
    private fun onResetPassword(screen: NavigationScreen?) {
        // Null and screens without an action here, such as CHANGE_PASSWORD, leave the member on
        // this form.
        val action = when (screen) {
            NavigationScreen.TERMS_CONDITION -> R.id.action_createNewPasswordFragment_to_termsConditionsFragment
            NavigationScreen.CONFIG_2FA -> R.id.action_createNewPasswordFragment_to_config_2fa_graph
            NavigationScreen.INDUCTION -> R.id.action_createNewPasswordFragment_to_inductionForm
            NavigationScreen.HOME -> R.id.action_createNewPasswordFragment_to_homeActivity
            else -> return
        }
        // The action must exist on the current destination; otherwise navigate would throw, so
        // nothing happens.
        if (navController.currentDestination?.getAction(action) != null) navController.navigate(action)
        // Once home is opened the login activity is finished, so back does not return to this
        // form.
        if (screen == NavigationScreen.HOME) activity?.finish()
    }

    /** The password can be saved once both fields hold the same text. */
    fun checkPasswords() {
        val password = binding.formBinding.editText.text.toString()
        val repeated = (binding.formBinding.indicator as TextInputEditText).text.toString()
        // For example, two empty fields give false, while abc in both gives true even though abc
        // fails the format; the format is checked only on click.
        setSubmitEnabled(password.isNotEmpty() && password == repeated)
    }

    fun setSubmitEnabled(enable: Boolean) {
        binding.button.isEnabled = enable
    }
}
