/*
 * Each enum pairs every band with a label string and a colour resource. BmiCategory and
 * BodyFatCategory use the same four labels and colours, and LevelCategory has three bands, with
 * HIGH in place of the two upper ones.
 */
package health.status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

/** The bands of the body mass index. */
enum class BmiCategory(@StringRes val labelRes: Int, @ColorRes val colorRes: Int) {
    /**
     * LOW and OVERWEIGHT share a colour, so only the label tells these two bands apart.
     */
    LOW(R.string.txt_health_low_status, R.color.color_over_status_health),
    OPTIMAL(R.string.txt_health_optimal_status, R.color.color_normal_status_health),
    OVERWEIGHT(R.string.txt_health_overweight_status, R.color.color_over_status_health),
    OBESE(R.string.txt_health_obese_status, R.color.color_danger_status_health)
}

/** The bands of the body fat percentage. */
enum class BodyFatCategory(@StringRes val labelRes: Int, @ColorRes val colorRes: Int) {
    LOW(R.string.txt_health_low_status, R.color.color_over_status_health),
    OPTIMAL(R.string.txt_health_optimal_status, R.color.color_normal_status_health),
    OVERWEIGHT(R.string.txt_health_overweight_status, R.color.color_over_status_health),
    OBESE(R.string.txt_health_obese_status, R.color.color_danger_status_health)
}

/** The bands of the water percentage. */
enum class LevelCategory(@StringRes val labelRes: Int, @ColorRes val colorRes: Int) {
    /**
     * LOW and HIGH share one colour, only OPTIMAL differs, and no band here uses the danger
     * colour.
     */
    LOW(R.string.txt_health_low_status, R.color.color_over_status_health),
    OPTIMAL(R.string.txt_health_optimal_status, R.color.color_normal_status_health),
    HIGH(R.string.txt_health_high_status, R.color.color_over_status_health)
}
