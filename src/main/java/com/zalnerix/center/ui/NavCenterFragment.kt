/*
 * Inflates a layout that holds a Compose view and places DietNavHost in it. DietNavHost receives a
 * remembered NavHostController, the fragment's context and the Koin-provided MyCenterViewModel.
 * The binding's root becomes the fragment's view.
 */
package com.zalnerix.center.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import com.proyecto.sportclub.custom.R
import databinding.NavCenterBinding
import app.navigation3.DietNavHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import center.accountselector.MyCenterViewModel

class NavCenterFragment : Fragment() {
    private val viewModel: MyCenterViewModel by viewModel()

    private lateinit var binding: NavCenterBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with a null parent and attachToRoot false, so its root gets no
        // layout params from a container; bind then maps the layout's views to binding fields.
        binding = NavCenterBinding.bind(
            layoutInflater.inflate(R.layout.fragment_nav_center, null, false)
        )

        binding.navToCenter.apply {
            setContent {
                // The same controller is kept across recompositions, but a new one is made when
                // this view is recreated.
                val navHostController = rememberNavController()
                DietNavHost(
                    navHostController = navHostController,
                    applicationContext = requireContext(),
                    myCenterViewModel = viewModel
                )
            }
        }

        return binding.root
    }
}
