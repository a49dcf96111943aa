/*
 * Each constant keeps its title as a string resource id, which the screen resolves. The ordinals
 * follow this order, with BMI first and WATER last.
 */
package app.compose.healthstatus

import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

/**
 * The body composition figures that get a health status, with the title of each.
 */
enum class HealthStatusType(@StringRes val titleRes: Int) {
    BMI(R.string.txt_imc_label),
    BODY_FAT(R.string.txt_body_fat_label),
    MUSCLE_MASS(R.string.txt_muscle_mass_label),
    VISCERAL_FAT(R.string.txt_visceral_fat_label),
    WATER(R.string.txt_percentage_water_label)
}
