/*
 * Returns a ComposeView showing BiometryScreen, whose onBackPressed is a BiometricBackPressAction
 * built on this fragment. The container is not used for the view.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.biometry.BiometryScreen

/**
 * The settings menu's biometric-data consent: hosts BiometryScreen, whose back leaves through
 * BiometricBackPressAction.
 */
class BiometricDataManagementFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // this@ names the fragment, since inside apply a bare this is the ComposeView.
        setContent { BiometryScreen(onBackPressed = BiometricBackPressAction(this@BiometricDataManagementFragment)) }
    }
}
