/*
 * Lists the kinds of weight detail a screen can show, giving each one an icon drawable and a label
 * string resource.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import com.proyecto.sportclub.custom.R

/**
 * Both properties are var, so changing one entry's resources affects every user of that constant
 * for the rest of the process.
 */
enum class WeightDataDetailsType(var resourceIcon : Int, var resourceText : Int) {
    WEIGHT(R.drawable.ic_weight_bascule, R.string.txt_weight_text_label),
    BODY_FAT(R.drawable.ic_body_fat, R.string.txt_body_fat_label),
    MUSCLE_MASS(R.drawable.ic_muscle, R.string.txt_muscle_mass_label),
    IMC(R.drawable.ic_imc, R.string.txt_imc_label),
    VISCERAL_FAT(R.drawable.ic_visceral_fat,  R.string.txt_visceral_fat_label),
    BASAL_METABOLISM(R.drawable.ic_basal_metabolism,  R.string.txt_basal_metabolism_label),
    BONE_MASS(R.drawable.ic_bone_mass,  R.string.txt_bone_mass_label),
    DIARY_CALORIES(R.drawable.ic_calories, R.string.txt_daily_energy_expenditure),
    PORCENTAGE_WATER(R.drawable.ic_water, R.string.txt_percentage_water_label)
}
