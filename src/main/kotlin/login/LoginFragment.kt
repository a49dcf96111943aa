/*
 * Wires the login form to LoginViewModelImpl: the button sends both fields through loginList, and
 * three LiveData streams answer. Navigation, error text and a pending 2FA account each dismiss the
 * progress dialog before acting, so whichever answer arrives closes it. The observers are kept in
 * fields so that onDestroyView removes exactly the ones that onViewCreated added. Every navigation
 * goes through navigateIfPresent, which skips any action that the current destination does not
 * define.
 */
package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.chat.sheet.ChatSheetFragment
import app.config.DelayedDialogHelper
import app.databinding4.AbstractLoginBinding
import app.login.viewmodel2.LoginViewModelImpl
import app.login.viewmodel2.loginList
import app.navigation7.NavigationScreen
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Member login with e-mail and password. The view model answers with the next screen or an error
 * text.
 */
class LoginFragment : Fragment() {

    val viewModel by viewModel<LoginViewModelImpl>()

    lateinit var binding: AbstractLoginBinding
    lateinit var navController: NavController
    var dialogHelper: DelayedDialogHelper? = null

    private val navigationObserver = Observer<NavigationScreen?> { onNavigation(it) }

    /**
     * An account with 2FA asks for the code in a sheet; the account that the code unlocks is
     * saved as a plain login would save it.
     */
    private val pending2FAObserver = Observer<Account?> { account ->
        dialogHelper?.dismissDialog()
        // A null account only dismisses the dialog, and the sheet opens only for a non-null
        // account.
        account ?: return@Observer
        val dialog = ChatSheetFragment()
        dialog.account = account
        // The account that the sheet hands back is passed to saveAccount.
        dialog.onSelected = { viewModel.saveAccount(it) }
        dialog.show(childFragmentManager, "VALIDATE_ACCESS_DIALOG")
    }

    private val errorObserver = Observer<String?> { message ->
        dialogHelper?.dismissDialog()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The custom app colours are bound into the layout before the root is returned.
        binding = AbstractLoginBinding.inflate(layoutInflater, container, false).apply {
            primaryValue = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            secondaryValue = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        dialogHelper = DelayedDialogHelper(childFragmentManager, viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())

        // The texts are sent as they are; the backend decides whether the credentials are valid.
        binding.button.setOnClickListener {
            // The dialog is shown before the request starts, so any of the three answer observers
            // can dismiss it.
            dialogHelper?.showDelayed()
            viewModel.loginList(
                binding.usernameField.text.toString(),
                binding.passwordField.text.toString()
            )
            // This event is logged on every tap, whatever the login outcome.
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Login_Member", null)
        }
        binding.messageView.setOnClickListener {
            navigateIfPresent(R.id.action_login_recover_data_access)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Recover_Password", null)
        }
        view.findViewById<View>(R.id.tv_login_sign_up).setOnClickListener {
            navigateIfPresent(R.id.action_login_to_sign_up)
        }

        // Each observer is tied to the view's lifecycle and is also removed explicitly in
        // onDestroyView.
        viewModel.navigation.observe(viewLifecycleOwner, navigationObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.pending2FAAccount.observe(viewLifecycleOwner, pending2FAObserver)
    }

    override fun onDestroyView() {
        viewModel.navigation.removeObserver(navigationObserver)
        viewModel.errorMessage.removeObserver(errorObserver)
        viewModel.pending2FAAccount.removeObserver(pending2FAObserver)
        super.onDestroyView()
    }

    /**
     * Each screen is reached only when the current destination defines its action.
     */
    private fun onNavigation(screen: NavigationScreen?) {
        dialogHelper?.dismissDialog()
        // A null or unlisted screen falls to else and does nothing, though the dialog has already
        // been dismissed.
        when (screen) {
            NavigationScreen.VERIFY_EMAIL -> navigateIfPresent(R.id.action_to_sign_up_verify_email)
            NavigationScreen.CHANGE_PASSWORD -> navigateIfPresent(R.id.action_login_createNewPasswordFragment)
            NavigationScreen.CONFIG_2FA -> navigateIfPresent(R.id.action_to_config_2fa_graph)
            NavigationScreen.TERMS_CONDITION -> navigateIfPresent(R.id.action_login_termsConditionsFragment)
            NavigationScreen.INDUCTION -> navigateIfPresent(R.id.action_login_inductionQuestionnaireFragment)
            NavigationScreen.HOME -> {
                navigateIfPresent(R.id.action_loginFragment_to_homeActivity)
                // The login activity is closed even when the home action is missing.
                activity?.finish()
            }
            NavigationScreen.SELECTOR_ACCOUNT -> navigateIfPresent(R.id.action_loginFragment_to_selectorAccount)
            else -> Unit
        }
    }

    private fun navigateIfPresent(actionId: Int) {
        // A null current destination also skips the navigation. Checking first avoids the
        // exception that navigate throws for an action the destination lacks.
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId, Bundle())
        }
    }
}
