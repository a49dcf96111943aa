/*
 * Reacts to a tap on a group of historical sessions by opening the exercise-details screen. The
 * exercise, its executions and the flags come from the hosting fragment's arguments, while the
 * series comes from the tapped list. Navigation happens only when the current destination defines
 * the matching action.
 */
package app.navigation5

import app.sessions.ui.SessionGroupListener
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment

class HistoricalSessionsActions(val fragment: HistoricalSessionsFragment) :
    SessionGroupListener {
    override fun onSessionGroupClick(
        exercise: Exercise,
        sessionHistoryList: ArrayList<HistoricalSession>
    ) {
        // The title falls back to an empty string when the exercise's name field is null.
        // hideValidate is always false here, whatever the incoming arguments say.
        val action = ExerciseDetailsNavAction(
            exercise = fragment.args.exercise,
            series = sessionHistoryList.toTypedArray(),
            title = fragment.args.exercise.exercise ?: "",
            isEditable = fragment.args.isEditable,
            executions = fragment.args.executions,
            hideValidate = false,
            hideEditComponents = fragment.args.hideEditComponents
        )
        // If the current destination has no such action, for example because the screen has
        // already moved on, the tap does nothing. Calling navigate in that case would throw
        // instead.
        fragment.navController.currentDestination?.getAction(action.actionId)?.run {
            fragment.navController.navigate(action)
        }
    }
}
