/*
 * Rebuilds logsByDate, which maps yyyy-MM-dd day keys to that day's calendar logs, from
 * routineCalendar and workoutsInCalendar. It then looks up the day that controlCalendar holds.
 * Each day collects routine sessions first, then bookings, then four validated lists that
 * filterLogsForDay filters concurrently. The lookup at the end runs only after every day has been
 * stored.
 */
package app.calendar.register

import java.util.TimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import calendar.ui.CalendarLog
import app.date.DateFormatter
import app.date.formatDate

internal suspend fun CalendarViewModel.processCalendar() {
    coroutineScope {
        // Clearing first stops days that no longer have information from keeping logs from an
        // earlier run.
        logsByDate.clear()
        // LinkedHashSet stores a date found in both sources only once and keeps first-seen order,
        // so routine dates come before workout-only dates.
        val allDates = LinkedHashSet<String>()
        routineCalendar?.let { routineCalendar ->
            allDates.addAll(
                routineCalendar.datesWithInformation.map {
                    // Day keys are formatted in UTC, but sessions are formatted in the settings
                    // time zone, so a session lands on a key only if both strings agree.
                    DateFormatter.formatDate(
                        it,
                        "yyyy-MM-dd",
                        TimeZone.getTimeZone("UTC")
                    )
                }
            )
        }
        workoutsInCalendar?.let { workoutsInCalendar ->
            allDates.addAll(
                workoutsInCalendar.datesWithInformation.map {
                    DateFormatter.formatDate(
                        it,
                        "yyyy-MM-dd",
                        TimeZone.getTimeZone("UTC")
                    )
                }
            )
        }
        allDates.forEach { date ->

            val calendarLogsToPutInTheDay = ArrayList<CalendarLog>()

            //Sessions
            routineCalendar?.workouts?.let { workouts ->
                workouts.forEach { workout ->

                    val listCalendarLogsFiltered = arrayListOf<CalendarLog>()

                    workout.sessions.filter {
                        // Both sides use the same yyyy-MM-dd pattern, so in effect contains
                        // matches only the identical day string.
                        DateFormatter.formatDate(
                            it.dateCompleted,
                            "yyyy-MM-dd",
                            settingsRepository.getTimeZoneData().timeZoneByIana
                        )
                            .contains(date)
                    }.forEach { session ->
                        if (session.idWorkoutHeader != -1) {
                            // A session with a workout header becomes a single type 1 log whose
                            // text is objetiveDescription, or objetive when the description is
                            // empty.
                            listCalendarLogsFiltered.add(
                                CalendarLog(
                                    1,
                                    workout.objetiveDescription.ifEmpty { workout.objetive },
                                    session,
                                    urlSession = workout.urlImageGoalBackground,
                                    urlSessionBackground = workout.imageGoalBackground
                                )
                            )
                        } else {
                            // Sessions without a workout header are listed exercise by exercise
                            session.mainPart.forEach { exercise ->
                                val type = when (exercise.idTypeWorkout) {
                                    // Example: idTypeWorkout 13 gives type 3, 6 gives type 4, and
                                    // 20 gives type 2.
                                    13 -> 3
                                    5, 6, 7 -> 4
                                    else -> 2
                                }
                                // An exercise without a name is logged with an empty string.
                                listCalendarLogsFiltered.add(CalendarLog(type, exercise.exercise ?: "", exercise = exercise))
                            }
                        }
                    }
                    calendarLogsToPutInTheDay.addAll(listCalendarLogsFiltered)
                }
            }
            //Booked activities
            routineCalendar?.bookings2?.let { bookings ->
                bookings.forEach { bookedActivity ->
                    val listCalendarLogsFiltered = arrayListOf<CalendarLog>()
                    // dateProgram is compared as it is, with no reformatting, so it matches only
                    // if it already has the yyyy-MM-dd form.
                    if (bookedActivity.dateProgram == date) {
                        listCalendarLogsFiltered.add(
                            CalendarLog(
                                6,
                                bookedActivity.activityName,
                                bookedActivity = bookedActivity
                            )
                        )
                    }
                    calendarLogsToPutInTheDay.addAll(listCalendarLogsFiltered)
                }
            }
            // These four filters run as children of coroutineScope, so a failure in one cancels
            // the others and is thrown from processCalendar.
            val waitForValidatedWorkouts = async {
                filterLogsForDay(workoutsInCalendar?.validatedWorkouts, date, 5)
            }
            val waitForValidatedVirtuals = async {
                filterLogsForDay(workoutsInCalendar?.validatedVirtuals, date, 9)
            }
            val waitForValidatedSports = async {
                filterLogsForDay(workoutsInCalendar?.validatedSports, date, 8)
            }
            val waitForActivities = async {
                filterLogsForDay(workoutsInCalendar?.validatedActivities, date, 7)
            }

            //We wait for each async
            calendarLogsToPutInTheDay.addAll(waitForActivities.await())
            // The awaits run in a fixed order, so the logs are appended as activities, sports,
            // virtuals, workouts, whichever job finishes first.
            calendarLogsToPutInTheDay.addAll(waitForValidatedSports.await())
            calendarLogsToPutInTheDay.addAll(waitForValidatedVirtuals.await())
            calendarLogsToPutInTheDay.addAll(waitForValidatedWorkouts.await())

            // Each day's key is written once per run because allDates has no duplicates.
            logsByDate[date] = calendarLogsToPutInTheDay
        }

        // The day to show is formatted in controlCalendar's own time zone, which can differ from
        // the UTC used for the keys.
        val date = this@processCalendar.controlCalendar.time.formatDate("yyyy-MM-dd", this@processCalendar.controlCalendar.timeZone)
        searchCalendarLogsInDay(date)
    }
}
