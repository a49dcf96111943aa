/*
 * Integer codes for the kinds of calendar log, numbered 1 to 9 without gaps.
 */
package model

/**
 * The kinds of a training calendar's log (CalendarLog.type), as CalendarViewModel files them: a
 * routine's session, an activity, a sport or a gym machine's exercise logged in a session, a
 * validated workout, a booked class, and the validated activities, sports and virtual events.
 */
object CalendarItemTypes {
    /**
     * No kind uses code 0, so a log with type 0 matches none of these.
     */
    const val SESSION = 1
    const val ACTIVITY = 2
    const val SPORT = 3
    const val MACHINE = 4
    const val WORKOUT = 5
    const val BOOKED_ACTIVITY = 6
    const val GUIDED_ACTIVITY = 7
    const val FREE_SPORT = 8
    const val EVENT = 9
}
