/*
 * Records the sign-up gender and moves on to the birth date step. Each of the two buttons is
 * coloured from CustomAppRepository. On tap it calls selectGender with its fixed value, which sets
 * gender on args.registerData and navigates with that data and the centre token. The back arrow
 * defers to the hosting activity's back handling instead of the NavController.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.register.navigation.ActionStepsGenderToStepsBirthdate
import app.register.navigation.StepsGenderFragmentArgs
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.customutils.CustomButton
import customapp.CustomAppRepository
import org.koin.android.ext.android.inject

/**
 * First step of the sign-up: the member's gender (0 or 1), written into the sign-up's data that
 * goes on to the birth date step.
 */
class StepsGenderFragment : Fragment() {

    val args by navArgs<StepsGenderFragmentArgs>()
    val customAppRepository: CustomAppRepository by inject()
    /**
     * Assigned in onViewCreated, before any click listener can run.
     */
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_steps_gender, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // The btn_gender_male button writes 0 and btn_gender_female writes 1. colored() returns
        // the same button, so the listener is chained onto it.
        view.findViewById<CustomButton>(R.id.btn_gender_male).colored().setOnClickListener { selectGender(0) }
        view.findViewById<CustomButton>(R.id.btn_gender_female).colored().setOnClickListener { selectGender(1) }
        // With no attached activity, ?. skips the call and the tap does nothing.
        view.findViewById<View>(R.id.iv_back).setOnClickListener { activity?.onBackPressed() }
    }

    private fun CustomButton.colored() = apply {
        customColor = customAppRepository.getPrimaryColorInt()
        customTextColor = customAppRepository.getButtonTextColorInt()
        // Called after both colours are assigned, so it sees the complete pair.
        updateColors()
    }

    /** The gender goes into the data held by the arguments, and that same object goes on. */
    private fun selectGender(gender: Int) {
        val registerData = args.registerData
        registerData.gender = gender
        // A second tap after leaving the screen finds no action and is ignored.
        if (navController.currentDestination?.getAction(R.id.action_steps_gender_to_steps_birthdate) != null) {
            navController.navigate(ActionStepsGenderToStepsBirthdate(registerData, args.centerToken))
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
