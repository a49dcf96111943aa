/*
 * Lets the user choose between sport centre classes and a sport before registering a calendar
 * entry, then passes that choice to the register logs screen. Two clickable rows act as a radio
 * pair. Each tap stores a type in selectedType, checks its own radio button, unchecks the other
 * one and enables the action button. The action button then sends the stored type together with
 * the day and the sub-filter list from the arguments.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.calendar.register.CalendarViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarFragmentData
import app.ui.binding2.TrainingSettingsBinding
import app.navigation.actions.TypeRegisterSportActivityFragmentArgs
import app.navigation.actions.TypeRegisterSportActivityFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val DEFAULT_TYPE = 0

class TypeRegisterSportActivityFragment : Fragment() {

    private lateinit var navController: NavController
    private val viewModel: CalendarViewModel by viewModel()
    private val args: TypeRegisterSportActivityFragmentArgs by navArgs()
    private lateinit var binding: TrainingSettingsBinding
    /**
     * Stays -1 until one of the rows is tapped. The left row stores DEFAULT_TYPE (0) and the right
     * row stores 13, the value RegisterActivityLogsInCalendarFragment compares subFilterId with.
     */
    private var selectedType: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TrainingSettingsBinding.inflate(layoutInflater)
        binding.apply {
            // The primary colour and the button text colour are passed to the binding as its left
            // and right values.
            setLeftValue(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
            setRightValue(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
            // The button bindings receive the same colour as the screen, so they are styled
            // consistently with it.
            rightButton.setTintColor(mLeftValue)
            leftButton.setTintColor(mLeftValue)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
            // The toolbar's first image closes the host activity instead of navigating back.
            activity?.finish()
        }
        binding.leftButton.radioButton.text = getString(R.string.txt_sport_center_classes)
        binding.rightButton.radioButton.text = getString(R.string.txt_sport)
        binding.leftButton.clicker.setOnClickListener {
            selectedType = DEFAULT_TYPE
            binding.apply {
                leftButton.radioButton.isChecked = true
                rightButton.radioButton.isChecked = false
                // The label changes only when the arguments arrived with sub-filter 0; otherwise
                // the button keeps the text it already shows. The right row always sets its own
                // label.
                if (args.subFilterId == DEFAULT_TYPE) {
                    actionButton.text = getString(R.string.txt_register_activity)
                }
                actionButton.isEnabled = true
            }
        }
        binding.rightButton.clicker.setOnClickListener {
            selectedType = 13
            binding.apply {
                leftButton.radioButton.isChecked = false
                rightButton.radioButton.isChecked = true
                actionButton.text = getString(R.string.txt_register_sport)
                actionButton.isEnabled = true
            }
        }
        binding.actionButton.setOnClickListener {
            // Whatever selectedType holds when the button is tapped becomes the next screen's
            // subFilterId, alongside the day in millis and listOfSubFilters, which is passed as
            // orderList.
            val actionToRegisterLogsFragment =
                TypeRegisterSportActivityFragmentDirections.actionToRegisterLogsFragment(
                    RegisterInCalendarFragmentData(
                        subFilterId = selectedType,
                        timeInMillis = args.timeInMillis,
                        orderList = args.listOfSubFilters,
                    ),
                )
            navController.navigate(actionToRegisterLogsFragment)
        }
    }
}
