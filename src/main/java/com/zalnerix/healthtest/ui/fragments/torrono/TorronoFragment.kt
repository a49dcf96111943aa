/*
 * Lists download tests under the title from the navigation arguments. onViewCreated starts
 * observing the view model's result and then requests the data. The observer swaps in a new
 * adapter each time a result arrives. The fragment is passed to the header and to the tab
 * launcher, so header actions come back through onAction and onDismiss. The observer reads
 * binding, which is set in onCreateView before observation begins.
 */
package com.zalnerix.healthtest.ui.fragments.torrono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseRalviZaBinding
import app.healthtest.adapters.DownloadTestAdapter
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import torrono.ui.TorronoCustomTabLauncher
import ui.header.HeaderTestData
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import healthtest.viewmodel.DownloadTestViewModel
import torrono.ui.TorronoArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.HeaderListener

class TorronoFragment : Fragment(), HeaderListener {

    internal val viewModel by viewModel<DownloadTestViewModel>()

    lateinit var binding: BaseRalviZaBinding
    private lateinit var navController: NavController

    val args: TorronoArgs by navArgs()

    override fun onAction() {
        // Navigates to settings only when the current destination is this screen. With no current
        // destination, the call returns early.
        val destination = navController.currentDestination ?: return
        if (R.id.torrono_fragment == destination.id) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Torrono", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BaseRalviZaBinding.inflate(inflater)
        // The progress bar's colour is read once when the view is built, so later changes to it
        // are not shown until the view is recreated.
        binding.setProgress(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the observer before the view is destroyed, so a late result does not touch a
        // binding whose view is being torn down.
        viewModel.downloadTestResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Observation starts before the request, so a result posted right after the call still
        // reaches the observer.
        viewModel.downloadTestResult.observe(viewLifecycleOwner, observer)
        viewModel.requestTorronoData()
    }


    private val observer = Observer<DownloadTestData?> { tests ->
        binding.frameLoading.visibility = View.GONE
        // Null and empty results both set the header's empty flag. The adapter receives the list
        // unchanged, including null.
        val isEmpty = tests == null || tests.isEmpty()
        val header = HeaderTestData(args.title, this, isEmpty, null)
        binding.recyclerView.adapter = DownloadTestAdapter(header, tests, TorronoCustomTabLauncher(this), binding.progress)
        binding.recyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
    }

    override fun onDismiss() {
        activity?.finish()
    }


}
