/*
 * Two tabs in declaration order, DATA before HEALTH_STATUS, each holding the string resource of
 * its title.
 */
package app.weight2

import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

/**
 * The tabs of a Pro weighing's detail: the figures obtained, and the health statuses.
 */
enum class WeightStep(@StringRes val stringResId: Int) {
    DATA(R.string.txt_data_obtained),
    HEALTH_STATUS(R.string.txt_physical_state)
}
