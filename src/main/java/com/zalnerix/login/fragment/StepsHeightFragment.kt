/*
 * Collects the member's height as a sign-up step and forwards it in centimetres to the weight
 * step. onViewCreated picks which input group is visible and wires one shared watcher that enables
 * the button. The button runs the validation, which either marks the visible fields in error or
 * stores the height in the register data passed on with the centre token.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding4.HeightFormBinding
import app.register.navigation.StepsHeightFragmentArgs
import app.config.ScaleConstants
import androidx.core.os.bundleOf
import com.proyecto.sportclub.custom.R
import customapp.CustomAppRepository
import org.koin.android.ext.android.inject
import kotlin.math.ceil

class StepsHeightFragment : Fragment() {
    /**
     * The navigation arguments are read through this name; the centre decides metric or imperial
     * mode for every step below.
     */
    private val args: StepsHeightFragmentArgs by navArgs()
    private lateinit var fragmentBinding: HeightFormBinding
    /**
     * Assigned in onViewCreated; finishHeightStep needs it set before the button can be tapped.
     */
    private lateinit var navController: NavController
    private val customAppRepository: CustomAppRepository by inject()
    /**
     * One watcher instance serves all three inputs, so each edit rechecks the whole visible group.
     */
    private val heightWatcher = HeightTextWatcher()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentBinding = HeightFormBinding.inflate(layoutInflater, container, false).apply {
            setColor(customAppRepository.getPrimaryColorInt())
            setTint(customAppRepository.getButtonTextColorInt())
        }
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        fragmentBinding.apply {
            header.headerDoubleTextBinding.titleView.text =
                getString(R.string.txt_steps_sign_up, 3, 3)
            header.headerDoubleTextBinding.subtitleView.text =
                getString(R.string.txt_much_you_measurements_question)

            // Only one input group is shown at a time, chosen by the centre's unit system.
            val imperial = args.centerToken.isActiveCentimeters
            imperialContainer.isVisible = imperial
            signUpHeightLayout.isVisible = !imperial
            signUpHeightLayout.suffixText = if (imperial) "in" else "cm"

            signUpHeightInput.addTextChangedListener(heightWatcher)
            inchesInput.addTextChangedListener(heightWatcher)
            feetInput.addTextChangedListener(heightWatcher)

            button.setOnClickListener { finishHeightStep() }
            // Tapping the unit label leaves the screen through the activity's back handling.
            unitLabel.setOnClickListener { activity?.onBackPressed() }
        }
    }

    /**
     * The height is kept in centimetres whatever the input unit; out of range or unreadable input
     * shows the same error.
     */
    private fun finishHeightStep() {
        try {
            val height = if (args.centerToken.isActiveCentimeters) {
                // Feet plus inches as twelfths of a foot, in centimetres rounded up.
                val feet = fragmentBinding.feetInput.text.toString().replace(",", ".").replace("-", "").trim()
                val inches = fragmentBinding.inchesInput.text.toString().replace(",", ".").replace("-", "").trim()
                // Example: 5 ft and 6 in gives 5.5, divided by the factor that is about 167.64,
                // rounded up to 168. An empty or unparsable field throws and lands in the catch.
                ceil((feet.toDouble() + inches.toDouble() / 12) / 0.03280839895013123)
            } else {
                // Commas become decimal points and minus signs are dropped, so "-170" reads as 170
                // and "172,5" as 172.5.
                fragmentBinding.signUpHeightInput.text.toString().replace(",", ".").replace("-", "").toDouble()
            }
            // toInt truncates, so 172.5 is checked and stored as 172.
            val heightInt = height.toInt()
            // Values outside ScaleConstants.heightRange stop here with the fields marked and
            // nothing stored.
            if (heightInt !in ScaleConstants.heightRange) {
                showHeightError()
                return
            }
            // Error states are cleared only once a height has been accepted.
            fragmentBinding.inchesLayout.error = null
            fragmentBinding.feetLayout.error = null
            fragmentBinding.signUpHeightLayout.error = null
            val registerData = args.registerData
            // The height is written into the args' register data object itself, before that object
            // is bundled for the next step.
            registerData.height = heightInt
            // A second fast tap after the screen has moved on finds no action and does nothing.
            if (navController.currentDestination?.getAction(R.id.action_steps_height_to_steps_weight) != null) {
                // The weight step receives the register data and the same centre token under these
                // keys.
                navController.navigate(R.id.action_steps_height_to_steps_weight, bundleOf("registerData" to registerData, "centerToken" to args.centerToken))
            }
        } catch (e: NumberFormatException) {
            showHeightError()
        }
    }

    /**
     * In feet and inches mode the message goes on the inches field, and the feet field gets a
     * blank error so both fields show the error state.
     */
    private fun showHeightError() {
        if (args.centerToken.isActiveCentimeters) {
            fragmentBinding.apply {
                inchesLayout.error = getString(R.string.txt_are_you_sure_height)
                feetLayout.error = " "
            }
        } else {
            fragmentBinding.signUpHeightLayout.error = getString(R.string.txt_are_you_sure_height)
        }
    }

    /**
     * Keeps the button enabled only while every field of the visible group has text. The contents
     * are not parsed here, so a non-empty bad value still reaches the catch in finishHeightStep.
     */
    private inner class HeightTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            val isEnabled = if (args.centerToken.isActiveCentimeters) {
                fragmentBinding.run {
                    feetInput.text.toString().isNotEmpty() && inchesInput.text.toString().isNotEmpty()
                }
            } else {
                fragmentBinding.run {
                    signUpHeightInput.text.toString().isNotEmpty()
                }
            }
            fragmentBinding.button.isEnabled = isEnabled
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
