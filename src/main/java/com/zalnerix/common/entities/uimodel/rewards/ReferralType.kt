/*
 * Gives each referral status the icon, color and text that the UI draws for it.
 */
package com.zalnerix.common.entities.uimodel.rewards

import com.proyecto.sportclub.custom.R

/**
 * All three Int fields are resource IDs from the imported R class, so they must be resolved
 * through Android resources rather than shown as numbers.
 */
enum class ReferralType(val resourceIcon: Int, val colorResource: Int, val resourceText: Int) {
    DISCHARGE_CONFIRMED(
        resourceIcon = R.drawable.ic_cup,
        colorResource = R.color.corporate_color,
        resourceText = R.string.txt_discharge_confirmed
    ),
    PROOF_REQUESTED(
        resourceIcon = R.drawable.ic_medal_medium,
        colorResource = R.color.status_yellow,
        resourceText = R.string.txt_proof_requested
    ),
    PROOF_VALIDATED(
        resourceIcon = R.drawable.ic_medal_great,
        colorResource = R.color.status_green,
        resourceText = R.string.txt_proof_validated
    )
}
