/*
 * Reads the weight for the complete sign-up. The continue button parses the field, converts pounds
 * to kilograms when the centre uses them, and checks the result against
 * ScaleConstants.weightRange. It then either shows an error on the input layout or stores the
 * weight in registerData and moves to the terms step. Arguments are parsed with
 * StepsHeightFragmentArgs, so this screen expects the same bundle keys as the height step.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.config.ScaleConstants
import app.register.navigation.StepsHeightFragmentArgs
import app.repository.SettingsRepository
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.customutils.CustomButton
import org.koin.android.ext.android.inject

/**
 * The weight step of the complete sign-up, after the height: the weight in the centre's unit, kept
 * in kilograms, then the terms.
 */
class StepsWeightFragment : Fragment(R.layout.fragment_steps_weight) {

    private val settings: SettingsRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = view.findNavController()
        // The same arguments as the height step: the sign-up so far and its centre
        val args = StepsHeightFragmentArgs.fromBundle(requireArguments())
        // isActiveCentimeters being true selects pound entry, with the "lb" suffix and conversion;
        // false keeps kilograms as typed.
        val imperial = args.centerToken.isActiveCentimeters
        val layout = view.findViewById<TextInputLayout>(R.id.et_login_sign_up_weight_layout)
        layout.suffixText = if (imperial) "lb" else "kg"
        val button = view.findViewById<CustomButton>(R.id.btn_weight_continue)
        button.customColor = settings.customAppRepository.getPrimaryColorInt()
        button.customTextColor = settings.customAppRepository.getButtonTextColorInt()
        button.setOnClickListener {
            // The comma is swapped for a dot so "72,5" parses as 72.5. Empty or non-numeric text
            // gives null and ends in the error below.
            val typed = view.findViewById<EditText>(R.id.et_login_sign_up_weight).text.toString().replace(",", ".").toDoubleOrNull()
            // 0.45359237 kg per pound: 150 lb becomes 68.0388555 kg, which is what the range check
            // and registerData receive.
            val weight = typed?.let { if (imperial) it * 0.45359237 else it }
            if (weight == null || weight.toFloat() !in ScaleConstants.weightRange) {
                layout.error = getString(R.string.txt_correct_weight_error)
                return@setOnClickListener
            }
            args.registerData.weight = weight
            // A second fast tap after the screen has moved on finds no action and does nothing.
            if (navController.currentDestination?.getAction(R.id.action_steps_weight_to_sign_up_terms_conditions) != null) {
                // The data goes on under the bundle keys "registerData" and "centerToken".
                navController.navigate(R.id.action_steps_weight_to_sign_up_terms_conditions,
                    bundleOf("registerData" to args.registerData, "centerToken" to args.centerToken))
            }
        }
        view.findViewById<View>(R.id.iv_back).setOnClickListener { navController.navigateUp() }
    }
}
