package com.zalnerix.healthtest.ui.fragments.cooper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import databinding.CooperTestBinding
import ui.header.HeaderListener
import navargs.CooperTestFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import healthtest.viewmodel.CooperTestViewModel

/**
 * A simple [Fragment] subclass.
 */
class CooperTestFragment : Fragment(), HeaderListener {
    private val viewModel: CooperTestViewModel by viewModel()
    private lateinit var navController: NavController
    private lateinit var binding: CooperTestBinding

    private val navArgs: CooperTestFragmentArgs by navArgs()

    override fun onSettingsClick() {
        // Only navigates while this fragment is the current destination, so a repeated tap after
        // navigation has started does not fire the action from the settings screen.
        if (navController.currentDestination?.id == R.id.cooper_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_TestCooper", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CooperTestBinding.inflate(inflater)
        binding.position = viewModel.settings.preferences.getPosition()
        return binding.root
    }

    /**
     * Removed before super so the observer no longer touches a binding from a destroyed view.
     */
    override fun onDestroyView() {
        viewModel.result.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.let {
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even without
            // the explicit removal.
            viewModel.result.observe(viewLifecycleOwner, observer)
            viewModel.requestCooperData(requireContext())
        }
    }

    /**
     * Declared as a field so the same instance passed to observe can be removed in onDestroyView.
     */
    private val observer = Observer<List<CooperTest>> {
        // Any emission, empty or not, hides the progress bar and shows the list; an empty list
        // also shows the no-data text.
        binding.let { cooper ->
            cooper.progressBar.visibility = View.GONE
            cooper.recyclerView.visibility = View.VISIBLE
            if (it.isNotEmpty()) {
                cooper.tvNoData.visibility = View.GONE
            } else {
                cooper.tvNoData.visibility = View.VISIBLE
            }
            // A new adapter is built for every emission instead of updating the current one.
            cooper.cooperAdapter = CooperTestAdapter(it)
        }
    }


    override fun onDismiss() {
        // Dismissing the header closes the whole hosting activity, not just this fragment.
        activity?.finish()
    }
}
