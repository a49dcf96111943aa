/*
 * Lists the body areas a measurement can target, each paired with the string resource id used as
 * its label.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import com.proyecto.sportclub.custom.R

enum class MuscleGroup(var resourceName: Int) {
    CHEST((R.string.txt_muscle_group_chest)),
    WAIST((R.string.txt_muscle_group_waist)),
    NECK((R.string.txt_muscle_group_neck)),
    BACK((R.string.txt_muscle_group_back)),
    LEGS((R.string.txt_muscle_group_legs)),
    SHOULDER((R.string.txt_muscle_group_shoulder)),
    ARM((R.string.txt_muscle_group_arm))
}
