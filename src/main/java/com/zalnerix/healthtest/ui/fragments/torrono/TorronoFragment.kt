package com.zalnerix.healthtest.ui.fragments.torrono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseTorronoBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import healthtest.viewmodel.DownloadTestViewModel
import torrono.ui.TorronoArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.HeaderListener

class TorronoFragment : Fragment(), HeaderListener {

    private val viewModel by viewModel<DownloadTestViewModel>()

    private lateinit var binding: BaseTorronoBinding
    private lateinit var navController: NavController

    private val args: TorronoArgs by navArgs()

    override fun onBackClick() {
        // Back is only handled while this fragment is the current destination; with no current
        // destination nothing happens, so a back press during a transition cannot navigate twice.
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
        binding = BaseTorronoBinding.inflate(inflater)
        // The progress value is read once when the view is built, so later changes to it are not
        // shown until the view is recreated.
        val progress = viewModel.settingsRepository.getProgress().value
        binding.progress = progress
        return binding.root
    }

    override fun onDestroyView() {
        // The observer is a single fragment field, so it is removed explicitly here before the
        // next onViewCreated registers it again.
        viewModel.getDownloadTestResult().removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Observing starts before the request so that a result posted right after the request is
        // delivered to this view.
        viewModel.getDownloadTestResult().observe(viewLifecycleOwner, observer)
        viewModel.requestTorronoData()
    }


    private val observer = Observer<TorroNoDataClass?> { dayResponse ->

    }

    override fun onDismiss() {
        // Dismissing closes the whole hosting activity, not just this screen.
        activity?.finish()
    }


}
