/*
 * Hosts the Compose content WeightDetailsContent in a ComposeView and hands it this fragment, from
 * which it can read args and navController. args is lazy: the arguments bundle is parsed on the
 * first read of its value.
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
import app.health.weight.WeightDetailsContent
import app.health.weight.WeightDetailsFragmentArgs

/**
 * The detail of the weighing the scale has just read (WeightDetailsContent), to save it.
 */
class WeightDetailsFragment : Fragment() {

    /** The navigation arguments: the scale's reading and where it comes from. */
    val args = navArgs<WeightDetailsFragmentArgs>()

    /**
     * Null once the fragment is no longer added, where findNavController would throw; readers must
     * check for null.
     */
    val navController: NavController?
        get() = if (isAdded) findNavController() else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
            // when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WeightDetailsContent(this@WeightDetailsFragment)() }
        }
}
