/*
 * Carries the title, message, error code, optional fee and credits action texts, and an optional
 * three-action listener for a dialog.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

import app.dialogs.ThreeActionListener

data class FeeAndCreditsDialogData(
    var title: String,
    var message: String?,
    var errorCode: Int,
    var actionFee: String? = null,
    var actionCredits: String? = null,
    var listener: ThreeActionListener? = null
)
