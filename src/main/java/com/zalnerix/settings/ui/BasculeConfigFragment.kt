package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import app.config.ScaleConstants
import app.settings.binding.BasculeFormBinding
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogObligationData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks.BasculeDatePickerListener
import app.callbacks.ConfigFragmentArgs
import utils.formatDecimal
import utils.metersToFeet
import app.settings.viewmodel.BasculeConfigViewModel

/**
 * Scale settings form; height limits are shown in centimetres or, with imperial units, in feet and
 * inches.
 */
class BasculeConfigFragment : Fragment() {

    private lateinit var binding: BasculeFormBinding
    private val basculeConfigViewModel: BasculeConfigViewModel by viewModel()

    /**
     * Both start at -1 so the save button stays disabled until a range and a mode are chosen.
     */
    private var selectedRange: Int = -1
    private var selectedMode: Int = -1

    private val navArgs: ConfigFragmentArgs by navArgs()
    private val pickerListener = BasculeDatePickerListener(0, this)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BasculeFormBinding.inflate(layoutInflater).apply {
            selectedIndex = basculeConfigViewModel.settingsRepository.localColors.getCurrentColor()
            secondaryIndex = basculeConfigViewModel.settingsRepository.localColors.getSecondaryColor()
        }
        return binding.root
    }

    override fun onDestroyView() {
        basculeConfigViewModel.saveState.removeObserver(stateObserver)
        basculeConfigViewModel.configState.removeObserver(heightObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed even
        // though the fragment lives on.
        basculeConfigViewModel.saveState.observe(viewLifecycleOwner, stateObserver)
        basculeConfigViewModel.configState.observe(viewLifecycleOwner, heightObserver)
        // Exactly one height layout is visible, chosen by the unit system.
        if (basculeConfigViewModel.usesImperialUnits()) {
            binding.imperialHeightLayout.visibility = View.VISIBLE
            binding.cmLayout.visibility = View.GONE
        } else {
            binding.cmLayout.visibility = View.VISIBLE
            binding.imperialHeightLayout.visibility = View.GONE
        }
        binding.actionButton.setOnClickListener {
            showHeightDialog()
        }
        binding.toolbarComponent.toolbarBinding.tvTitle.setOnClickListener {
            findNavController().navigateUp()
        }
        // Runs after the observers are registered so results posted by the setup are delivered to
        // them.
        basculeConfigViewModel.initSetupUseCase()
    }

    private fun updateSaveButtonState() {
        // Valid ranges are 0..1 and 0..3; the default -1 fails both checks.
        binding.actionButton.isEnabled = selectedRange in 0..1 && selectedMode in 0..3
    }

    private val stateObserver = Observer<BasculeConfig> {}

    private val heightObserver =
        Observer<com.zalnerix.common.functional.Resource<BasculeConfig>> { resource ->
        }


    private fun showHeightDialog() {
        val title = getString(R.string.txt_bascule_height_title)
        var message = ""
        if (basculeConfigViewModel.usesImperialUnits()) {
            // The value is formatted to two decimals and any comma separator becomes a dot, so the
            // split below always finds a dot whatever the locale.
            val minHeightFt = ScaleConstants.BASCULE_HEIGHT_RANGE_CM_VALUE.minValue.metersToFeet()
                .formatDecimal(2).replace(",", ".")
            val maxHeightFt = ScaleConstants.BASCULE_HEIGHT_RANGE_CM_VALUE.maxValue.metersToFeet()
                .formatDecimal(2).replace(",", ".")
            // The integer part and the two-digit fraction fill separate placeholders; "5.09"
            // passes 5 and 9.
            message = getString(
                R.string.txt_bascule_height_message_imperial,
                minHeightFt.split(".")[0].toInt(),
                minHeightFt.split(".")[1].toInt(),
                maxHeightFt.split(".")[0].toInt(),
                maxHeightFt.split(".")[1].toInt()
            )
        } else {
            message = getString(
                R.string.txt_bascule_height_message,
                ScaleConstants.BASCULE_HEIGHT_RANGE_CM_VALUE.minValue,
                ScaleConstants.BASCULE_HEIGHT_RANGE_CM_VALUE.maxValue
            )
        }
        val positiveBtn = getString(R.string.btn_txt_accept)
        val data = DialogObligationData(
            dialogTitle = title,
            dialogMessage = message,
            positiveButtonText = positiveBtn,
        )
        val colorPrimary = basculeConfigViewModel.settingsRepository.localColors.getCurrentColor()
        // The dialog takes the primary colour; the tag identifies it in the parent fragment
        // manager.
        ConfirmationDialog().apply {
            setData(data)
            dialogColor = colorPrimary
        }.show(parentFragmentManager, "HEIGHT_DIALOG_OBLIGATION")
    }
}
