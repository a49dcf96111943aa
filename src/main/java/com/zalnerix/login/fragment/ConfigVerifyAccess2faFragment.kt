/*
 * Hosts the Compose 2FA setup flow in AuthNavHost and leaves it when the SettingsViewModel emits a
 * navigation screen. There are two controllers: the Compose one drives the screens inside
 * AuthNavHost, and the fragment's navController field, taken from the view hierarchy, leaves for
 * the induction form or home. Back and close callbacks are built around this fragment.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import app.navigation7.NavigationScreen
import com.proyecto.sportclub.custom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.SettingsViewModel
import torviren.navigation.AuthNavGraph.AuthNavHost

class ConfigVerifyAccess2faFragment : Fragment() {
    internal val viewModel by viewModel<SettingsViewModel>()

    //NAV
    private lateinit var navController: NavController
    private val stateObserver = Observer<NavigationScreen?> { handleLogin2FAState(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(inflater.context).apply {
        setContent {
            // This local controller shadows the field and only moves between the Compose screens;
            // it never reaches the fragment graph.
            val navController = rememberNavController()

            AuthNavHost(
                navController = navController,
                titleColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor(),
                contentColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor(),
                onBackPressed = Access2faRefreshAction(this@ConfigVerifyAccess2faFragment),
                closeActivity = Access2faNavigationHandler(this@ConfigVerifyAccess2faFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.events.removeObserver(stateObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before observing starts, so handleLogin2FAState always finds the field
        // initialized.
        navController = view.findNavController()
        viewModel.events.observe(viewLifecycleOwner, stateObserver)
    }

    /** Once 2FA is on: the induction form when it is due, else home. */
    private fun handleLogin2FAState(
        state: NavigationScreen?
    ) {
        // Every value other than INDUCTION, null included, goes home. The navigate call below
        // passes an empty Bundle, so the target gets no arguments.
        val action = if (state == NavigationScreen.INDUCTION) R.id.action_to_inductionForm else R.id.action_to_homeActivity
        if (navController.currentDestination?.getAction(action) != null) {
            navController.navigate(action, Bundle())
        }
    }
}
