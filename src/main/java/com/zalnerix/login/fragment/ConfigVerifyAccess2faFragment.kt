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
import auth.AuthNavHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.SettingsViewModel
import status.State

class ConfigVerifyAccess2faFragment : Fragment() {
    private val viewModel by viewModel<SettingsViewModel>()

    //NAV
    private lateinit var binding: NavController
    private val stateObserver = Observer<State> { handleLogin2FAState(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(inflater.context).apply {
        setContent {
            val navController = rememberNavController()

            AuthNavHost(
                navHostController = navController,
                customToolbar = viewModel.settingsRepository.theme.composePrimary(),
                isConfig = viewModel.settingsRepository.theme.composeSecondary(),
                viewModel = Access2faRefreshAction(this@ConfigVerifyAccess2faFragment),
                navigationListener = Access2faNavigationHandler(this@ConfigVerifyAccess2faFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.events.removeObserver(stateObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = view.findNavController()
        viewModel.events.observe(viewLifecycleOwner, stateObserver)
    }

    private fun handleLogin2FAState(
        state: State?
    ) {
        when (state) {
            State.HIDE_INFO -> binding.navigateUp()
            else -> Unit
        }
    }
}
