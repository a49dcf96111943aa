/*
 * Callbacks through which intake rows report selection, note taps and validation toggles to their
 * host.
 */
package diet.intake.ui

import android.widget.ProgressBar

interface DietIntakeListener {
    fun onIntakeSelected(idDietIntake: Int)
    fun onIntakeNoteClicked(title: String, message: String)
    fun onValidationChanged(idDietIntake: Int, isValidated: Boolean, progressBar: ProgressBar)
}
