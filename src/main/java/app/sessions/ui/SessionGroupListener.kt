/*
 * Receives a click on a session group, together with its exercise and that group's sessions.
 */
package app.sessions.ui

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession

interface SessionGroupListener {

    fun onSessionGroupClick(exercise: Exercise, sessions: ArrayList<HistoricalSession>)
}
