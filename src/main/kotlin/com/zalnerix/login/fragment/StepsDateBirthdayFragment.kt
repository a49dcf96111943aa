/*
 * Collects the birth date for the sign-up. Tapping the field opens a DatePickerDialog on today's
 * date. onDateSet formats the pick into selectedBirthday, shows it in the field and enables the
 * continue button. onContinue then writes the date into args.registerData and navigates. The
 * continue button stays disabled until a date is set, and onContinue also returns early while
 * selectedBirthday is null. The complete_register string resource chooses between the height step
 * and the terms step.
 */
package com.zalnerix.login.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.register.navigation.ActionStepsBirthdateToSignUpTermsConditions
import app.register.navigation.ActionStepsBirthdateToStepsHeight
import app.register.navigation.StepsDateBirthdayFragmentArgs
import app.repository.SettingsRepository
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.customutils.CustomButton
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.Locale

/**
 * Second step of the sign-up: the birth date, picked in a date dialog. The club's complete
 * sign-up goes on to the height step; otherwise the terms come next.
 */
class StepsDateBirthdayFragment : Fragment(), DatePickerDialog.OnDateSetListener {

    val args by navArgs<StepsDateBirthdayFragmentArgs>()
    val settings: SettingsRepository by inject()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /** yyyy-MM-dd, null until a date is picked. */
    var selectedBirthday: String? = null

    private lateinit var birthdateField: TextInputEditText
    private lateinit var button: CustomButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_steps_birthdate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        birthdateField = view.findViewById(R.id.et_login_sign_up_birthdate)
        button = view.findViewById(R.id.btn_birthdate_continue)
        button.customColor = settings.customAppRepository.getPrimaryColorInt()
        button.customTextColor = settings.customAppRepository.getButtonTextColorInt()
        // Starts disabled so continuing needs a picked date; onDateSet is the only place that
        // enables it.
        button.isEnabled = false
        // The dialog opens on today's date and reports the pick to this fragment.
        birthdateField.setOnClickListener {
            val today = Calendar.getInstance()
            DatePickerDialog(
                requireContext(), this,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        button.setOnClickListener { onContinue() }
        view.findViewById<View>(R.id.iv_back).setOnClickListener { navController.navigateUp() }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, hence month + 1. Picking 5 March 1990 gives year 1990,
        // month 2, day 5 and the text "1990-03-05". Locale.ROOT keeps the digits ASCII whatever
        // the device locale.
        selectedBirthday = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
        birthdateField.setText(selectedBirthday)
        button.isEnabled = true
    }

    private fun onContinue() {
        // With no date picked yet, nothing is written into registerData and no navigation happens.
        val birthday = selectedBirthday ?: return
        val registerData = args.registerData
        registerData.birthday = birthday
        val centerToken = args.centerToken
        // complete_register is a build flag: "true" leads on to the height step.
        val (actionId, directions) = if (java.lang.Boolean.parseBoolean(getString(R.string.complete_register))) {
            R.id.action_steps_birthdate_to_steps_height to ActionStepsBirthdateToStepsHeight(registerData, centerToken)
        } else {
            R.id.action_steps_birthdate_to_sign_up_terms_conditions to
                ActionStepsBirthdateToSignUpTermsConditions(registerData, centerToken)
        }
        // The action id of the chosen branch must exist on the current destination, so a repeated
        // tap after the screen has moved on does nothing.
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(directions)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
