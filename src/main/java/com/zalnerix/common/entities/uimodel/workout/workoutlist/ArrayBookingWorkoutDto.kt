/*
 * A mutable list of BookingWorkoutDto entries that behaves exactly like ArrayList; each override
 * only delegates to the superclass, so the class adds a named type without changing lookup, size
 * or removal behaviour.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

class ArrayBookingWorkoutDto : ArrayList<BookingWorkoutDto>() {
    override fun contains(element: BookingWorkoutDto): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: BookingWorkoutDto): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BookingWorkoutDto): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): BookingWorkoutDto {
        return super.removeAt(index)
    }

    override fun remove(element: BookingWorkoutDto): Boolean {
        return super.remove(element)
    }
}
