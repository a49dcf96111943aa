/*
 * Hosts a Compose screen in a fragment. onCreateView returns a ComposeView that wraps
 * BookedActivityDetailsContent, called on this fragment, in ContentSurface, and the repository and
 * navigation arguments are internal so that content can read them.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.navigation.actions.BookedActivityDetailsFragmentArgs
import com.zalnerix.commonfunctions.composable.ContentSurface
import org.koin.android.ext.android.inject
import app.repository.SettingsRepository

class BookedActivityDetailsFragment : Fragment() {

    /**
     * inject returns a Koin Lazy, so this field holds the Lazy itself and the repository is
     * resolved on the first access to value.
     */
    internal val settingsRepository = inject<SettingsRepository>()

    internal val args: BookedActivityDetailsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The composition is disposed when the view tree lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ContentSurface {
                    this@BookedActivityDetailsFragment.BookedActivityDetailsContent()
                }
            }
        }
    }
}
