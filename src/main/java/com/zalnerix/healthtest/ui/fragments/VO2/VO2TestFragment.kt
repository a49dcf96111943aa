/*
 * Shows a screen of VO2 test results that the view model fetches on request. onCreate logs an
 * analytics view event, and onCreateView inflates the binding and gives it the primary color from
 * the view model's settings repository. onViewCreated prepares the list, subscribes the observer
 * to the view model's result LiveData, and only then starts the request. When a result arrives,
 * the observer hides the loading frame and sets an adapter built from a header plus the VO2 rows.
 * The fragment is also the header's listener: dismiss closes the host activity and the action
 * button opens settings.
 */
package com.zalnerix.healthtest.ui.fragments.VO2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import app.databinding.VO2TestBinding
import ui.header.HeaderListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.Observer
import app.healthtest.adapters.Vo2TestAdapter
import healthtest.viewmodel.V02TestCompleteData
import ui.header.HeaderTestData
import healthtest.viewmodel.VO2TestViewModel
import vo2args.VO2TestArgs

class VO2TestFragment : Fragment(), HeaderListener {

    private lateinit var navController: NavController
    private val viewModel: VO2TestViewModel by viewModel()
    private lateinit var binding: VO2TestBinding
    private val navArgs: VO2TestArgs by navArgs()
    /**
     * The observer is a field so the same instance can be removed in onDestroyView; null is a
     * failed request.
     */
    private val observer = Observer<V02TestCompleteData?> { result ->
        binding.loadingFrame.visibility = View.GONE
        if (result != null) {
            // The fragment passes itself as the header's listener, so header taps come back to
            // onDismiss and onAction. The empty flag is taken from the VO2 row list and sits
            // alongside the chart data.
            val header = HeaderTestData(navArgs.title, this, result.vO2TestData.isEmpty(), result.lineChartData)
            binding.recyclerView.adapter = Vo2TestAdapter(header, result.vO2TestData)
        } else {
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_TestVO2", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VO2TestBinding.inflate(inflater)
        // This reads the view model before the view exists, so the Koin delegate creates it here
        // on first access.
        binding.setPosition(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.resultLiveData.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Observing with viewLifecycleOwner stops delivery once the view is gone, so the observer
        // never touches a dead binding. The request is made after subscribing.
        viewModel.resultLiveData.observe(viewLifecycleOwner, observer)
        requestDataServer()
    }

    private fun requestDataServer() {
        viewModel.requestV02Data(requireContext())
    }

    override fun onDismiss() {
        // This finishes the whole host activity instead of popping the back stack.
        activity?.finish()
    }

    override fun onAction() {
        // Navigation happens only while this fragment is the current destination, so a second tap
        // after leaving it does not run nav_to_settings from another screen.
        if (R.id.vO2_fragment == navController.currentDestination?.id) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

}
