package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import app.databinding4.AbstractNewPasswordBinding
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent
import app.config.DelayedDialogHelper
import org.koin.android.ext.android.inject
import register.ConfirmPasswordTextWatcher
import register.PasswordTextWatcher
import status.State
import app.login.viewmodel2.CreateNewPasswordViewModel

class CreateNewPasswordFragment : Fragment() {
    private val viewModel by inject<CreateNewPasswordViewModel>()
    private val stateObserver = Observer<State> { onStateChange(it) }
    private val dataObserver = Observer<NavDirections> { onResetPassword(it) }
    private lateinit var pagerAdapter: DelayedDialogHelper
    private lateinit var presenter: NavController

    private lateinit var binding: AbstractNewPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AbstractNewPasswordBinding.inflate(
            layoutInflater, container, false
        ).apply {
            primaryValue = viewModel.settingsRepository.theme.primary()
            secondaryValue = viewModel.settingsRepository.theme.secondary()
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.passwordChangedEvent.removeObserver(stateObserver)
        viewModel.navigationEvent.removeObserver(dataObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = view.findNavController()
        pagerAdapter = DelayedDialogHelper(childFragmentManager, viewModel.settingsRepository.theme.primary())
        binding.formBinding.passwordInput.transformationMethod = PasswordTransformationMethod()
        (binding.formBinding.confirmPasswordInput as TextInputEditText).transformationMethod =
            PasswordTransformationMethod()
        (binding.formBinding.toolbar as ToolbarComponent).toolbarBinding.backButton.setOnClickListener {
            presenter.navigateUp()
        }
        (binding.formBinding.header as HeaderDoubleText).headerDoubleTextBinding.subtitleText.text =
            getString(R.string.txt_you_must)
        (binding.formBinding.header as HeaderDoubleText).headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_create_new_password)
        binding.formBinding.passwordInput.addTextChangedListener(PasswordTextWatcher(this))
        (binding.formBinding.confirmPasswordInput as TextInputEditText)
            .addTextChangedListener(ConfirmPasswordTextWatcher(this))
        binding.button.setOnClickListener {
            viewModel.resetPassword()
        }
        viewModel.passwordChangedEvent.observe(viewLifecycleOwner, stateObserver)
        viewModel.navigationEvent.observe(viewLifecycleOwner, dataObserver)
    }


    /**
     * LOADING
     */
    private fun onStateChange(state: State?) {
        when (state) {
            State.IS_WAITING -> {
                pagerAdapter.show(binding.root)
            }

            State.SHOW_INFO -> {

            }

            State.HIDE_INFO -> {
                pagerAdapter.remove()
            }
            else -> Unit
        }
    }

    /**
     * DATA
     */
    private fun onResetPassword(action: NavDirections?) {
        action?.run {
            presenter.navigate(action)
        }
    }

    fun setSubmitEnabled(enable: Boolean) {
        binding.button.isEnabled = enable
    }
}
