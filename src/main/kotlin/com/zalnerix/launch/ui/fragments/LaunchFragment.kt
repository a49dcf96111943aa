/*
 * On view creation the fragment asks for the notification permission. The observers and the
 * session work start only when the answer arrives, so nothing runs before that prompt closes. The
 * view model then emits a target screen, messages, errors or an account that needs 2FA, each
 * answered by navigation, a toast or the code sheet. navigateTo leaves only from the launch
 * destination, so whichever navigation happens first wins.
 */
package com.zalnerix.launch.ui.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.chat.sheet.ChatSheetFragment
import app.navigation2.AppScreen
import insetscompat.LaunchAccountValidatedHandler
import com.proyecto.sportclub.custom.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import launch.viewmodel.LoginViewModel
import launch.viewmodel.magicLinkLogin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * First screen of the main graph: checks the saved session and moves on to the screen the view
 * model chooses (login, account selector, pending steps or home).
 */
class LaunchFragment : Fragment(R.layout.fragment_launch) {

    /**
     * The custom app id decides which login screen is shown.
     */
    val viewModel by viewModel<LoginViewModel> { parametersOf(getString(R.string.idTgCustom)) }

    /**
     * Set in onViewCreated, before the permission callback can read it.
     */
    lateinit var navController: NavController

    /**
     * The result of the permission request is not used: the session check runs either way.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            observeViewModel()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Notifications need the user's consent from Android 13 on; before that nothing is asked.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // The contract answers an empty request at once with an empty map, so the callback and
            // the session check still run.
            emptyArray()
        }
        permissionLauncher.launch(permissions)
    }

    fun observeViewModel() {
        viewModel.loginScreenState.observe(viewLifecycleOwner) { screen ->
            when (screen) {
                AppScreen.HOME -> {
                    // Home is an activity destination; finishing this activity keeps back from
                    // returning to the launch screen.
                    navController.navigate(R.id.homeActivity)
                    activity?.finish()
                }

                AppScreen.ACCIONA_LOGIN -> navigateTo(R.id.acciona_login)
                AppScreen.SELECTOR_ACCOUNT -> navigateTo(R.id.selectorAccount)
                AppScreen.PASSWORD -> navigateTo(R.id.createNewPasswordFragment)
                AppScreen.TERMS_CONDITIONS -> navigateTo(R.id.termsConditionsFragment)
                AppScreen.CONFIG_2FA -> navigateTo(R.id.config_2fa_graph)
                AppScreen.INDUCTION -> navigateTo(R.id.inductionFragment)
                AppScreen.VERIFY_EMAIl -> navigateTo(R.id.navigation_app_sign_up)
                else -> navigateTo(R.id.login)
            }
        }
        viewModel.messageText.observe(viewLifecycleOwner) { message ->
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
        // An error goes to the login through the action directly, without navigateTo's destination
        // check.
        viewModel.errorMessage.observe(viewLifecycleOwner) { response ->
            Toast.makeText(activity, response, Toast.LENGTH_LONG).show()
            navController.navigate(R.id.action_launchFragment_to_login, Bundle())
        }
        // A saved account with 2FA asks for the code before its settings are loaded.
        viewModel.selectedAccount.observe(viewLifecycleOwner) { account ->
            val dialog = ChatSheetFragment()
            dialog.account = account
            // LaunchAccountValidatedHandler is handed this fragment as the sheet's selection
            // callback.
            dialog.onSelected = LaunchAccountValidatedHandler(this)
            dialog.show(childFragmentManager, "VALIDATE_ACCESS_DIALOG")
        }
        // Opened by an access link: its token logs the member in; else the saved session decides
        val link = activity?.intent?.data
        // Both host and path must match the resource values. Another link or no link gives a null
        // token, as does a matching link without a token parameter.
        val token = link?.takeIf { it.host == getString(R.string.magic_link_host) && it.path == getString(R.string.magic_link_path) }
            ?.getQueryParameter("token")
        // The link login runs in the view model's scope, so it is not cancelled along with this
        // view.
        if (token != null) viewModel.viewModelScope.launch { magicLinkLogin(viewModel, token) } else viewModel.checkSession()
    }

    /**
     * Leaves the launch screen for a destination of the main graph; a screen whose destination
     * the graph does not hold yet falls back to the login.
     */
    private fun navigateTo(destinationId: Int) {
        // An error message may already have taken the user to the login.
        if (navController.currentDestination?.id != R.id.launchFragment) return
        // Navigating to an id the graph does not hold would throw, so such screens use the login
        // action instead.
        if (destinationId == R.id.login || navController.graph.findNode(destinationId) == null) {
            navController.navigate(R.id.action_launchFragment_to_login, Bundle())
        } else {
            navController.navigate(destinationId, null, navOptions {
                // Removes the launch screen from the back stack, so back from the destination does
                // not show it again.
                popUpTo(R.id.launchFragment) { inclusive = true }
            })
        }
    }
}
