/*
 * Shows the recover-access screen by returning a ComposeView whose only content is
 * RecoverDataContent, given this fragment. No layout file or navigation arguments are read here.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * Forgotten password, reached from the login's "forgotten password" text: the recover-access
 * screen in Compose (RecoverDataContent).
 */
class RecoverDataAccessFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        // this@ is needed to name the fragment, because a bare this inside apply is the
        // ComposeView.
        setContent { RecoverDataContent(this@RecoverDataAccessFragment) }
    }
}
