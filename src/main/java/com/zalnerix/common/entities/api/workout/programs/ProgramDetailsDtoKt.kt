/*
 * Flattens program details into one item list and lays it out as a week-by-week calendar.
 * toWorkoutProgramWeek first calls toEventsInProgram, then groups the result by week and then by
 * day, sorting each day's items by orderInDay. Each week from 1 up to the highest week found gets
 * exactly seven day slots. Missing weeks and days become empty entries, so the calendar has no
 * gaps.
 */
package com.zalnerix.common.entities.api.workout.programs

import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramDays
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks

/**
 * Keeps the category order activities, sports, virtual events, workouts; items whose conversion
 * returns null are dropped.
 */
fun ProgramDetailsDto.toEventsInProgram(): List<WorkoutItemInProgram> {
    val expandIt = mutableListOf<WorkoutItemInProgram>()
    expandIt += activities.mapNotNull { it.toWorkoutItemInProgram() }
    expandIt += sports.mapNotNull { it.toWorkoutItemInProgram() }
    expandIt += virtualEvents.mapNotNull { it.toWorkoutItemInProgram() }
    expandIt += workouts.mapNotNull { it.toWorkoutItemInProgram() }
    return expandIt
}

/**
 * Returns an empty list when no item converts, because the week loop only runs for a non-empty
 * grouping.
 */
fun ProgramDetailsDto.toWorkoutProgramWeek(ymUser: Boolean): List<WorkoutProgramWeeks> {
    val events = toEventsInProgram()
    //Se agrupan por semana
    val eventsByWeek = events.groupBy { it.week }
    val weekItems = mutableListOf<WorkoutProgramWeeks>()
    if (eventsByWeek.isNotEmpty()) {
        // Weeks start at 1, so items in weeks 1 and 3 yield weeks 1, 2 and 3, with week 2 empty;
        // keys below 1 are never reached.
        val maxNumberOfWeeks = eventsByWeek.keys.max()
        val numWeeksItems = 1..maxNumberOfWeeks
        for (week in numWeeksItems) {
            val items = eventsByWeek[week]
            if (items != null) {
                val eventsByDay = items.groupBy { it.day }
                val eventsDayItems = eventsByDay.map { (day, events) ->
                    WorkoutProgramDays(
                        day = day,
                        itemsInDay = events.sortedBy { it.orderInDay }
                    )
                }
                // Como el calendario esta compuesto por nº de lunes a Domingo se pinta de esta
                // forma para todos los usuarios, y en caso de que no tenga nad se pinta vacío
                val eventsDayItemsFromMondayToSunday = mutableListOf<WorkoutProgramDays>()
                (1..7).forEach { dayNumber ->
                    val eventDayItem =
                        eventsDayItems.find { it.day == dayNumber } ?: WorkoutProgramDays(dayNumber)
                    // Only days 1 to 7 are looked up, so items on other day numbers are left out,
                    // and a day missing from the grouping becomes an empty slot.
                    eventsDayItemsFromMondayToSunday += eventDayItem
                }
                weekItems.add(
                    WorkoutProgramWeeks(
                        week,
                        eventsDayItemsFromMondayToSunday
                    )
                )
            } else {
                //En caso de que no tenga nada en la semana rellenamos la semana completa vacia
                val emptyEvent = mutableListOf<WorkoutProgramDays>()
                (1..7).forEach { day ->
                    emptyEvent.add(
                        WorkoutProgramDays(
                            day = day,
                        )
                    )
                }
                weekItems.add(WorkoutProgramWeeks(week, emptyEvent))
            }
        }
    }
    return weekItems.sortedBy { it.week }
}
