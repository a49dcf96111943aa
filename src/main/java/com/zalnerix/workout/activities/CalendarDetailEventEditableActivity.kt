/*
 * Shows an editable calendar program event taken from the intent and starts loading its details
 * through the view model. Without that extra the activity finishes at once and never sets any
 * content.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.BaseScaledComponentActivity
import app.workout2.CalendarEditableEventData
import app.workout.program2.GetCalendarProgramEventEditableViewModel
import app.workout.program2.loadCalendarProgramEvent
import com.zalnerix.commonfunctions.composable.ContentSurface
import app.config.IntentExtras
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarDetailEventEditableActivity : BaseScaledComponentActivity() {

    /**
     * Read lazily from the launching intent under the EVENT_SELECTED_KEY extra.
     */
    private val event: CalendarEditableEventData? by lazy {
        IntentExtras.getExtra(
            intent = intent,
            key = "EVENT_SELECTED_KEY",
            clazz = CalendarEditableEventData::class.java
        )
    }

    internal val viewModel: GetCalendarProgramEventEditableViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        event?.let { safeEvent ->
            setContent {
                ContentSurface {
                    CalendarDetailEventEditableContent(
                        activity = this,
                        sessionData = safeEvent
                    )
                }
            }
            // The load takes the program id, program detail id and detail type from the same event
            // the content received, so both work on one event.
            val type = safeEvent.detailType
            val idProgram = safeEvent.idProgram
            val idProgramDetail = safeEvent.idTrainingProgramDetail
            viewModel.loadCalendarProgramEvent(idProgram, idProgramDetail, type)
        } ?: finish()
    }
}
