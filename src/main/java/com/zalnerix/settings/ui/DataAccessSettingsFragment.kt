package com.zalnerix.settings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.settings.binding.ImperialHeightFormBinding
import com.proyecto.sportclub.custom.R
import app.dialogs.DashboardClickListener
import observers.ChangePasswordResultObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.DataAccessSettingsViewModel

class DataAccessSettingsFragment : Fragment() {

    private val viewModel: DataAccessSettingsViewModel by viewModel()

    private lateinit var binding: ImperialHeightFormBinding

    companion object {
        private const val INITIAL_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_data_access_settings,
                null,
                false
            )

        // Both binding variables are set before the root is returned, so the first binding pass
        // already has session values.
        binding.selectedIndex = viewModel.changePasswordRepository.session.getSettings()
        binding.secondaryIndex = viewModel.changePasswordRepository.session.getUser()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The three password fields are masked. The fourth input holds the user name and stays in
        // plain text.
        binding.firstInput.transformationMethod = PasswordTransformationMethod()
        binding.secondInput.transformationMethod = PasswordTransformationMethod()
        binding.thirdInput.transformationMethod = PasswordTransformationMethod()
        val user = viewModel.userRepository.getUserName()
        binding.fourthInput.setText(user)

        val observer = ChangePasswordResultObserver(25, this)
        viewModel.changePasswordResult.observe(this, observer)

        val ccl = DashboardClickListener(10, binding, this)
        binding.submitButton.setOnClickListener(ccl)
        binding.firstInput.addTextChangedListener(formWatcher)
        binding.secondInput.addTextChangedListener(formWatcher)
        binding.thirdInput.addTextChangedListener(formWatcher)
    }

    /**
     * This is a property, so it is built with the fragment, before onViewCreated registers it. One
     * instance is shared by all three password inputs.
     */
    private val formWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) = setFormSubmitButtonState()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Submit is enabled only when all three fields are non-empty. A single space counts as filled.
     * New and repeated passwords are not compared here. Until the first edit, the button keeps
     * whatever state the layout gives it.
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
