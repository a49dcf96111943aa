package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import app.invite.nav.showInviteNavHost

/**
 * Fragment que hace las veces de wrapper de un host compose que muestra las pantallas de invitados de empresas.
 */
class UserInvitedCorporateFragment: Fragment() {
    /**
     * The ComposeView uses the inflater's context, so the hosted screens take the fragment's
     * theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
            setContent {
                // Backing out of the invite navigation host pops the activity's back stack, so the
                // close callback leaves this fragment.
                showInviteNavHost(rememberNavController()) { activity?.onBackPressedDispatcher?.onBackPressed() }
         }
    }
}
