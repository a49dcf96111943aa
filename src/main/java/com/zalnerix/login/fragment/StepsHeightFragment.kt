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
import app.ui.dropdown.ViewClickDispatcher
import com.proyecto.sportclub.custom.R
import customapp.CustomAppRepository
import org.koin.android.ext.android.inject
import kotlin.math.roundToInt

class StepsHeightFragment : Fragment() {
    /**
     * The navigation arguments are read through this name; userParams decides metric or imperial
     * mode for every step below.
     */
    private val viewModel: StepsHeightFragmentArgs by navArgs()
    private lateinit var fragmentBinding: HeightFormBinding
    private lateinit var contentBinding: NavController
    private val dataProvider: CustomAppRepository by inject()
    /**
     * One watcher serves all three inputs so the button state is recomputed from whichever mode is
     * active.
     */
    private val heightWatcher = HeightTextWatcher()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentBinding = HeightFormBinding.inflate(layoutInflater, container, false).apply {
            color = dataProvider.getPrimaryColorInt()
            tint = dataProvider.getButtonTextColorInt()
        }
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentBinding = view.findNavController()

        fragmentBinding.apply {
            header.getHeaderDoubleTextBinding().txvOne.text =
                getString(R.string.txt_steps_sign_up, 3, 3)
            header.getHeaderDoubleTextBinding().txvTwo.text =
                getString(R.string.txt_much_you_measurements_question)

            // Only one input group is shown at a time, chosen by the unit system carried in the
            // arguments.
            if (viewModel.userParams.isImperialMetric()) {
                imperialContainer.isVisible = true
                signUpHeightLayout.isVisible = false
            } else {
                signUpHeightLayout.isVisible = true
                imperialContainer.isVisible = false
            }
            val unit = if (viewModel.userParams.isImperialMetric()) {
                "in"
            } else {
                "cm"
            }
            // The suffix is set even when this layout is hidden in imperial mode.
            signUpHeightLayout.suffixText = unit

            signUpHeightInput.addTextChangedListener(heightWatcher)
            inchesInput.addTextChangedListener(heightWatcher)
            feetInput.addTextChangedListener(heightWatcher)

            // Both branches store the result in centimetres whatever the input unit, so the next
            // step always receives CM.
            button.setOnClickListener {
                if (viewModel.userParams.isImperialMetric()) {
                    // FEET
                    val feet = feetInput.text.toString()
                    // INCHES
                    val inches = inchesInput.text.toString()
                    // TOTAL OF CM
                    val heightFeet = (feet.toInt() * 228.6) + inches.toInt() * 2.54
                    // Accepted range is 91 to 228 cm inclusive; the value is rounded only after
                    // this check.
                    if (heightFeet < 91 || heightFeet > 228) {
                        showHeightError()
                    } else {
                        contentBinding.navigateSafe(
                            StepsHeightFragmentDirections.toActionStepsWeightFragment(
                                viewModel.userParams.copy(
                                    height = ComposeUserParams.MeasureQuantity(
                                        unitSelected = MeasureUnit.CM,
                                        value = heightFeet.roundToInt(),
                                    )
                                )
                            ), view
                        )
                    }
                } else {
                    val height = signUpHeightInput.text.toString().toDouble()
                    // Bounds here are 36 to 90 inclusive, compared with the typed number as it is.
                    if (height < 36 || height > 90) {
                        showHeightError()
                    } else {
                        contentBinding.navigateSafe(
                            StepsHeightFragmentDirections.toActionStepsWeightFragment(
                                viewModel.userParams.copy(
                                    height = ComposeUserParams.MeasureQuantity(
                                        unitSelected = MeasureUnit.CM,
                                        value = height.toInt(),
                                    )
                                )
                            ), view
                        )
                    }
                }
            }
            view.findViewById<View>(R.id.iv_back).setOnClickListener {
                contentBinding.navigateUp()
            }

            // Tapping the unit label only shows the height error message.
            unitLabel.setOnClickListener(
                ViewClickDispatcher(
                    onEventTrigger = ::showHeightError
                )
            )
        }
    }

    /**
     * In imperial mode the message goes on the inches field, and feet gets a single space so it is
     * also marked as errored without repeating the text.
     */
    private fun showHeightError() {
        if (viewModel.userParams.isImperialMetric()) {
            fragmentBinding.apply {
                inchesLayout.error = getString(R.string.txt_are_you_sure_height)
                feetLayout.error = " "
            }
        } else {
            fragmentBinding.signUpHeightLayout.error = getString(R.string.txt_are_you_sure_height)
        }
    }

    private inner class HeightTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        /**
         * The button is enabled only when every visible field of the active mode has text; content
         * is not validated here.
         */
        override fun afterTextChanged(s: Editable?) {
            val isEnabled = if (viewModel.userParams.isImperialMetric()) {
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
