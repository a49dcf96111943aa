/*
 * Shows a fragment that logs a view event, asks its view model for Cooper test data and shows the
 * result as a header plus list in a RecyclerView. The observer registered in onViewCreated does
 * the rendering after requestCooperData starts the load, and a null result shows an error toast
 * instead. The header gets this fragment as its HeaderListener, so header callbacks arrive as
 * onAction, which opens settings, and onDismiss, which finishes the hosting activity.
 */
package com.zalnerix.healthtest.ui.fragments.cooper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import app.databinding.CooperTestBinding
import app.healthtest.adapters.CooperTestAdapter
import healthtest.viewmodel.CooperTestCompleteData
import ui.header.HeaderTestData
import ui.header.HeaderListener
import navargs.CooperTestFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import healthtest.viewmodel.CooperTestViewModel

/**
 * A simple [Fragment] subclass.
 */
class CooperTestFragment : Fragment(), HeaderListener {
    val viewModel: CooperTestViewModel by viewModel()
    private lateinit var navController: NavController
    lateinit var binding: CooperTestBinding

    val args: CooperTestFragmentArgs by navArgs()

    /**
     * Navigates only while the Cooper screen is the current destination, so a repeated tap after
     * settings is already showing does not fire the action from another destination; navController
     * is set in onViewCreated, and calling this earlier throws on the uninitialized lateinit.
     */
    override fun onAction() {
        if (navController.currentDestination?.id == R.id.cooper_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_TestCooper", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CooperTestBinding.inflate(inflater)
        // The primary colour integer from the custom app repository goes into the binding's
        // position variable.
        binding.setPosition(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the result observer along with the view, since the observer writes into this
        // binding.
        viewModel.result.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.let {
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed; the
            // request on the next line starts the load whose outcome this observer renders.
            viewModel.result.observe(viewLifecycleOwner, observer)
            viewModel.requestCooperData(requireContext())
        }
    }

    private val observer = Observer<CooperTestCompleteData?> { result ->
        binding.frameLoading.visibility = View.GONE
        if (result != null) {
            val testData = result.cooperTestData
            // The third argument is true when the test list is empty, so the header is told there
            // are no tests to list.
            val header = HeaderTestData(args.title, this, testData.tests.isEmpty(), result.lineChartData)
            binding.recyclerView.adapter =
                CooperTestAdapter(header, testData, viewModel.usesMeters, viewModel.metersTextAlternative)
            binding.recyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        }
    }


    override fun onDismiss() {
        activity?.finish()
    }
}
