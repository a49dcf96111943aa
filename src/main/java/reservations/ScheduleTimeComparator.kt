/*
 * Orders schedules by ascending timeStart through compareValues, which puts null before any value.
 */
package reservations

import com.zalnerix.common.entities.api.booking.Schedule

class ScheduleTimeComparator : Comparator<Schedule> {

    override fun compare(scheduleA: Schedule, scheduleB: Schedule): Int {
        return compareValues(scheduleA.timeStart, scheduleB.timeStart)
    }

}
