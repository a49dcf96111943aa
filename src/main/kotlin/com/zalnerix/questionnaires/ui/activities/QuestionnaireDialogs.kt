/*
 * Two AlertDialog helpers on QuestionnairesActivity. One only informs and can also be dismissed by
 * back or an outside tap. The other must be answered with its button, which runs the caller's
 * callback.
 */
package com.zalnerix.questionnaires.ui.activities

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.proyecto.sportclub.custom.R

/** An error of the questionnaires (a form not loaded, answers refused or not sent), closed with its button. */
fun QuestionnairesActivity.showErrorDialog(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.survey_alert_dialog_positive_button, null)
        .show()
}

/** The outcome of sending a questionnaire; its button runs [onActionClicked]. */
fun QuestionnairesActivity.showResultDialog(message: String, @StringRes actionResId: Int, onActionClicked: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(actionResId) { _, _ -> onActionClicked() }
        .show()
}
