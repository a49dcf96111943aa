/*
 * Pairs each health status with an optional label and color resource. INDETERMINATED has null for
 * both, so callers must handle a missing label and color.
 */
package health.status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class HealthStatus(
    @StringRes
    val labelRes: Int?,
    @ColorRes
    val colorRes: Int?
) {
    EXCELLENT(R.string.txt_health_excellent_status, R.color.color_normal_status_health),
    /**
     * NORMAL uses the same label and color as PhysicalActivityLevel.NORMAL.
     */
    NORMAL(R.string.txt_normal_physical_activity, R.color.color_low_status_health),
    IMPROVABLE(R.string.txt_health_improvable_status, R.color.color_over_status_health),
    DANGEROUS(R.string.txt_health_danger_status, R.color.color_danger_status_health),
    INDETERMINATED(null, null)
}
