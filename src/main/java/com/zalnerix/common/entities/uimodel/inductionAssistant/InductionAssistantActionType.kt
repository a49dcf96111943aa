/*
 * Each action status pairs a numeric id with a drawable, a label string and an optional tint
 * color.
 */
package com.zalnerix.common.entities.uimodel.inductionAssistant

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class InductionAssistantActionType(
    val id: Int,
    @DrawableRes val resourceImage: Int,
    @StringRes val resourceString: Int,
    @ColorRes val resourceColor: Int? = null
) {

    /**
     * Pending passes no color, so resourceColor stays null; it is the only status without a tint.
     */
    ACTION_PENDING(0, R.drawable.ic_round, R.string.txt_status_pending),
    ACTION_ASSIGNED(1, R.drawable.ic_check_circle, R.string.txt_status_assigned, R.color.color_assignment_orange),
    ACTION_PERFORMED(2, R.drawable.ic_check_circle, R.string.txt_status_performed, R.color.status_green),
}
