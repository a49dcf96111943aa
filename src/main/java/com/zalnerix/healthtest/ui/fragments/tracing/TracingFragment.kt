/*
 * Shows the downloadable tracing tests as a list, fed by TracingViewModel's downloadTestData.
 * After onCreateView inflates the binding, onViewCreated sets up the RecyclerView, subscribes with
 * the view lifecycle and calls requestTracingData. Each emission hides the loading frame and
 * builds a new DownloadTestAdapter. The adapter gets a header, the items, a custom-tabs launcher
 * bound to this fragment and the binding's progress view. The header callbacks either open
 * settings or finish the activity.
 */
package com.zalnerix.healthtest.ui.fragments.tracing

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
import app.browser.TracingFragmentArgs
import app.browser.CustomTabsLauncher
import app.databinding.BaseRalviZaBinding
import app.healthtest.adapters.DownloadTestAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import healthtest.viewmodel.TracingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.HeaderListener
import ui.header.HeaderTestData

class TracingFragment : Fragment(), HeaderListener {

    /**
     * @property binding defined when [onCreateView] is called
     */
    private lateinit var binding: BaseRalviZaBinding

    /**
     * Supplied by Koin; its settingsRepository gives the primary colour for the progress
     * indicator.
     */
    internal val viewModel: TracingViewModel by viewModel<TracingViewModel>()

    private val fragmentArgs by navArgs<TracingFragmentArgs>()

    private lateinit var navController: NavController

    private val resultObserver: Observer<DownloadTestData?> =
        Observer { items ->
            binding.frameLoading.visibility = View.GONE
            // Null and an empty list both mark the header empty, and no chart data is given (null
            // last argument).
            val header = HeaderTestData(fragmentArgs.title, this, items.isNullOrEmpty(), null)
            // A new adapter replaces the previous one on every emission, carrying the binding's
            // progress view and a launcher that opens links from this fragment.
            binding.recyclerView.adapter = DownloadTestAdapter(header, items, CustomTabsLauncher(this), binding.progress)
        }

    override fun onAction() {
        navController.apply {
            // The destination check skips navigation once the controller has already left this
            // fragment, for example on a repeated tap.
            if (R.id.tracing_fragment == currentDestination?.id)
                navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not each time its view is rebuilt.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Seguimiento", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseRalviZaBinding.inflate(inflater)
        binding.setProgress(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the observer before the view is torn down, so no later emission writes to this
        // binding.
        viewModel.downloadTestData.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        viewModel.downloadTestData.observe(viewLifecycleOwner, resultObserver)

        // Called after the observer is attached, so the first result is delivered to it.
        viewModel.requestTracingData()
    }

    override fun onDismiss() {
        activity?.finish()
    }
}
