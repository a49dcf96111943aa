/*
 * Switch callback that shows the row's progress bar before reporting the new validation state and
 * that bar to the listener.
 */
package diet.intake.ui

import android.view.View
import android.widget.ProgressBar

class ValidateSwitchListener(
    private val progressBar: ProgressBar,
    private val listener: DietIntakeListener,
    private val idDietIntake: Int
): (Boolean) -> Unit {
    override fun invoke(isValidated: Boolean) {
        progressBar.visibility = View.VISIBLE
        listener.onValidationChanged(idDietIntake, isValidated, progressBar)
    }
}
