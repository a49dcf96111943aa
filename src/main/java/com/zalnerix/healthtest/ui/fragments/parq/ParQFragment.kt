/*
 * Shows the PAR-Q health questionnaire as a list whose first row is a header and whose remaining
 * rows are the questions. When the view is created, the fragment observes the view model's result
 * and then asks the view model to load the test. Until a result arrives, a loading frame covers
 * the list. The header uses this fragment as its listener, so its action button opens settings and
 * its dismiss closes the host activity.
 */
package com.zalnerix.healthtest.ui.fragments.parq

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
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import ui.header.HeaderListener
import app.databinding.ParQBinding
import app.healthtest.adapters.ParQ11Adapter
import android.view.View.GONE
import android.widget.Toast
import ui.header.HeaderTestData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import org.koin.androidx.viewmodel.ext.android.viewModel
import parqargs.ParQFragmentArgs
import healthtest.viewmodel.ParQViewModel

class ParQFragment : Fragment(), HeaderListener {
    lateinit var navController: NavController
    private lateinit var binding: ParQBinding

    private val viewModel: ParQViewModel by viewModel()
    private val navArgs: ParQFragmentArgs by navArgs()

    /**
     * The loading frame is hidden for both outcomes. A null result only shows a toast and leaves
     * the list unchanged.
     */
    private val requestObserver = Observer<PARQ11TestData?> { measures ->
        binding.frameLoading.visibility = GONE
        if (measures == null) {
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            return@Observer
        }
        // The header always sits at position 0 and is followed by the questions, so 11 questions
        // give 12 rows. Its flag is true when there are no questions.
        val values = arrayListOf<Any>(HeaderTestData(navArgs.title, this, measures.listQuestion.isEmpty(), null))
        values.addAll(measures.listQuestion)
        binding.recyclerView.adapter = ParQ11Adapter(values)
    }

    /**
     * navController is only assigned in onViewCreated, so this must not be called before the view
     * exists.
     */
    override fun onAction() {
        // Only navigate when the PAR-Q screen is the current destination
        if (navController.currentDestination?.id == R.id.parq_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Parq", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ParQBinding.inflate(inflater)
        // The progress indicator is tinted with the app's configured primary colour.
        binding.setProgress(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.parQResult.removeObserver(requestObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The observer is registered before the request is made. Each new view issues a fresh
        // request.
        viewModel.parQResult.observe(viewLifecycleOwner, requestObserver)
        viewModel.requestParQTest()
    }

    override fun onDismiss() {
        activity?.finish()
    }
}
