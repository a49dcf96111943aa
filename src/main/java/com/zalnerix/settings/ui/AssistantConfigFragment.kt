/*
 * Shows one switch holding the member permission's isActiveOnBoarding flag and hands its changes
 * to AssistantConfigSwitchListener, which receives the fragment itself. The outcome of a save
 * arrives through the view model's saveState. Its observer hides the loading frame and, on
 * anything but true, sets the switch back from the stored permission.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.settings.binding.CompactSwitchSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks.AssistantConfigSwitchListener
import app.settings.viewmodel.AssistantConfigViewModel

class AssistantConfigFragment : Fragment() {

    lateinit var binding: CompactSwitchSettingsBinding
    val viewModel: AssistantConfigViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater with no parent; the primary colour int
        // goes to setSelectedIndex.
        binding = CompactSwitchSettingsBinding.inflate(layoutInflater).apply {
            setSelectedIndex(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.saveState.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.saveState.observe(viewLifecycleOwner, stateObserver)
        // The stored value is set before the listener is attached below, so this initial state
        // never reaches AssistantConfigSwitchListener.
        binding.compactSwitch.isChecked =
            viewModel.settingsRepository.getMemberPermission().isActiveOnBoarding
        binding.compactSwitch.onCheckedChangeListener = AssistantConfigSwitchListener(this)
    }

    /**
     * Kept as a field so observe and removeObserver receive the same instance. The save ends the
     * loading; a refused one puts the switch back to the saved setting.
     */
    private val stateObserver = Observer<Boolean?> { saved ->
        binding.frameLoading.visibility = View.GONE
        // A null value counts as refused as well, since only true skips the reset.
        if (saved != true) {
            binding.compactSwitch.isChecked = viewModel.settingsRepository.getMemberPermission().isActiveOnBoarding
        }
    }
}
