/*
 * Hosts the diary's Compose navigation inside a view-based fragment. onCreate logs a home-screen
 * analytics event. onCreateView inflates the binding and sets the navToDiary view's content to
 * DiaryNavHost, passing it a remembered NavController, the context and the Koin-provided
 * DiaryViewModel.
 */
package com.zalnerix.diary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.FirebaseAnalytics
import diary.DiaryViewModel
import diarybinding.FragmentNavDiaryBinding
import diarynav.DiaryNavHost
import org.koin.androidx.viewmodel.ext.android.viewModel

class NavDiaryFragment : Fragment() {

    private lateinit var binding: FragmentNavDiaryBinding
    /**
     * Koin resolves this lazily on first access and scopes it to this fragment, so the same
     * instance outlives view recreation.
     */
    private val viewModel: DiaryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "View_HomeScreen",
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNavDiaryBinding.inflate(layoutInflater)

        binding.navToDiary.setContent {
            // Remembered so that one controller persists across recompositions of this content.
            val navController = rememberNavController()
            DiaryNavHost(
                navController,
                requireContext(),
                viewModel,
            )
        }
        return binding.root
    }
}
