package com.zalnerix.workout.activities

import android.content.Intent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Opens the save-session screen for the given program. A null programId is still put into the
 * intent.
 */
class ProgramsOpenSessionHandler(
    @JvmField val activity: ProgramsActivity,
    @JvmField val programId: String?
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, SaveWorkoutSessionActivity::class.java)
        intent.putExtra("programId", programId)
        activity.startActivity(intent)
    }
}
