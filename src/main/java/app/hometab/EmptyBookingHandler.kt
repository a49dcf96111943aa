/*
 * Starts timetable booking with no chosen schedule by passing null to BookTimetable.
 */
package app.hometab

import app.navigation.NavAction

internal class EmptyBookingHandler(private val onAction: (NavAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(NavAction.BookTimetable(null))
    }
}
