/*
 * Builds the navigation action to the register-logs screen by hand, packing three fields of
 * RegisterInCalendarFragmentData into a Bundle.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarFragmentData

/**
 * The log type's screen's way to the list of activities or sports, with the arguments that
 * RegisterActivityLogsInCalendarFragmentArgs reads.
 */
object TypeRegisterSportActivityFragmentDirections {

    /**
     * Each call creates a new NavDirections. The Bundle keys must match the argument names the
     * destination reads.
     */
    fun actionToRegisterLogsFragment(data: RegisterInCalendarFragmentData): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_register_logs_fragment
        override val arguments: Bundle = Bundle().apply {
            putInt("subFilterId", data.subFilterId)
            putLong("timeInMillis", data.timeInMillis)
            // orderList travels under the key listOfSubFilters.
            putIntArray("listOfSubFilters", data.orderList)
        }
    }
}
