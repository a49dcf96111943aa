/*
 * Shows the Rockport walking test results as a list under a header that also carries line chart
 * data. When the view is created, the fragment observes the view model's combined result and then
 * asks the view model to load it. A loading frame covers the list until the result arrives. A null
 * result shows a generic error toast. The header's action button opens settings only while this
 * screen is the current destination, and its dismiss finishes the host activity.
 */
package com.zalnerix.healthtest.ui.fragments.rockport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import ui.header.HeaderListener
import app.databinding.RockportTestBinding
import app.healthtest.adapters.RockportTestAdapter
import healthtest.viewmodel.RockportTestCompleteData
import ui.header.HeaderTestData
import org.koin.androidx.viewmodel.ext.android.viewModel
import rockportargs.RockportTestFragmentArgs
import healthtest.viewmodel.RockportTestViewModel

class RockportTestFragment : Fragment(), HeaderListener {
    lateinit var navController: NavController
    private lateinit var binding: RockportTestBinding

    private val viewModel: RockportTestViewModel by viewModel()
    private val navArgs: RockportTestFragmentArgs by navArgs()

    /**
     * The loading frame is hidden whether or not data arrived. On failure, the adapter is left as
     * it was.
     */
    private val requestObserver = Observer<RockportTestCompleteData?> { result ->
        binding.frameLoading.visibility = View.GONE
        if (result != null) {
            // Unlike the PAR-Q screen, the header is passed to the adapter on its own rather than
            // inside a list. Its flag is true when the test list is empty, and the chart data goes
            // into the header.
            val header = HeaderTestData(navArgs.title, this, result.rockportTestData.tests.isEmpty(), result.lineChartData)
            binding.recyclerView.adapter = RockportTestAdapter(header, result.rockportTestData)
        } else {
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * After the first navigation the current destination is no longer this screen, so a repeated
     * tap does not navigate a second time.
     */
    override fun onAction() {
        // Only navigate when the Rockport screen is the current destination
        if (navController.currentDestination?.id == R.id.rockport_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_RockPort", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RockportTestBinding.inflate(inflater)
        binding.setProgress(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.resultLiveData.removeObserver(requestObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        viewModel.resultLiveData.observe(viewLifecycleOwner, requestObserver)
        // This request takes a Context, which is why it runs here, when requireContext() is
        // available.
        viewModel.requestRockportData(requireContext())
    }

    override fun onDismiss() {
        // Finishing the activity closes the whole host screen instead of popping back to a
        // previous destination.
        activity?.finish()
    }
}
