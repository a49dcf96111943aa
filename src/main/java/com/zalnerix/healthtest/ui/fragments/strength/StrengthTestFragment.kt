/*
 * Shows a strength-test list for the title passed in the navigation arguments, filled from
 * StrengthTestViewModel's resultLiveData. onCreateView must assign the binding before any result
 * arrives, because the observer writes to it. onViewCreated then wires the RecyclerView,
 * subscribes with the view lifecycle and requests the data. Each result hides the loading frame
 * and installs a fresh adapter. That adapter's header reports back through the listener callbacks:
 * a changed value reloads a category, the action opens settings and dismissal finishes the
 * activity.
 */
package com.zalnerix.healthtest.ui.fragments.strength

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
import app.arguments.StrengthTestFragmentArgs
import app.databinding.StrengthInfoBinding
import app.healthtest.adapters.StrengthTestAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import healthtest.viewmodel.StrengthTestCompleteData
import ui.header.TabHeaderTestData
import healthtest.viewmodel.StrengthTestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.ValueHeaderListener

class StrengthTestFragment : Fragment(), ValueHeaderListener<String> {

    /**
     * @property binding defined when [onCreateView] is called
     */
    private lateinit var binding: StrengthInfoBinding

    /**
     * Supplied by Koin; its settingsRepository also gives the regional units and the primary
     * colour.
     */
    private val viewModel: StrengthTestViewModel by viewModel()

    private val fragmentArgs by navArgs<StrengthTestFragmentArgs>()

    private var adapter: StrengthTestAdapter? = null

    private lateinit var navController: NavController

    /**
     * Each emission replaces the whole adapter with one built from the new list, so no previous
     * item survives an update; null (a failed request or no tests) shows the header's empty state.
     */
    private val resultObserver: Observer<StrengthTestCompleteData?> =
        Observer { items ->
            binding.frameLoading.visibility = View.GONE
            // Read again on every emission, so a unit change made in settings applies to the next
            // result shown.
            val regional = viewModel.settingsRepository.getRegionalConfiguration()
            // Flagged empty when the result is null or its data list is empty; a result with no
            // tests still passes along its lineData.
            val header = TabHeaderTestData(fragmentArgs.title, this, items == null || items.data.isEmpty(), items?.lineData)
            // Pounds where the centre does not count in centimetres, as the chart does
            adapter = StrengthTestAdapter(regional.centimetersText != "cm", regional.kilogramsText, header, items)
            binding.recyclerView.adapter = adapter
        }

    override fun onAction() {
        navController.apply {
            // Navigates only while this fragment is the current destination, so a second tap after
            // the move to settings has started finds another destination and does nothing.
            if (R.id.strength_fragment == currentDestination?.id)
                navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Fuerza", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StrengthInfoBinding.inflate(inflater)
        // Tints the progress indicator with the app's primary colour before the view is returned.
        binding.setProgress(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.resultLiveData.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)

        // Tied to viewLifecycleOwner, so results reach the observer only while this view exists.
        viewModel.resultLiveData.observe(viewLifecycleOwner, resultObserver)

        // Runs on every view creation, so coming back from settings fetches the data again.
        viewModel.requestStrengthTestData(requireContext())
    }

    override fun onDismiss() {
        activity?.finish()
    }

    override fun onValueChanged(type: String) {
        // Hands the header's selected type to the view model, which loads that category's data.
        viewModel.requestChangeCategoryData(type, requireContext())
    }
}
