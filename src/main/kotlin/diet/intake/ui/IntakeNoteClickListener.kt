/*
 * Forwards a tap on a note to the screen's DietIntakeListener, with the title captured when the
 * row was bound.
 */
package diet.intake.ui

import android.view.View
import com.zalnerix.common.entities.api.diet.Intake

/**
 * Tap on an intake's note: the screen shows the note under the intake's title.
 */
class IntakeNoteClickListener(
    private val intake: Intake,
    private val listener: DietIntakeListener,
    private val holder: DietIntakeViewHolder,
    private val title: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing observation is passed on as an empty string, never as null.
        listener.onIntakeNoteClicked(title, intake.observation.orEmpty())
    }
}
