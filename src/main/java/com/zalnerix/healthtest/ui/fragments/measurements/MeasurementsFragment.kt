/*
 * Shows a measurements screen with a tabbed header, a chart and a list, loaded through the view
 * model. onViewCreated registers the observer on chartLiveData and then starts loading. Each
 * emission hides the loading frame and sets a new MeasurementsAdapter. Null data is not treated as
 * an error here. Selecting a header tab asks the view model to change the measurement type. The
 * primary color is read from the repository each time it is needed, both for the binding and for
 * each adapter.
 */
package com.zalnerix.healthtest.ui.fragments.measurements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import app.databinding.MeasurementsInfoBindingBase
import androidx.lifecycle.Observer
import app.healthtest.adapters.MeasurementsAdapter
import healthtest.viewmodel.MeasurementsCompleteData
import ui.header.TabHeaderTestData
import ui.header.ValueHeaderListener
import measurementsargs.MeasurementsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import healthtest.viewmodel.MeasurementsViewModel

class MeasurementsFragment : Fragment(), ValueHeaderListener<Int> {

    private val args: MeasurementsFragmentArgs by navArgs()

    private val viewModel: MeasurementsViewModel by viewModel()
    /** A new list each time; null (a failed request or no measurements) shows the header's empty state. */
    private val stateObserver = Observer<MeasurementsCompleteData?> { data ->
        binding.frameLoading.visibility = View.GONE
        val unit = viewModel.settingsRepository.getRegionalConfiguration().centimetersText
        // The header is empty when data is null or its list is empty; lineData is then null, or
        // taken from the data.
        val header = TabHeaderTestData(args.title, this, data == null || data.data.isEmpty(), data?.lineData)
        // Data goes to the adapter even when null. The unit flag is true for any unit text but
        // "cm".
        binding.recyclerView.adapter = MeasurementsAdapter(unit, unit != "cm", header, data, color)
    }

    /**
     * Getter, not a stored value: the repository is asked again in onCreateView and on every
     * emission.
     */
    private val color get() = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
    private lateinit var navController: NavController
    private lateinit var binding: MeasurementsInfoBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "View_Health_Mediciones", null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = MeasurementsInfoBindingBase.inflate(inflater)
        // setPosition gets the primary color int, as in the flexibility screen.
        binding.setPosition(color)
        return binding.root
    }

    override fun onDestroyView() {
        // Same observer instance each time, so removing it here undoes the observe call in
        // onViewCreated.
        viewModel.chartLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.setHasFixedSize(true)
        }
        // Observed before loading starts, so the first result is delivered to this view.
        viewModel.chartLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.loadMeasurements(requireContext())
    }

    override fun onDismiss() {
        activity?.finish()
    }

    override fun onAction() {
        navController.currentDestination?.let {
            // Guards against navigating again once settings is already the current destination.
            if (R.id.measurements_fragment == it.id)
                navController.navigate(R.id.nav_to_settings, null)
        }
    }

    // Header tab selected: show the measurements of that tab
    override fun onValueChanged(value: Int) {
        // The tab's body part (its label's id): the view model shows its measurements.
        viewModel.changeMeasurementsType(value, requireContext())
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
