/*
 * Hosts a Compose login and sign-up graph with its own NavController, built by buildNavGraph with
 * callbacks into the view model. Success on either path lets the view model decide the next step.
 * It emits either an account needing 2FA, which opens the code sheet, or a navigationEvent, which
 * the outer fragment graph follows while removing this screen. Errors from the view model appear
 * as long toasts.
 */
package com.zalnerix.login.acciona

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.chat.sheet.ChatSheetFragment
import app.login.AccionaAccountValidatedHandler
import app.login.viewmodel.AccionaSignUpLoginViewModel
import app.login.viewmodel.handleLoginAccounts
import app.navigation7.NavigationScreen
import app.signup2.buildNavGraph
import com.proyecto.sportclub.custom.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The corporate partner's login and sign-up (the app/signup2 graph), where its app (idTgCustom
 * 3011) starts; once in, the steps that the member's settings call for follow, as after the login.
 */
class AccionaLoginFragment : Fragment() {

    val viewModel by viewModel<AccionaSignUpLoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Remembered across recompositions. It navigates only inside the Compose graph,
                // while leaving this screen goes through findNavController.
                val navController = rememberNavController()
                buildNavGraph(
                    navController = navController,
                    onBackPressed = { if (!navController.popBackStack()) requireActivity().finish() },
                    onSignUpSuccess = { viewModel.navigateAfterLogin() },
                    onLoginSuccess = { accounts -> handleLoginAccounts(accounts, viewModel) }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        // A member with 2FA types the code first (the same sheet as the standard login)
        viewModel.twoFactorAccount.observe(viewLifecycleOwner) { account ->
            ChatSheetFragment().apply {
                this.account = account
                onSelected = AccionaAccountValidatedHandler(this@AccionaLoginFragment)
            }.show(childFragmentManager, "VALIDATE_ACCESS_DIALOG")
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { screen ->
            val destination = when (screen) {
                NavigationScreen.CHANGE_PASSWORD -> R.id.createNewPasswordFragment
                NavigationScreen.TERMS_CONDITION -> R.id.termsConditionsFragment
                NavigationScreen.CONFIG_2FA -> R.id.config_2fa_graph
                NavigationScreen.INDUCTION -> R.id.inductionFragment
                NavigationScreen.VERIFY_EMAIL -> R.id.navigation_app_sign_up
                NavigationScreen.SELECTOR_ACCOUNT -> R.id.selectorAccount
                else -> R.id.homeActivity
            }
            // Removes this screen from the back stack, so back from the next screen does not
            // return to the login.
            findNavController().navigate(destination, null, navOptions {
                popUpTo(R.id.acciona_login) { inclusive = true }
            })
            // Home is an activity; this one is finished so it does not stay beneath it.
            if (destination == R.id.homeActivity) activity?.finish()
        }
    }
}
