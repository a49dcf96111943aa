/*
 * Orders session groups with the newest first by comparing the dateCompleted of each group's first
 * session; an empty session list in a group throws NoSuchElementException.
 */
package app.sessions.ui

import com.zalnerix.common.entities.api.training.historical.HistoricalSession

class SessionGroupDateComparator: Comparator<Pair<Long, ArrayList<HistoricalSession>>> {

    override fun compare(
        group1: Pair<Long, ArrayList<HistoricalSession>>,
        group2: Pair<Long, ArrayList<HistoricalSession>>
    ): Int {
        return compareValues(group2.second.first().dateCompleted, group1.second.first().dateCompleted)
    }
}
