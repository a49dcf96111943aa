/*
 * Opens the save workout session screen with the bound program id, which may be null, without
 * waiting for a result.
 */
package com.zalnerix.workout.activities

import android.content.Intent

class ProgramsOpenSessionHandler(
    @JvmField val activity: ProgramsActivity,
    @JvmField val programId: String?
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SaveWorkoutSessionActivity::class.java)
        intent.putExtra("programId", programId)
        activity.startActivity(intent)
    }
}
