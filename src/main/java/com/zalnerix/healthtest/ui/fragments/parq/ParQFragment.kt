package com.zalnerix.healthtest.ui.fragments.parq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import ui.header.HeaderListener
import layoutbinding.FragmentParQBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import parqargs.ParQFragmentArgs
import viewmodel.ParQViewModel

/**
 * Hosts the PAR-Q screen and handles header settings and dismiss callbacks; the binding and
 * navController exist only between view creation and view destruction.
 */
class ParQFragment : Fragment(), HeaderListener {
    lateinit var navController: NavController
    private lateinit var binding: FragmentParQBinding

    private val viewModel: ParQViewModel by viewModel()
    private val navArgs: ParQFragmentArgs by navArgs()

    /**
     * A single observer instance kept in a field so the same reference can be removed in
     * onDestroyView.
     */
    private val requestObserver = Observer<Any?> { }

    override fun onSettingsClick() {
        // Only navigate when the PAR-Q screen is the current destination
        if (navController.currentDestination?.id == R.id.parq_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance, not on each view recreation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Parq", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentParQBinding.inflate(inflater)
        // Set before the view is returned so the layout binds the progress adapter from the first
        // frame.
        binding.progress = viewModel.settingsRepository.settings.getProgressAdapter()
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super so the observer is detached while the view lifecycle still exists.
        viewModel.parQResult.removeObserver(requestObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolved from the view because onSettingsClick reads navController and would fail if
        // called before this point.
        navController = view.findNavController()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // while the fragment lives on.
        viewModel.parQResult.observe(viewLifecycleOwner, requestObserver)
        viewModel.parQRequest()
    }

    override fun onDismiss() {
        // Closes the whole host activity rather than popping this destination.
        activity?.finish()
    }
}
