/*
 * Bundles the exercise, one group of sessions keyed by detail id, and the listener that receives
 * the group's row click.
 */
package app.sessions.ui

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession

class SessionGroupItem(sessionDetailDate: String,
                       exercise: Exercise,
                       sessionsByDetail: Pair<Long, ArrayList<HistoricalSession>>,
                       listener: SessionGroupListener,
                       colorIndex: Int){
    val exercise = exercise
    val sessionsByDetail = sessionsByDetail
    val listener = listener
}
