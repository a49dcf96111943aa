/*
 * Maps numeric program item states to enum entries with optional icon and color resources; PENDING
 * has neither.
 */
package com.zalnerix.common.entities.api.workout.programs

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.proyecto.sportclub.custom.R

enum class ProgramItemState(val id: Int, @DrawableRes val icon: Int?, @ColorRes val color: Int?) {
    COMPLETED(id = 2, icon = R.drawable.ic_check_circle_green, color = R.color.status_green),
    CANCELED(id = 3, icon = R.drawable.ic_canceled_red, color = R.color.text_red),
    PENDING(id = 1, icon = null, color = null);

    companion object {
        /**
         * Returns the entry whose id matches, so 3 gives CANCELED; null or an unknown id such as 7
         * makes first throw, and the catch returns PENDING.
         */
        fun getType(integer: Int?): ProgramItemState {
            return try {
                values().first { it.id == integer }
            } catch (e: Exception) {
                PENDING
            }
        }
    }
}
