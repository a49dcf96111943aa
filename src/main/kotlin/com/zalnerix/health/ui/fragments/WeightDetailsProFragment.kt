/*
 * Wraps WeightDetailsProContent in a ComposeView and passes it this fragment, giving the content
 * access to args and navController. args is a lazy holder, so the arguments bundle is read only
 * when its value is first used.
 */
package com.zalnerix.health.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.health.weight.WeightDetailsProContent
import app.health.weight.WeightDetailsProFragmentArgs

/**
 * The detail of the weighing the Pro scale has just read (WeightDetailsProContent), to save it.
 */
class WeightDetailsProFragment : Fragment() {

    /** The navigation arguments: the scale's reading. */
    val args = navArgs<WeightDetailsProFragmentArgs>()

    /**
     * Gives null when the fragment is detached, where findNavController would throw, so callers
     * must handle null.
     */
    val navController: NavController?
        get() = if (isAdded) findNavController() else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the destruction of the fragment's view lifecycle
            // rather than to the view leaving the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WeightDetailsProContent(this@WeightDetailsProFragment)() }
        }
}
