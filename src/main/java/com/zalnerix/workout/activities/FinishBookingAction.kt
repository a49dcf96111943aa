/*
 * Closes the booking activity when invoked as a no-argument callback.
 */
package com.zalnerix.workout.activities

class FinishBookingAction(private val activity: BookingWorkoutActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
