/*
 * Shows a flexibility test screen that loads its data through the view model and lists it in a
 * RecyclerView. onViewCreated registers the observer and then asks the view model for data. Each
 * result either gets a new FlexibilityTestAdapter or, if it is null, a generic error toast. The
 * fragment is the header's listener: dismiss finishes the host activity and the action opens
 * settings. The observer reads the lateinit binding, so it must only run after onCreateView has
 * inflated it.
 */
package com.zalnerix.healthtest.ui.fragments.flexibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.Toast
import androidx.lifecycle.Observer
import app.healthtest.adapters.FlexibilityTestAdapter
import healthtest.viewmodel.FlexibilityTestCompleteData
import ui.header.HeaderTestData
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import app.databinding.FlexibilityTestBindingBase
import flexibilityargs.FlexibilityTestFragmentArgs
import ui.header.HeaderListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import healthtest.viewmodel.FlexibilityTestViewModel

class FlexibilityTestFragment : Fragment(), HeaderListener {

    private val args: FlexibilityTestFragmentArgs by navArgs()

    private val viewModel: FlexibilityTestViewModel by viewModel()
    /**
     * Created once per fragment instance, so the same observer is registered on each view and
     * removed in onDestroyView. The loading frame is hidden for success and failure alike.
     */
    private val stateObserver = Observer<FlexibilityTestCompleteData?> { result ->
        binding.frameLoading.visibility = View.GONE
        if (result != null) {
            val unit = viewModel.settingsRepository.getRegionalConfiguration().centimetersText
            // The header's empty flag is true only when the result holds no tests; this fragment
            // gets the header's dismiss and action callbacks.
            val header = HeaderTestData(args.title, this, result.flexibilityTestData.tests.isEmpty(), result.lineChartData)
            // The legend's ranges are by sex: the first for men (gender 0), the second for women
            val sexIndex = if (viewModel.settingsRepository.getPersonalData().gender == 0) 0 else 1
            // A new adapter replaces the old one on each emission. The flag is true for any unit
            // text but "cm", so "in" gives true.
            binding.recyclerView.adapter =
                FlexibilityTestAdapter(unit, sexIndex, unit != "cm", header, result.flexibilityTestData)
        } else {
            // On a null result no adapter is set, so the list keeps whatever it showed before.
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        }
    }
    private lateinit var binding: FlexibilityTestBindingBase
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so once per fragment instance rather than once per view recreation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "View_Health_Flexibilidad", null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container.
        binding = FlexibilityTestBindingBase.inflate(inflater)
        binding.setPosition(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the shared observer explicitly; because it was observed with viewLifecycleOwner,
        // it would also be dropped when that view lifecycle is destroyed.
        viewModel.resultLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept for onAction; it is lateinit, so a header action before this line runs would throw.
        navController = view.findNavController()
        binding.apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        // Registered before the request so the result reaches the observer; a value LiveData
        // already holds is also redelivered here.
        viewModel.resultLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.requestFlexibilityData(requireContext())
    }

    override fun onDismiss() {
        activity?.finish()
    }

    override fun onAction() {
        navController.currentDestination?.let {
            // Navigates only while this fragment is the current destination, so a second tap after
            // moving to settings does nothing.
            if (R.id.flexibility_fragment == it.id)
                navController.navigate(R.id.nav_to_settings, null)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
