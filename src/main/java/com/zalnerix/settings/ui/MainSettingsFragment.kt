/*
 * Builds the main settings menu. Each row leads to a navigation action or to a shared click
 * listener. Optional rows appear only when the centre's permissions or settings, the guest rights
 * or an existing Google Fit grant allow them. The screen also follows the view model's loading and
 * sign-off states. A broadcast receiver is registered in onCreate and removed in onDestroy; on
 * account deletion it logs out, broadcasts a sign-off and moves to login. Observers that touch the
 * views are attached at the end of onViewCreated, after binding and navController have been set.
 */
package com.zalnerix.settings.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.settings.binding.SettingsBaseBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.sportclub.custom.R
import app.config.GoogleFitManager
import app.callbacks.LogoutDeleteAccountClickListener
import app.callbacks.BasculeLopdLanguageClickListener
import app.callbacks.AssistantAndDataDownloadClickListener
import app.callbacks.FaqAuthDataAccessClickListener
import androidx.navigation.ActivityNavigatorExtras
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.SettingsViewModel

class MainSettingsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Used both as the receiver's intent filter and in its action check, so the two always
         * match.
         */
        private const val IS_DELETE_ACCOUNT_ACTION = "com.Zaltalin.TgApp.DELETE_ACCOUNT"
    }

    // region Dependencies

    val settingsViewModel: SettingsViewModel by viewModel()

    // endregion

    // region Variables

    lateinit var navController: NavController
    lateinit var binding: SettingsBaseBinding

    /**
     * Turns the loading flag into the progress view's visibility: true shows it, false hides it.
     */
    private val stateObserver = Observer<Boolean> { isLoading ->
        binding.setProgressVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    // Back to login once the backend has closed the session and local data is cleared; the
    // activity goes on a fresh task so home is not left behind it.
    private val signOffObserver = Observer<Boolean?> { signedOff ->
        binding.frameLoading.visibility = View.GONE
        // A null or false result only hides the loading frame and stays on this menu.
        if (signedOff == true) {
            navController.navigate(
                R.id.action_navigate_login_2, null, null,
                ActivityNavigatorExtras(flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            // Ends the settings activity after login has been started.
            activity?.finish()
        }
    }

    // Signs out and returns to login once the account has been deleted.
    private val deleteBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // The filter already limits the action; this check also skips a null intent.
            if (intent != null && intent.action == IS_DELETE_ACCOUNT_ACTION) {
                getActivity()?.onBackPressed()
                val signOffIntent = Intent("com.Zaltalin.TgApp.SIGN_OFF")
                // Logout is started before the sign-off broadcast goes out to other receivers.
                settingsViewModel.logout()
                getActivity()?.sendBroadcast(signOffIntent)
                val args = Bundle()
                // NavController throws IllegalArgumentException for an action the current
                // destination does not define, so navigation only happens when that destination
                // has the login action.
                if (navController.currentDestination
                        ?.getAction(R.id.action_navigate_login) != null
                ) {
                    navController.navigate(R.id.action_navigate_login, args)
                }
                try {
                    // Self-removal after one deletion; onDestroy's later unregister then throws,
                    // and its catch absorbs that.
                    requireActivity().unregisterReceiver(this)
                } catch (e: Exception) {
                }
            }
        }
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life: the broadcast comes while the delete-account
        // screen covers this menu's view.
        ContextCompat.registerReceiver(
            requireActivity(), deleteBroadcastReceiver, IntentFilter(IS_DELETE_ACCOUNT_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // The receiver unregisters itself once it has handled a deletion; this covers a menu
        // closed without one.
        try {
            // Throws IllegalArgumentException if the receiver already removed itself, which the
            // empty catch absorbs.
            activity?.unregisterReceiver(deleteBroadcastReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBaseBinding.inflate(layoutInflater)
        // Pushes the current loading value before the observer is attached in onViewCreated, so
        // the progress view starts correct; a null value counts as not loading and hides it.
        stateObserver.onChanged(settingsViewModel.loadingState.value == true)
        return binding.root
    }

    override fun onDestroyView() {
        // The observer writes to the binding, so it is detached together with the view.
        settingsViewModel.loadingState.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navController is lateinit and set only here, so click handlers and both the receiver and
        // the sign-off observer depend on this having run.
        navController = Navigation.findNavController(view)
        binding.apply {
            toolbar.toolbarBinding.imageFirst.setOnClickListener { backOrNavigate() }
            // A null version name shows the template with an empty version.
            appVersionText.text =
                getString(
                    R.string.txt_settings_version,
                    settingsViewModel.versionName ?: ""
                )

            // The same listener class serves two rows, told apart by the index: 1 here, 0 for
            // frequent questions.
            authTwoFactorButton.setOnClickListener(FaqAuthDataAccessClickListener(this@MainSettingsFragment, 1))
            deleteAccountButton.setOnClickListener {
                navController.navigate(R.id.action_navigate_delete_account)
            }
            termsOfUseButton.setOnClickListener {
                navigate(showPrivacyPolicy = false)
            }
            privacyPolicyButton.setOnClickListener {
                navigate(showPrivacyPolicy = true)
            }
            dataDownloadButton.setOnClickListener(AssistantAndDataDownloadClickListener(this@MainSettingsFragment, 1))
            frequentQuestionsButton.setOnClickListener(FaqAuthDataAccessClickListener(this@MainSettingsFragment, 0))
            // There is no else branch here, so without the permission the row keeps the layout's
            // own visibility. The bascule and invited-users rows work the same way, while the
            // assistant and facial rows are hidden explicitly.
            if (settingsViewModel.getCenterPermission()
                    .isActiveMemberPassword
            ) {
                accessInformationButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        navController.navigate(R.id.action_navigate_faq_auth_data_access)
                    }
                }
            }
            signOffButton.setOnClickListener(LogoutDeleteAccountClickListener(this@MainSettingsFragment, 0))
            changeLanguageButton.setOnClickListener {
                navController.navigate(R.id.action_navigate_language)
            }
            if (settingsViewModel.getCenterPermission()
                    .isActiveOnBoarding
            ) {
                assistantConfigButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        navController.navigate(R.id.fragment_on_boarding_assistant)
                    }
                }
            } else {
                assistantConfigButton.visibility = View.GONE
            }

            if (settingsViewModel.getCenterPermission()
                    .isActiveFacialRecognition
            ) {
                facialIdButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        navController.navigate(R.id.fragment_face_recognition)
                    }
                }
            } else {
                facialIdButton.visibility = View.GONE
            }

            if (settingsViewModel.getCenterPermission().isActiveBtScale) {
                basculeConfigButton.visibility = View.VISIBLE
                basculeConfigButton.setOnClickListener(BasculeLopdLanguageClickListener(this@MainSettingsFragment, 0))
            }

            notificationButton.setOnClickListener {
                navController.navigate(R.id.action_navigate_notification_notices)
            }

            personalInformationButton.setOnClickListener {
                navController.navigate(R.id.action_navigate_personal_information)
            }

            if (settingsViewModel.isAllowedToInviteGuests) {
                usersInvitedButton.visibility = View.VISIBLE
                usersInvitedButton.setOnClickListener { v: View? ->
                    navController.navigate(R.id.action_navigate_guests)
                }
            }
        }

        GoogleFitManager()
        // The unlink row appears only if the last signed-in Google account already holds the Fit
        // options' permissions.
        if (GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(requireContext()),
                GoogleFitManager.fitnessOptions
            )
        ) {
            binding.apply {
                unlinkGoogleFitButton.setOnClickListener {
                    settingsViewModel.unlinkGoogleAccount()

                    // The row is hidden at once, without waiting for the unlink to finish.
                    unlinkGoogleFitButton.visibility = View.GONE
                }
                unlinkGoogleFitButton.visibility = View.VISIBLE
            }
        }

        // Unlike the other optional rows, this one is gated by the centre settings, not the centre
        // permissions.
        if (settingsViewModel.getCenterSetting().isActiveBiometricLOPD) {
            binding.apply {
                biometryButton.setOnClickListener { navController.navigate(R.id.action_navigate_biometry) }
                biometryButton.visibility = View.VISIBLE
            }
        }

        // Both observers are bound to the view's lifecycle and are attached only after every row
        // is set up.
        settingsViewModel.loadingState.observe(viewLifecycleOwner, stateObserver)
        settingsViewModel.signOffResult.observe(viewLifecycleOwner, signOffObserver)
    }

    private fun backOrNavigate() {
        // navigateUp returns false at the start of the graph, and then the whole activity closes.
        if (!navController.navigateUp()) {
            activity?.finish()
        }
    }

    private fun navigate(showPrivacyPolicy: Boolean) {
        if (showPrivacyPolicy) {
            navController.navigate(R.id.action_navigate_privacy_policy)
        } else {
            navController.navigate(R.id.action_navigate_terms)
        }
    }
}
