/*
 * Screen with one button that asks the view model to download the user's data. Tapping shows the
 * loading frame and calls downloadData, and the outcome arrives on downloadResult, handled by a
 * single DataDownloadSettingsCallbackObserver held for the fragment's life.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.settings.binding.DataDownloadSettingsBaseBinding
import callbacks.DataDownloadSettingsCallbackObserver
import com.proyecto.sportclub.custom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.DataDownloadSettingsViewModel

class DataDownloadSettingsFragment : Fragment() {

    private val viewModel: DataDownloadSettingsViewModel by viewModel()

    lateinit var binding: DataDownloadSettingsBaseBinding
    /**
     * Created once per fragment instance, so the same observer is reused each time the view is
     * recreated.
     */
    private val observer = DataDownloadSettingsCallbackObserver(25, this)

    companion object {
        private const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_data_download_settings,
                null,
                false
            )
        binding.setProgressVisibility(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setButtonState(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())

        return binding.root
    }

    override fun onDestroyView() {
        // The observer is also tied to viewLifecycleOwner, which detaches it on destruction;
        // removing it here does so before super.onDestroyView runs.
        viewModel.downloadResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
            requireActivity().onBackPressed()
        }
        viewModel.downloadResult.observe(viewLifecycleOwner, observer)
        binding.button.setOnClickListener {
            // The frame becomes visible before the request starts, so the tap shows immediate
            // feedback.
            binding.frameLoading.visibility = View.VISIBLE
            viewModel.downloadData()
        }
    }


}
