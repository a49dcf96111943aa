/*
 * Shows two notification switches, email and push, that start from the view model's stored values.
 * Each later toggle goes to the view model. A loading indicator follows the view model's loading
 * state, and error messages appear as short toasts. The loading value is applied once when the
 * view is created, before the observers are attached. The observers are removed again in
 * onDestroyView.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.settings.binding.NotificationSettingsBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.NotificationNoticesSettingsViewModel

class NotificationNoticesSettingsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // region Dependencies

    private val notificationNoticesViewModel: NotificationNoticesSettingsViewModel by viewModel()

    // endregion

    // region Variables

    private lateinit var binding: NotificationSettingsBaseBinding

    private val loadingObserver = Observer<Boolean> { isLoading ->
        binding.setProgressVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * Each emitted message, null included, is shown in a short toast.
     */
    private val errorMessageObserver = Observer<String?> { message ->
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationSettingsBaseBinding.inflate(layoutInflater)
        // Applies the current loading value at once; null counts as not loading.
        loadingObserver.onChanged(notificationNoticesViewModel.loadingState.value == true)
        return binding.root
    }

    override fun onDestroyView() {
        // Both observers use the fragment itself as owner, so they are removed here to stop them
        // outliving the view.
        notificationNoticesViewModel.loadingState.removeObserver(loadingObserver)
        notificationNoticesViewModel.errorMessage.removeObserver(errorMessageObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Back closes the whole activity instead of navigating up.
            toolbar.toolbarBinding.imageFirst.setOnClickListener { requireActivity().finish() }

        }

        notificationNoticesViewModel.loadingState.observe(this, loadingObserver)
        notificationNoticesViewModel.errorMessage.observe(this, errorMessageObserver)

        binding.apply {
            // The switches get their values before the listeners below are set, so this first
            // setting sends nothing to the view model.
            emailSwitch.isChecked = notificationNoticesViewModel.isEmailNotificationsEnabled
            pushSwitch.isChecked = notificationNoticesViewModel.isPushNotificationsEnabled
        }

        // The email switch calls allowNotices and the push switch calls allowPolls, each with the
        // new checked state.
        binding.emailSwitch.onCheckedChangeListener = { isChecked: Boolean ->
            notificationNoticesViewModel.allowNotices(
                isChecked
            )
        }
        binding.pushSwitch.onCheckedChangeListener = { isChecked: Boolean ->
            notificationNoticesViewModel.allowPolls(
                isChecked
            )
        }
    }
}
