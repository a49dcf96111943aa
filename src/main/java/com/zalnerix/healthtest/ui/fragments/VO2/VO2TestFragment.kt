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
import viewmodel.DataCoroutine
import healthtest.viewmodel.VO2TestViewModel
import vo2args.VO2TestArgs

class VO2TestFragment : Fragment(), HeaderListener {

    private lateinit var navController: NavController
    private val viewModel: VO2TestViewModel by viewModel()
    private lateinit var binding: VO2TestBinding
    private val navArgs: VO2TestArgs by navArgs()
    /**
     * Success is ignored here; only Error shows a toast. The observer is a field so the same
     * instance can be removed in onDestroyView.
     */
    private val observer = androidx.lifecycle.Observer<DataCoroutine.ResultCoroutine> { result ->
        when (result) {
            is DataCoroutine.ResultCoroutine.Success -> {

            }
            is DataCoroutine.ResultCoroutine.Error -> {
                Toast.makeText(context, result.errorMessage, Toast.LENGTH_SHORT).show()
            }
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
        // Inflated without a parent, so the root gets no layout params from the container.
        binding = VO2TestBinding.inflate(inflater)
        binding.position = viewModel.settingsRepository.getFACILITY_ID()
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the observer before the view is torn down; observe below is tied to
        // viewLifecycleOwner, so the two apply to the same observer instance.
        viewModel.resultLiveData.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Bound to the view lifecycle, not the fragment, so a recreated view does not stack a
        // second observer on the fragment.
        viewModel.resultLiveData.observe(viewLifecycleOwner, observer)
        // Runs on every view creation, so returning from the back stack requests the data again.
        requestDataServer()
    }

    private fun requestDataServer() {
        viewModel.requestData(requireContext())
    }

    override fun onDismiss() {
        activity?.finish()
    }

    override fun onHeaderButtonClick() {
        // Navigates only while this fragment is the current destination; a second tap after
        // navigation has started would otherwise try nav_to_settings from the settings screen.
        if (R.id.vO2_fragment == navController.currentDestination?.id) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

}
