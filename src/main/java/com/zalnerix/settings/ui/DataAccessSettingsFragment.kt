/*
 * Lets the user change their password through three masked fields (old, new, repeated). A shared
 * TextWatcher enables the submit button whenever all three are non-empty, and the submit handler
 * checks the new values before calling viewModel.changePassword. The result comes back on
 * viewModel.changePasswordResult, observed with the view lifecycle by a
 * ChangePasswordResultObserver. binding is assigned in onCreateView, and every listener set in
 * onViewCreated reads it.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import java.util.regex.Pattern
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.settings.binding.ImperialHeightFormBinding
import com.proyecto.sportclub.custom.R
import observers.ChangePasswordResultObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.DataAccessSettingsViewModel

class DataAccessSettingsFragment : Fragment() {

    val viewModel: DataAccessSettingsViewModel by viewModel()

    lateinit var binding: ImperialHeightFormBinding

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_data_access_settings,
                null,
                false
            )

        // Both binding variables are filled from the custom app repository before the root view is
        // returned.
        binding.selectedIndex = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        binding.secondaryIndex = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Only the three password inputs are masked; fourthInput stays readable and shows the
        // stored personal data name.
        binding.firstInput.transformationMethod = PasswordTransformationMethod()
        binding.secondInput.transformationMethod = PasswordTransformationMethod()
        binding.thirdInput.transformationMethod = PasswordTransformationMethod()
        val user = viewModel.settingsRepository.getPersonalData().name
        binding.fourthInput.setText(user)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, while the
        // fragment itself may live on.
        val observer = ChangePasswordResultObserver(25, this)
        viewModel.changePasswordResult.observe(viewLifecycleOwner, observer)

        binding.submitButton.setOnClickListener { submitPasswordChange() }
        // One watcher instance serves all three inputs because it re-reads every field, not just
        // the edited one; until some field changes, the button keeps whatever state the layout
        // gave it.
        binding.firstInput.addTextChangedListener(formWatcher)
        binding.secondInput.addTextChangedListener(formWatcher)
        binding.thirdInput.addTextChangedListener(formWatcher)
    }

    /**
     * Both new password fields must match the pattern and each other; a pattern failure puts the
     * hint on the new password, a mismatch its error on the repeated one.
     */
    private fun submitPasswordChange() = with(binding) {
        // Requires at least one digit and one ASCII letter and a total length of 8 to 15:
        // "abc12345" (8 chars) passes, "abcdefgh" fails for lack of a digit, and any 16-character
        // value fails the length bound.
        val pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$")
        val newPassword = secondInput.text.toString()
        val repeatPassword = thirdInput.text.toString()
        // Both values must pass the pattern before they are compared, so two equal but weak values
        // stop here; return@with leaves the block after the first error.
        if (!pattern.matcher(newPassword).matches() || !pattern.matcher(repeatPassword).matches()) {
            firstInputLayout.error = getString(R.string.txt_sign_up_password_explain)
            return@with
        }
        if (newPassword != repeatPassword) {
            secondInputLayout.error = getString(R.string.txt_passwords_do_not_match)
            return@with
        }
        loadingFrame.visibility = View.VISIBLE
        // The old password is sent as typed; the watcher's non-empty rule is the only check it
        // gets.
        viewModel.changePassword(firstInput.text.toString(), newPassword)
    }

    private val formWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) = setFormSubmitButtonState()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * With old and new filled but the repeat empty, the button stays disabled; the pattern is only
     * checked on submit.
     */
    private fun setFormSubmitButtonState() {
        val oldPassword = binding.firstInput.text.toString()
        val newPassword = binding.secondInput.text.toString()
        val repeatPassword = binding.thirdInput.text.toString()
        val formFilled =
            oldPassword.isNotEmpty() && newPassword.isNotEmpty() && repeatPassword.isNotEmpty()

        binding.submitButton.isEnabled = formFilled

    }
}
