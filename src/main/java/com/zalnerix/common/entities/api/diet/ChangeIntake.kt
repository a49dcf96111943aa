/*
 * Holds fat, hydratos and protein amounts tied to one intake through idIntake.
 */
package com.zalnerix.common.entities.api.diet

data class ChangeIntake(
    val fats: Int,
    val hydratos: Int,
    val idIntake: Int,
    val proteins: Int
)
