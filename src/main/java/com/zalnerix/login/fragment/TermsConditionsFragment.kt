/*
 * Hosts the onboarding Compose content inside a ComposeView. It gives that content a back action
 * and a success handler, and both hold this fragment.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.induction2.OnboardingContent

class TermsConditionsFragment : Fragment() {

    /**
     * Assigned only in onViewCreated; as a lateinit property it throws if read before then.
     */
    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                // Both actions are created during composition and keep a reference to this
                // fragment.
                OnboardingContent(
                    onBackScreen = TermsBackAction(this@TermsConditionsFragment),
                    onSuccess = TermsConditionsActionHandler(this@TermsConditionsFragment),
                )
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
    }
}
