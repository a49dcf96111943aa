/*
 * Orders historical sessions by dateCompleted with the newest first, because the arguments are
 * swapped in compareValues.
 */
package app.sessions.ui

import com.zalnerix.common.entities.api.training.historical.HistoricalSession

class SessionDateComparator : Comparator<HistoricalSession> {

    override fun compare(session1: HistoricalSession, session2: HistoricalSession): Int {
        return compareValues(session2.dateCompleted, session1.dateCompleted)
    }
}
