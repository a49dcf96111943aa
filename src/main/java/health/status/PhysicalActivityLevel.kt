/*
 * Pairs activity levels with optional label and color resources, shared with HealthStatus.
 * INDETERMINATED has neither, so callers must handle nulls.
 */
package health.status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class PhysicalActivityLevel(
    @StringRes
    val labelRes: Int?,
    @ColorRes
    val colorRes: Int?
) {
    /**
     * LOW uses the same color as HealthStatus.IMPROVABLE.
     */
    LOW(R.string.txt_health_low_status, R.color.color_over_status_health),
    NORMAL(R.string.txt_normal_physical_activity, R.color.color_low_status_health),
    EXCELLENT(R.string.txt_health_excellent_status, R.color.color_normal_status_health),
    INDETERMINATED(null, null)
}
