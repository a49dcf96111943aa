/*
 * Shows a screen of blood pressure test results, wired the same way as the other health test
 * screens. onCreate logs an analytics view event, and onCreateView inflates the binding and colors
 * it from the settings repository. onViewCreated sets up the list, observes the view model's
 * result LiveData, and then asks the view model to load data. The observer hides the loading frame
 * and either installs an adapter or shows an error toast. As the header's listener, the fragment
 * finishes the activity on dismiss and navigates to settings on action.
 */
package com.zalnerix.healthtest.ui.fragments.bloodpressure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import bloodpressureargs.BloodPressureTestArgs
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import app.databinding.BloodPressureTestBinding
import app.healthtest.adapters.BloodPressureAdapter
import healthtest.viewmodel.BloodPressureTestCompleteData
import ui.header.HeaderTestData
import ui.header.HeaderListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import healthtest.viewmodel.BloodPressureTestViewModel

class BloodPressureTestFragment : Fragment(), HeaderListener {

    private val viewModel: BloodPressureTestViewModel by viewModel()
    private val navArgs: BloodPressureTestArgs by navArgs()
    private lateinit var navController: NavController
    private lateinit var binding: BloodPressureTestBinding
    /**
     * The observer is held in a field so onDestroyView can remove this same instance. A null
     * result means the request failed, and it produces a long error toast instead of a list.
     */
    private val observer = Observer<BloodPressureTestCompleteData?> { result ->
        binding.frameLoading.visibility = View.GONE
        if (result != null) {
            // The empty flag checks result.info.values, and the whole info object, not just its
            // values, is handed to the adapter.
            val header = HeaderTestData(navArgs.title, this, result.info.values.isEmpty(), result.lineChartData)
            binding.recyclerView.adapter = BloodPressureAdapter(header, result.info)
        } else {
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View Health_TensionArterial", null)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BloodPressureTestBinding.inflate(inflater)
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
        // This runs inside onViewCreated, where the fragment is attached, so requireContext does
        // not throw.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.resultLiveData.observe(viewLifecycleOwner, observer)
        // This triggers a new request every time the view is created, including after the user
        // returns from the back stack.
        requestDataServer()
    }

    private fun requestDataServer() {
        viewModel.requestBloodPressureTestData(requireContext())
    }

    override fun onDismiss() {
        activity?.finish()
    }

    override fun onAction() {
        // This only navigates while blood_pressure_fragment is the current destination, which
        // guards against repeated taps after navigation has already left this screen.
        if (R.id.blood_pressure_fragment == navController.currentDestination?.id) {
            navController.navigate(R.id.nav_to_settings)
        }
    }


}
