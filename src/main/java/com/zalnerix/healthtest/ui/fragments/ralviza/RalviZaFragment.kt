/*
 * Shows a list of download tests under the title from the navigation arguments. onViewCreated
 * starts observing the view model's result and then requests the data. The observer builds a new
 * adapter each time a result arrives. The fragment is passed to the header as its listener, so
 * header actions come back through onAction and onDismiss. The observer reads binding, which is
 * set in onCreateView before observation begins.
 */
package com.zalnerix.healthtest.ui.fragments.ralviza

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
import app.ralviza.CustomTabOpener
import app.ralviza.RalviZaArgs
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import ui.header.HeaderTestData
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import healthtest.viewmodel.RalviZaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.HeaderListener

/**
 * A simple [Fragment] subclass.
 */

class RalviZaFragment : Fragment(), HeaderListener {

    internal val viewModel by viewModel<RalviZaViewModel>()

    lateinit var binding: BaseRalviZaBinding

    private lateinit var navController: NavController

    val args: RalviZaArgs by navArgs()

    override fun onAction() {
        // If the nav controller has no current destination, the action does nothing. Settings is
        // opened only while this screen's destination is current, so a second call after
        // navigating away does not match.
        val destination = navController.currentDestination ?: return
        if (R.id.nutritional_analysis_fragment == destination.id) {
            navController.navigate(R.id.nav_to_settings)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged in onCreate, so the event fires once per fragment instance and not again when
        // only the view is rebuilt.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_AnalisisNutricional", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BaseRalviZaBinding.inflate(inflater)
        binding.setProgress(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.ralviZaResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewModel.ralviZaResult.observe(viewLifecycleOwner, observer)
        viewModel.requestRalviZaData()
    }

    override fun onDismiss() {
        activity?.finish()
    }


    private val observer = Observer<DownloadTestData?> { list ->
        binding.frameLoading.visibility = View.GONE
        // A null result and an empty one both count as empty. The flag goes to the header, while
        // the list, possibly null, is passed to the adapter unchanged.
        val empty = list == null || list.isEmpty()
        val header = HeaderTestData(args.title, this, empty, null)
        binding.recyclerView.adapter = DownloadTestAdapter(header, list, CustomTabOpener(this), binding.progress)
        binding.recyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
        binding.recyclerView.visibility = View.VISIBLE
    }
}
